/*
 * Renders one after-sale refund record as a collapsible card with product rows, an optional
 * picture grid, status text and up to six action buttons. notifyChange stores the record, refills
 * the two adapter-backed lists and picks which buttons show from the record's status and its
 * button codes. A click on any shown button goes through onViewClicked(View), which passes the
 * stored afs id and a fixed action label to the listener set by setButtonClickListener.
 * setNotExpanded, onViewClicked() and setIsExpanded keep the arrow, the label and the bottom
 * divider in step with the content block.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.OrderListProductAdapter3;
import com.jallero.weidianhui.product.adapter.OrderListProductPicAdapter3;
import com.jallero.weidianhui.proto_util.TextUtils;
import com.jallero.weidianhui.response.OrderListResponse;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ReturnOderView2 extends FrameLayout {


    @BindView(R.id.tv_return_time)
    TextView mTvReturnTime;
    @BindView(R.id.tv_open_status)
    TextView mTvOpenStatus;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll_open_product)
    LinearLayout mLlOpenProduct;
    @BindView(R.id.tv_return_price)
    TextView mTvReturnPrice;
    @BindView(R.id.lv_product)
    MyListView mLvProduct;
    @BindView(R.id.tv_return_reason)
    TextView mTvReturnReason;
    @BindView(R.id.cb_rest_time)
    CountDownButton mCbRestTime;
    @BindView(R.id.view_top)
    View mViewTop;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_return_time_bottom)
    TextView mTvReturnTimeBottom;
    @BindView(R.id.gv_goods_pic)
    MyGridView gvGoodsPic;
    /**
     * The instance the product adapter is built with; notifyChange refills it in place and then
     * notifies that adapter.
     */
    private ArrayList<OrderListResponse.ListBean.RefundDatasBean.RefundGoodsBean> mGoodsBeans;
    private OrderListProductAdapter3 mAdapter;
    /**
     * The strings the picture grid adapter is built with; notifyChange refills them only when the
     * record has pictures.
     */
    private ArrayList<String> mGoodsPic;
    private OrderListProductPicAdapter3 mPicAdapter;
    @BindView(R.id.tv_return_state)
    TextView tvReturnState;
    @BindView(R.id.tv_return_review)
    TextView tvReturnReview;
    @BindView(R.id.button_a)
    TextView buttonA;
    @BindView(R.id.button_b)
    TextView buttonB;
    @BindView(R.id.button_c)
    TextView buttonC;
    @BindView(R.id.button_d)
    TextView buttonD;
    @BindView(R.id.button_e)
    TextView buttonE;
    @BindView(R.id.ll_gv_pic)
    LinearLayout llGvPic;
    @BindView(R.id.button_f)
    TextView buttonF;

    /**
     * Receives button actions. onViewClicked(View) calls it without a null check, so it has to be
     * set before a bound button is clicked.
     */
    private onButtonClickListener buttonClickListener;

    public ReturnOderView2(@NonNull Context context) {
        super(context);
        init();
    }

    public ReturnOderView2(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public ReturnOderView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates order_return_item into this view and binds the fields and click handlers, then
     * builds the adapters; initView needs the list and grid to be bound first.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_return_item, this, true);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        mGoodsBeans = new ArrayList<>();
        mGoodsPic = new ArrayList<>();
        mAdapter = new OrderListProductAdapter3(getContext(), mGoodsBeans);
        mPicAdapter = new OrderListProductPicAdapter3(getContext(),mGoodsPic);
        mLvProduct.setAdapter(mAdapter);
        gvGoodsPic.setAdapter(mPicAdapter);
    }


    /**
     * The last non-null record passed to notifyChange, which the button handler reads. A later
     * null call hides the view but leaves this value in place.
     */
    private OrderListResponse.ListBean.RefundDatasBean refundDataBean;
    /**
     * Null hides the view and returns early. getRefund_goods, getPic and getBtn_status have to
     * return non-null lists, since they are used without checks.
     */
    public void notifyChange(OrderListResponse.ListBean.RefundDatasBean data) {
        setVisibility(data == null?GONE: VISIBLE);
        if (data == null)
            return;
        this.refundDataBean = data;
        mGoodsBeans.clear();
        mGoodsBeans.addAll(data.getRefund_goods());
        mAdapter.notifyDataSetChanged();
        // With no pictures, the grid's whole container is hidden; otherwise the grid is refilled
        // and shown.
        if(data.getPic().size()==0){
            llGvPic.setVisibility(GONE);
        }else{
            llGvPic.setVisibility(VISIBLE);
            mGoodsPic.clear();
            mGoodsPic.addAll(data.getPic());
            mPicAdapter.notifyDataSetChanged();
        }
        mTvReturnTime.setText(MessageFormat.format("{0}（{1}）",refundDataBean.getName(), refundDataBean.getCreated_at()));
        mTvReturnTimeBottom.setText(MessageFormat.format("{0}（{1}）",refundDataBean.getName(), refundDataBean.getCreated_at()));
        String price = MessageFormat.format("退款金额：¥{0}", refundDataBean.getAll_price());
        // Index 5 is just past the five-character label 退款金额：, so getColorText gets the range
        // holding the ¥ sign and the amount, here in black.
        SpannableString colorText = TextUtils.getColorText(price, ContextCompat.getColor(getContext(), R.color.black), 5, price.length());
        mTvReturnPrice.setText(colorText);
        mTvReturnReason.setText(MessageFormat.format("退款理由：{0}",refundDataBean.getReason()));
        tvReturnState.setText(MessageFormat.format("退款状态：{0}", getReturnState(refundDataBean.getStatus())));
        // Review type 1 shows 商家; every other value, 0 included, shows 客服.
        tvReturnReview.setText(MessageFormat.format("审核方：{0}",refundDataBean.getReview_type() ==1?"商家":"客服"));

        // Each button shows only when its code is in getBtn_status: 11 shows A, 10 shows B, 13
        // shows C and 12 shows F. For example, [10, 12] shows B and F and hides A and C.
        buttonA.setVisibility(refundDataBean.getBtn_status().contains(11)?VISIBLE:GONE);
        buttonB.setVisibility(refundDataBean.getBtn_status().contains(10)?VISIBLE:GONE);
        buttonC.setVisibility(refundDataBean.getBtn_status().contains(13)?VISIBLE:GONE);
        buttonF.setVisibility(refundDataBean.getBtn_status().contains(12)?VISIBLE:GONE);
        // D and E show only for status 0 with an empty code list. For example, status 0 with []
        // shows both, while status 0 with [10] or status 3 with [] shows neither.
        if(refundDataBean.getStatus()==0&&refundDataBean.getBtn_status().size()==0){
            buttonD.setVisibility(VISIBLE);
            buttonE.setVisibility(VISIBLE);
        }else{
            buttonD.setVisibility(GONE);
            buttonE.setVisibility(GONE);
        }
    }

    /**
     * Maps a status code to its label. For example, 4 gives 已关闭, so the line reads 退款状态：已关闭. Code
     * 2 and any unlisted code give an empty string, leaving just the label prefix.
     */
    private String getReturnState(int status) {
        String state = "";
        switch(status){
            case 0:
                state = "待审核";
                break;
            case 1:
                state = "已完成";
                break;
            case 2:
                break;
            case 3:
                state = "待收货";
                break;
            case 4:
                state = "已关闭";
                break;
            case 5:
                state = "待退款";
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * Forces the content open with the toggle row hidden. The dividers are hidden after
     * setIsExpanded(true), because that call makes mViewBottom visible.
     */
    public void setNotExpanded() {
        mLlOpenProduct.setVisibility(GONE);
        mTvReturnTimeBottom.setVisibility(VISIBLE);
        setIsExpanded(true);
        mViewBottom.setVisibility(GONE);
        mViewTop.setVisibility(GONE);
    }

    @OnClick(R.id.ll_open_product)
    public void onViewClicked() {
        // Toggles the content; the following lines derive the arrow, the label and the bottom
        // divider from the new visibility.
        mLlContent.setVisibility(mLlContent.getVisibility() == VISIBLE?GONE:VISIBLE);
        mIvArrow.setImageResource(mLlContent.getVisibility() == VISIBLE?R.drawable.ic_blue_arrow_up:R.drawable.ic_blue_arrow_down);
        mTvOpenStatus.setText(mLlContent.getVisibility() == VISIBLE?"收起":"展开");
        mViewBottom.setVisibility(mLlContent.getVisibility());
    }

    /**
     * Same syncing as the toggle, but from an explicit flag, so calling it twice with the same
     * value gives the same result.
     */
    public void setIsExpanded(boolean isExpanded) {
        mLlContent.setVisibility(isExpanded?VISIBLE:GONE);
        mIvArrow.setImageResource(mLlContent.getVisibility() == VISIBLE?R.drawable.ic_blue_arrow_up:R.drawable.ic_blue_arrow_down);
        mTvOpenStatus.setText(mLlContent.getVisibility() == VISIBLE?"收起":"展开");
        mViewBottom.setVisibility(mLlContent.getVisibility());
    }

    /**
     * Shared handler for the six action buttons. It ignores clicks until notifyChange has stored a
     * record, then passes the record's afs id and the text tied to that button; for example,
     * button_b sends (afsId, 退款) and button_f sends (afsId, 驳回).
     */
    @OnClick({R.id.button_a, R.id.button_b, R.id.button_c, R.id.button_d, R.id.button_e,R.id.button_f})
    public void onViewClicked(View view) {
        if(refundDataBean==null)return;
        switch (view.getId()) {
            case R.id.button_a:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"退货");
                break;
            case R.id.button_b:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"退款");
                break;
            case R.id.button_f:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"驳回");
                break;
            case R.id.button_c:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"确认收货");
                break;
            case R.id.button_d:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"同意");
                break;
            case R.id.button_e:
                buttonClickListener.onButtonClick(refundDataBean.getAfs_id(),"拒绝");
                break;
        }
    }

    /**
     * Callback for the action buttons; status carries one of the six fixed action texts, not a
     * numeric code.
     */
    public interface onButtonClickListener {
        void onButtonClick(String afsId, String status);
    }

    public onButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    /**
     * Replaces any earlier listener. Passing null makes the next bound button click throw, because
     * the handler does not check it.
     */
    public void setButtonClickListener(onButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}

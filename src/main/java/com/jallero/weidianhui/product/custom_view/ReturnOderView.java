/*
 * Shows the first refund of an order as a collapsible card. notifyChange fills a product list, the
 * time, amount and reason labels and a countdown, while a click on the header row shows or hides
 * the content block. Construction inflates the layout, binds the annotated fields, then attaches
 * an adapter over mGoodsBeans, so binding has to finish before initView runs. setNotExpanded
 * reuses setIsExpanded, which keeps the arrow, the label and the bottom divider in step with the
 * content's visibility.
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
import com.jallero.weidianhui.product.adapter.OrderListProductAdapter2;
import com.jallero.weidianhui.proto_util.TextUtils;
import com.jallero.weidianhui.response.OrderListResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnOderView extends FrameLayout {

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
    /**
     * The instance the product adapter is built with; notifyChange clears and refills it in place,
     * then notifies the adapter, rather than replacing the list.
     */
    private ArrayList<OrderListResponse.ListBean.RefundDataBean.RefundGoodsBean> mGoodsBeans;
    private OrderListProductAdapter2 mAdapter2;

    public ReturnOderView(@NonNull Context context) {
        super(context);
        init();
    }

    public ReturnOderView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public ReturnOderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot true puts the layout's root inside this FrameLayout and returns this view,
        // so the bind below searches this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_return_order_view, this, true);
        ButterKnife.bind(this, view);
        // Has to run after bind, because it uses mLvProduct, which stays null until ButterKnife
        // fills it.
        initView();
    }

    private void initView() {
        mGoodsBeans = new ArrayList<>();
        mAdapter2 = new OrderListProductAdapter2(getContext(), mGoodsBeans);
        mLvProduct.setAdapter(mAdapter2);
    }


    /**
     * Null or empty input hides the whole view and returns. Otherwise only element 0 is shown and
     * any further refunds are ignored. The countdown gets cancel_time minus
     * currentTimeMillis()/1000, which is the current epoch time in seconds.
     */
    public void notifyChange(List<OrderListResponse.ListBean.RefundDataBean> data) {
        setVisibility(data == null || data.size() == 0 ? GONE : VISIBLE);
        if (data == null || data.size() == 0)
            return;
        OrderListResponse.ListBean.RefundDataBean refundDataBean = data.get(0);
        mGoodsBeans.clear();
        // getRefund_goods() has to be non-null, since addAll throws on a null collection.
        mGoodsBeans.addAll(data.get(0).getRefund_goods());
        mAdapter2.notifyDataSetChanged();
        // The top and bottom time labels get the same text; setNotExpanded decides which one is
        // visible.
        mTvReturnTime.setText(MessageFormat.format("用户退单（{0}）", refundDataBean.getCreated_at()));
        mTvReturnTimeBottom.setText(MessageFormat.format("用户退单（{0}）", refundDataBean.getCreated_at()));
        String price = MessageFormat.format("退款金额：¥{0}", refundDataBean.getAll_price());
        // Index 5 is just past the five-character label 退款金额：, so the range handed to getColorText
        // covers the ¥ sign and the amount.
        SpannableString colorText = TextUtils.getColorText(price, ContextCompat.getColor(getContext(), R.color.colorAccent), 5, price.length());
        mTvReturnPrice.setText(colorText);
        mTvReturnReason.setText(MessageFormat.format("退款理由：{0}", refundDataBean.getReason()));
        //退款剩余时间
        mCbRestTime.start(data.get(0).getCancel_time() - System.currentTimeMillis() / 1000);
    }

    /**
     * Switches to a fixed, always-open layout: hides the toggle row, shows the bottom time label
     * and forces the content open. The dividers are hidden last because setIsExpanded(true) sets
     * mViewBottom to VISIBLE, which would otherwise remain.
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
        // Flips the content's visibility, and the next three lines read the new state. For
        // example, GONE becomes VISIBLE, which gives the up arrow, the label 收起 and a visible
        // bottom divider.
        mLlContent.setVisibility(mLlContent.getVisibility() == VISIBLE?GONE:VISIBLE);
        mIvArrow.setImageResource(mLlContent.getVisibility() == VISIBLE?R.drawable.ic_blue_arrow_up:R.drawable.ic_blue_arrow_down);
        mTvOpenStatus.setText(mLlContent.getVisibility() == VISIBLE?"收起":"展开");
        mViewBottom.setVisibility(mLlContent.getVisibility());
    }

    /**
     * Sets the content's visibility explicitly, then syncs the arrow, the label and the bottom
     * divider the same way onViewClicked does; mViewBottom copies the VISIBLE or GONE value
     * directly.
     */
    public void setIsExpanded(boolean isExpanded) {
        mLlContent.setVisibility(isExpanded?VISIBLE:GONE);
        mIvArrow.setImageResource(mLlContent.getVisibility() == VISIBLE?R.drawable.ic_blue_arrow_up:R.drawable.ic_blue_arrow_down);
        mTvOpenStatus.setText(mLlContent.getVisibility() == VISIBLE?"收起":"展开");
        mViewBottom.setVisibility(mLlContent.getVisibility());
    }
}

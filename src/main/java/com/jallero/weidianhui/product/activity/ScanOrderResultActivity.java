/*
 * Shows the details of one scanned order, passed in the intent extra "data", and lets the user
 * write it off through an orderCancel request that carries the order code. initView fills the text
 * views and product list once. A tap on tv_order runs audit directly for a paid order, or after a
 * confirm dialog for an unpaid one. On success a dialog that cannot be cancelled offers to finish
 * the activity or just close.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.OrderProductAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderCancelDetailResponse;

import java.text.MessageFormat;

import rx.Subscription;

/**
 * 扫单返回结果
 */

public class ScanOrderResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_product)
    ListView mLvProduct;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.activity_scan_order_result)
    LinearLayout mActivityScanOrderResult;
    @BindView(R.id.tv_mall_name)
    TextView mTvMallName;
    @BindView(R.id.tv_bill_no)
    TextView mTvBillNo;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_pay_text)
    TextView mTvPayText;
    @BindView(R.id.tv_good_number)
    TextView mTvGoodNumber;
    private OrderCancelDetailResponse mDetailResponse;
    private int orderType = 0;//是否已经支付,0为未支付,核销前需二次确认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_order_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolBar(mToolbar);
        // Expects the extra to be present; every later line reads from this object.
        mDetailResponse = (OrderCancelDetailResponse) getIntent().getSerializableExtra("data");
        mTvOrderStatus.setText(mDetailResponse.getStatus_name());
        orderType = mDetailResponse.getIs_payed();
        mTvMallName.setText(mDetailResponse.getMall_name());
        mTvBillNo.setText(mDetailResponse.getOrder_id());
        // Unpaid orders show an empty pay time.
        mTvPayTime.setText(orderType == 0 ? "" : mDetailResponse.getPayed_at());
        mTvPayType.setText(mDetailResponse.getPay_type());
        mTvPrice.setText(MessageFormat.format("¥{0}", mDetailResponse.getUser_fee()));
        mTvPayText.setText(orderType == 0 ? "待支付" : "已支付");
        int size = mDetailResponse.getGoods() == null ? 0 : mDetailResponse.getGoods().size();
        // An empty or null total falls back to "0".
        String goodNumber = "商品清单(共计" + (TextUtils.isEmpty(mDetailResponse.getTotal_goods_number()) ? "0" : mDetailResponse.getTotal_goods_number()) + "件商品)";
        // The red range starts after the 7-character prefix "商品清单(共计" and ends before the
        // 4-character suffix "件商品)", so only the number is coloured; with a total of "12" the
        // string has 13 characters and the range is 7 to 9.
        mTvGoodNumber.setText(com.jallero.weidianhui.proto_util.TextUtils.getColorText(goodNumber, Color.parseColor("#FF0000"), 7, goodNumber.length() - 4));
        OrderProductAdapter adapter = new OrderProductAdapter(mDetailResponse.getGoods(), this);
        mLvProduct.setAdapter(adapter);
    }

    @OnClick(R.id.tv_order)
    public void onClick(View view) {
        // Unpaid orders need a second confirmation, and the return keeps audit from running before
        // the user confirms.
        if (orderType == 0) {
            SuperDialog.Builder builder = new SuperDialog.Builder(this);
            // The notice resource is formatted with the user fee and then parsed as HTML for the
            // dialog.
            String msg = String.format(getResources().getString(R.string.order_audit_notice), mDetailResponse.getUser_fee());
            builder.setMessage(Html.fromHtml(msg))
                    .setRadius(Dp_Px_Changer.dipTopx(this, 2))
                    .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            audit(mDetailResponse.getOrder_code());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();
            return;
        }
        audit(mDetailResponse.getOrder_code());
    }

    /**
     * 审核
     *
     * @param bill_no 订单code
     */
    private void audit(String bill_no) {
        // Builds a new DataManageWrapper on each call; the subscription is added to the base
        // class's composite together with the activity's other requests.
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription subscribe = dataManageWrapper.orderCancel(bill_no).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                // The leading space is a placeholder that the span below replaces with the success
                // icon, followed by a blank line and the text.
                SpannableString spanString = new SpannableString(" \n\n核销成功!");
                Drawable d = getResources().getDrawable(R.drawable.ic_order_audit_success);
                // ImageSpan draws the drawable within its bounds, and a freshly loaded drawable
                // has empty bounds, so without this the icon would not appear.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                // The span covers only character 0, the placeholder space.
                spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SuperDialog.Builder builder = new SuperDialog.Builder(ScanOrderResultActivity.this);
                // Back and outside touches cannot dismiss the dialog, so the user must pick a
                // button; the positive one finishes this screen.
                builder.setMessage(spanString, 0, Dp_Px_Changer.dipTopx(ScanOrderResultActivity.this, 14))
                        .setCancelable(false)
                        .setRadius(Dp_Px_Changer.dipTopx(ScanOrderResultActivity.this, 2))
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton("继续核销", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setNegativeButton("关闭", null)
                        .build();
            }

            @Override
            public void jalleroError(String errorStr) {
                // A failure only hides the spinner and shows the message; orderType and the screen
                // stay as they were, so the user can tap again.
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscribe);
    }
}

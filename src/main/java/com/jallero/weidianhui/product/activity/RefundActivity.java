/*
 * Lets the user choose per-item refund quantities and a reason, then submits a partial refund for
 * one order. On creation the order id from TAG_ORDER_ID is used to load the refundable items into
 * a RefundAdapter, whose change callback rewrites the displayed total. The radio group selects one
 * of three fixed reason strings. Submitting requires at least one item with a positive edit
 * number. It then sends a map of "orderId-sku" keys to quantities along with the reason, and on
 * success it sets RESULT_OK and finishes. Both requests show the progress dialog while running and
 * register their subscriptions with mCompositeSubscription.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.RefundAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.RefundDataResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Subscription;

public class RefundActivity extends BaseActivity {
    public static final String DATA_TAG = "refund_data";
    public static final String TAG_ORDER_ID="refund_order_id";
    @BindView(R.id.comm_back)
    ImageView commBack;
    @BindView(R.id.comm_title)
    TextView commTitle;
    @BindView(R.id.lv_product)
    MyListView lvProduct;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_reason_for_return)
    TextView tvReasonForReturn;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Starts empty, so a submit tapped before the load finishes fails modifyCheck and sends
     * nothing; the load replaces it with the response data.
     */
    private List<RefundDataResponse.DataBean> list = new ArrayList<>();
    private RefundAdapter adapter;
    /**
     * Indexed by radio position: radio1 gives 0, radio2 gives 1, and any other checked id gives 2.
     */
    private String[] reason = {"店铺太忙了！客官我怕您等的太久！",
            "商品售完了，客官下次早点来哟",
            "其他选项"};
    /**
     * Defaults to the first reason, so a submit without touching the radio group still sends a
     * reason.
     */
    private String reason_for_return_str = reason[0];
    private DataManageWrapper dataManageWrapper;
    private String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        dataManageWrapper = new DataManageWrapper(this);
        orderId = getIntent().getStringExtra(TAG_ORDER_ID);
        initView();
    }

    private void initView() {
        commTitle.setText("部分退款");
        initListener();
        refundDataRequest();
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio1){
                    reason_for_return_str = reason[0];
                }else if (checkedId == R.id.radio2){
                    reason_for_return_str = reason[1];
                }else{
                    reason_for_return_str = reason[2];
                }
            }
        });

        commBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                // With no positive quantity, only the warning dialog is built and no request is
                // made.
                if (!modifyCheck()) {
                    new SuperDialog.Builder(this)
                            .setMessage("订单未做任何修改，请修改后提交")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", null)
                            .build();
                } else {
                    Map<String,Integer> map = getModifyParamsMap();
                    refundRequest(map);
                }

                break;
        }
    }

    /**
     * Stops at the first item whose edit number is above zero; an empty list returns false.
     */
    private boolean modifyCheck() {
        boolean isStatus = false;
        for (RefundDataResponse.DataBean goodsBean : list) {
            if (goodsBean.getEditNumber() > 0) {
                isStatus = true;
                break;
            }
        }
        return isStatus;
    }

    /**
     * Items with edit number 0 are left out. For example, order "A1", sku "S9" and edit number 2
     * give the entry "A1-S9" → 2. If two items share a sku, the later one overwrites the earlier
     * entry.
     */
    private Map<String, Integer> getModifyParamsMap() {
        Map<String, Integer> map = new HashMap<>();
        String skuString;
        for (RefundDataResponse.DataBean goodsBean : list) {
            if (goodsBean.getEditNumber()>0){
                skuString = orderId+"-"+goodsBean.getSku();
                map.put(skuString,goodsBean.getEditNumber());
            }
        }
        return map;
    }

    /**
     * Uses the single-argument orderProRefund to fetch the items; the three-argument overload in
     * refundRequest submits them.
     */
    private void refundDataRequest() {
        progress.show();
        Subscription subscribe = dataManageWrapper.orderProRefund(orderId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        final RefundDataResponse dataResponse = GsonUtil.convertJson2Object(response, RefundDataResponse.class);
                        // The adapter is rebuilt around the new list, so the list that modifyCheck
                        // and getModifyParamsMap read is the same one the adapter edits.
                        list=dataResponse.getData();
                        adapter = new RefundAdapter(RefundActivity.this, list);
                        lvProduct.setAdapter(adapter);
                        adapter.setPositiveListener(new RefundAdapter.OnClickPositiveListener() {
                            @Override
                            public void onChange(double price) {
                                DecimalFormat format = new DecimalFormat( "0.00" ); //小数位数
                                tvAmount.setText(String.format("¥ %s", format.format(adapter.getTotalPrice())));
                            }
                        });
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    private void refundRequest(Map<String, Integer> modifyParamsMap) {
        progress.show();
        Subscription subscribe = dataManageWrapper.orderProRefund(modifyParamsMap ,orderId ,reason_for_return_str)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        MyToast.show("修改成功");
                        progress.dismiss();
                        // RESULT_OK tells the launching screen that the refund went through.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }
}

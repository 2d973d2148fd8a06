/*
 * Lets the user pick which goods of one order to exchange and sends them on to
 * ReplacementItemActivity. onCreate reads the order id, sets up the list and the next button, and
 * then requestData loads the order detail and hands its goods to OrderChangeProAdapter. Later,
 * next() reads those same bean objects and keeps the ones whose edit number is above zero. When
 * the replacement screen returns RESULT_OK for request code 200, this screen passes RESULT_OK to
 * its own caller and closes.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.OrderChangeProAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 发起换货: pick the goods of the order ("order_id") to exchange, then choose their replacements in
 * ReplacementItemActivity. Its success is passed back as RESULT_OK.
 */
public class OrderChangeProActivity extends BaseActivity {

    /**
     * Null when the intent has no "order_id" extra. Even then it is still sent with the detail
     * request and forwarded as "orderId".
     */
    private String mOrderId;
    /**
     * Stays null until the order detail arrives, which is why next() checks for null. After a
     * successful reply it is a list, because a missing goods array is replaced by an empty one.
     */
    private List<OrderDetailResponse.GoodsBean> mData;
    private RecyclerView mRvProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_change_pro);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        mOrderId = getIntent().getStringExtra("order_id");
        mRvProduct = (RecyclerView) findViewById(R.id.rv_product);
        mRvProduct.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        requestData();
    }

    private void requestData() {
        progress.show();
        Subscription subscription = new DataManageWrapper(this).getOrderDetail(mOrderId).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                // The adapter gets this same list object, so the quantities it sets on the beans
                // are what next() reads later.
                mData = GsonUtil.convertJson2Object(response, OrderDetailResponse.class).getGoods();
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                mRvProduct.setAdapter(new OrderChangeProAdapter(OrderChangeProActivity.this, mData));
            }

            @Override
            public void jalleroError(String info) {
                progress.dismiss();
                MyToast.show(info);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Example: goods with edit numbers 0, 2 and 1 give a two-item selection. If every number is
     * zero, or no data has loaded yet, the method shows a toast and starts nothing.
     */
    private void next() {
        ArrayList<OrderDetailResponse.GoodsBean> selected = new ArrayList<>();
        if (mData != null) {
            for (OrderDetailResponse.GoodsBean goodsBean : mData) {
                if (goodsBean.getEditNumber() > 0) {
                    selected.add(goodsBean);
                }
            }
        }
        if (selected.isEmpty()) {
            MyToast.show("请选择换货商品");
            return;
        }
        Intent intent = new Intent(this, ReplacementItemActivity.class);
        intent.putExtra("orderId", mOrderId);
        // The ArrayList travels as a Serializable extra under "GoodBean", next to the order id
        // under "orderId".
        intent.putExtra("GoodBean", selected);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves this screen open with its choices
        // unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

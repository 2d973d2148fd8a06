/*
 * Keeps one shared list, mData, which the adapter shows and which requestData replaces on each
 * server reply for the current mType. A tab click changes mType and reloads. A row button click
 * either posts an operation on that order and reloads after success, or starts SelectTimeActivity
 * and reloads when it returns RESULT_OK. Each request shows the base activity's progress dialog
 * and dismisses it on both success and error. Each subscription is added to
 * mCompositeSubscription.
 */
package com.jallero.weidianhui.product.galileo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.JDOrderFilter;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity (JD) orders by status tab, loaded from the server for the tab shown; the row buttons
 * move an order on and the list reloads.
 */
public class JDOrderActivity extends BaseActivity {

    /**
     * ActivityOrderAdapter type per JDOrderFilter tab: 待抢单, 待接单, 备货完成, 配送中, 已完成, 已取消.
     */
    private static final int[] TYPES = {1, 2, 4, 3, 5, 6};
    /**
     * Operation per adapter action: 0 step 1, 1 step 2, 2 拒收到店 (3 再投到店 opens SelectTimeActivity).
     */
    private static final String[] OPERATIONS = {"备货", "备货完成", "拒收到店"};

    /**
     * The adapter is built over this same list, so the list is cleared and refilled in place
     * rather than reassigned.
     */
    private final List<GalileoOrderResponse.DataBean> mData = new ArrayList<>();
    private ActivityOrderAdapter mAdapter;
    private DataManageWrapper mDataManageWrapper;
    /**
     * Always a value from TYPES. It is sent to getActivityOrder and, on a tab change, to the
     * adapter.
     */
    private int mType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_order);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        mDataManageWrapper = new DataManageWrapper(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActivityOrderAdapter(this, mData);
        mAdapter.setOnButtonClickListener(new ActivityOrderAdapter.OnButtonClickListener() {
            @Override
            public void onClick(int type, int position) {
                // 3 = 再投到店: schedule the second delivery; the list reloads on its result.
                if (type == 3) {
                    Intent intent = new Intent(JDOrderActivity.this, SelectTimeActivity.class);
                    // position indexes mData directly, so it must come from the adapter bound to
                    // this same list.
                    intent.putExtra("orderId", mData.get(position).getOrder_id());
                    intent.putExtra("mallId", storeHelper.getInteger("mall_id"));
                    // The goods go as one Serializable extra, which needs both the list and each
                    // GoodsBean to be serializable.
                    intent.putExtra("goods", (Serializable) mData.get(position).getGoods());
                    // onActivityResult ignores request code 0, so any OK result reloads the list.
                    startActivityForResult(intent, 0);
                } else {
                    // type indexes OPERATIONS, so the adapter must send 0, 1 or 2 on this path.
                    // For example, type 1 sends "备货完成" for that order.
                    operate(mData.get(position).getOrder_id(), OPERATIONS[type]);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        JDOrderFilter filter = (JDOrderFilter) findViewById(R.id.jd_order_filter);
        filter.setOnItemClickListener(new JDOrderFilter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tab position maps through TYPES; for example, tab 2 (备货完成) gives type 4. The
                // adapter gets the new type before the reload, so it already has it when the new
                // rows arrive.
                mType = TYPES[position];
                mAdapter.setType(mType);
                requestData();
            }
        });
        // Status 1 selects the first tab (待抢单), which matches mType.
        filter.setCheckedPosition(1);
        // Initial load for mType 1. It is made directly rather than through the filter's listener.
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled SelectTimeActivity leaves the list as it was.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }

    private void requestData() {
        progress.show();
        mCompositeSubscription.add(mDataManageWrapper.getActivityOrder(mType).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                // A reply without a data array yields an empty list, so rows from the previous tab
                // do not linger.
                List<GalileoOrderResponse.DataBean> list = GsonUtil.convertJson2Object(response, GalileoOrderResponse.class).getData();
                mData.clear();
                if (list != null) {
                    mData.addAll(list);
                }
                // Full refresh, because every row may have changed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        }));
    }

    /**
     * operation is the server-side name of the step to perform, taken from OPERATIONS.
     */
    private void operate(String orderId, String operation) {
        progress.show();
        mCompositeSubscription.add(mDataManageWrapper.activityOrderOperate(orderId, operation).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                MyToast.show("操作成功");
                // Reloads after success so the list shows the order's new state. On error the list
                // is left as it was.
                requestData();
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        }));
    }
}

package com.jallero.weidianhui.product.galileo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.JDOrderFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity (JD) orders by status tab. The data layer has no call for this list yet, so it shows
 * the empty placeholder until mData is filled.
 */
public class JDOrderActivity extends BaseActivity {

    /**
     * ActivityOrderAdapter type per JDOrderFilter tab: 待抢单, 待接单, 备货完成, 配送中, 已完成, 已取消.
     */
    private static final int[] TYPES = {1, 2, 4, 3, 5, 6};

    private final List<GalileoOrderResponse.DataBean> mData = new ArrayList<>();
    private ActivityOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_order);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActivityOrderAdapter(this, mData);
        mAdapter.setOnButtonClickListener(new ActivityOrderAdapter.OnButtonClickListener() {
            @Override
            public void onClick(int type, int position) {
                // 3 = 再投到店: schedule the second delivery.
                if (type == 3) {
                    Intent intent = new Intent(JDOrderActivity.this, SelectTimeActivity.class);
                    intent.putExtra("orderId", mData.get(position).getOrder_id());
                    intent.putExtra("mallId", storeHelper.getInteger("mall_id"));
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        JDOrderFilter filter = (JDOrderFilter) findViewById(R.id.jd_order_filter);
        filter.setOnItemClickListener(new JDOrderFilter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter.setType(TYPES[position]);
                mAdapter.notifyDataSetChanged();
            }
        });
        filter.setCheckedPosition(1);
    }
}

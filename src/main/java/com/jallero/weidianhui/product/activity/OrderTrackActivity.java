/*
 * Shows an order's trace as a list, built from the OrderDetailResponse passed in the launching
 * intent under the key "trace".
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.BillTraceAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.response.OrderDetailResponse;

public class OrderTrackActivity extends BaseActivity {

    @BindView(R.id.track_list)
    ListView track_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);
        ButterKnife.bind(this);
        setTitleContent("订单轨迹");
        // A missing extra (null) or an extra of another type throws here. That is caught and
        // printed, leaving the list without an adapter and so empty.
        try {
            OrderDetailResponse response = (OrderDetailResponse) getIntent().getSerializableExtra("trace");
            BillTraceAdapter adapter = new BillTraceAdapter(this, response.getTrace());
            track_list.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

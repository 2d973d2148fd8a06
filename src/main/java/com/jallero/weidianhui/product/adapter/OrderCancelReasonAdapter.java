/*
 * Supplies the rows for a wheel picker of cancel reasons. For each position it inflates one item
 * layout and shows that reason's name in black. Rows read their items from mList, which this class
 * does not declare, so it comes from the BaseWheelAdapter base class.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderListResponse;
import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class OrderCancelReasonAdapter extends BaseWheelAdapter<OrderListResponse.ListBean.CancelReasonBean> {
    Context context;
    List<OrderListResponse.ListBean.CancelReasonBean> mData;
    int position = 0;

    public OrderCancelReasonAdapter(Context context) {
        this.context = context;
    }

    public OrderCancelReasonAdapter(Context context, List<OrderListResponse.ListBean.CancelReasonBean> express) {
        this.context = context;
        this.mData = express;
    }

    /**
     * Stores the chosen index and asks the wheel to redraw.
     */
    public void setSelectPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected View bindView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each row starts
        // from the layout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_platform_info_item, parent, false);
        TextView platform_text = (TextView) view.findViewById(R.id.platform_text);
        platform_text.setTextColor(context.getResources().getColor(R.color.black));
        platform_text.setText(mList.get(position).getName());
        return view;
    }
}

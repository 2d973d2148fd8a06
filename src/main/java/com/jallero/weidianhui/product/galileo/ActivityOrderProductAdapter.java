/*
 * Feeds the goods of one activity order to a ListView. It reuses OrderListProductAdapter's row
 * holder, so these rows look like the ordinary order list's rows.
 */
package com.jallero.weidianhui.product.galileo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallero.weidianhui.product.adapter.OrderListProductAdapter;

import java.util.List;

/**
 * Goods of an activity order. A null list shows no rows.
 */
public class ActivityOrderProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<GalileoOrderResponse.DataBean.GoodsBean> mData;

    public ActivityOrderProductAdapter(Context context, List<GalileoOrderResponse.DataBean.GoodsBean> data) {
        mContext = context;
        // The list is held, not copied. Changes the caller makes to it appear after
        // notifyDataSetChanged.
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift whenever the goods are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Creating rows and reusing convertView are left to GoodsHolder.get; the row returned is
        // the holder's itemView.
        OrderListProductAdapter.GoodsHolder holder = OrderListProductAdapter.GoodsHolder.get(mContext, convertView, parent);
        GalileoOrderResponse.DataBean.GoodsBean bean = mData.get(position);
        // Passes null in the third slot, because GoodsBean has no field for it. The price stays as
        // the server's string and the count as its int.
        holder.bind(bean.getGoods_image(), bean.getGoods_name(), null, bean.getUpc(), bean.getGoods_price(), bean.getGoods_number());
        return holder.itemView;
    }
}

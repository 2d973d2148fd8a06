/*
 * Maps each goods item of a scanned order onto the shared GoodsHolder row, so rows look the same
 * as in the order list, with the spec and bar-code lines hidden when empty.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallero.weidianhui.response.OrderCancelDetailResponse;

import java.util.List;

/**
 * Goods of a scanned order (ScanOrderResultActivity). A null list shows no rows.
 */
public class OrderProductAdapter extends BaseAdapter {
    /**
     * Held by reference; null yields a count of zero.
     */
    private List<OrderCancelDetailResponse.GoodsBean> mData;
    private Context mContext;

    public OrderProductAdapter(List<OrderCancelDetailResponse.GoodsBean> data, Context context) {
        mData = data;
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries the GoodsHolder that was stored in its tag when it was inflated.
        OrderListProductAdapter.GoodsHolder holder = OrderListProductAdapter.GoodsHolder.get(mContext, convertView, parent);
        OrderCancelDetailResponse.GoodsBean bean = mData.get(position);
        // Argument order matters: bind takes image, name, spec, upc, price, then number.
        holder.bind(bean.getGoods_image(), bean.getGoods_name(), bean.getGoods_spec(), bean.getUpc(),
                bean.getGoods_price(), bean.getGoods_number());
        return holder.itemView;
    }
}

/*
 * Shows refunded goods in the shared GoodsHolder rows, passing only image, name, price and number.
 * Spec and bar code go in as null, so those two lines are always hidden. The list is typed with a
 * wildcard of RefundGoodsBean, so lists of a subtype of that bean are accepted too.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallero.weidianhui.response.OrderListResponse.ListBean.RefundDataBean.RefundGoodsBean;

import java.util.List;

/**
 * Refunded goods of an order's first refund (ReturnOderView), and of an after-sales record through
 * OrderListProductAdapter3.
 */
public class OrderListProductAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; null gives a count of zero.
     */
    private List<? extends RefundGoodsBean> mData;

    public OrderListProductAdapter2(Context context, List<? extends RefundGoodsBean> data) {
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderListProductAdapter.GoodsHolder holder = OrderListProductAdapter.GoodsHolder.get(mContext, convertView, parent);
        RefundGoodsBean bean = mData.get(position);
        // Null spec and upc make setLine hide both lines.
        holder.bind(bean.getGoods_image(), bean.getGoods_name(), null, null, bean.getGoods_price(), bean.getGoods_number());
        return holder.itemView;
    }
}

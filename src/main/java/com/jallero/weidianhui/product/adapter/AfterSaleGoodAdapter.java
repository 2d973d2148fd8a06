/*
 * Fills each list row from one after-sales goods entry. It reuses the goods row holder of
 * OrderListProductAdapter, hides the image and uses the spec and UPC lines for the discount and
 * the amount paid.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.response.OrderDetailResponse.OrderAfsBean.GoodsBean;

import java.util.List;

/**
 * Goods of an after-sales request: name, price, number, discount and amount paid. The goods carry
 * no image.
 */
public class AfterSaleGoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsBean> mData;

    public AfterSaleGoodAdapter(Context context, List<GoodsBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getItem or getView for a row of it.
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
        // The row view and its holder come from OrderListProductAdapter.GoodsHolder.get, which is
        // given the recycled view.
        OrderListProductAdapter.GoodsHolder holder = OrderListProductAdapter.GoodsHolder.get(mContext, convertView, parent);
        GoodsBean bean = mData.get(position);
        // The image is hidden on every bind, so no row ever shows an image slot.
        holder.goodsImg.setVisibility(View.GONE);
        holder.goodsName.setText(bean.getName());
        // Each price reaches FloatUtils.format as a string, built by appending an empty string to
        // the value.
        OrderListProductAdapter.GoodsHolder.setLine(holder.goodsSpec, "优惠：¥" + FloatUtils.format(bean.getDis_price() + ""));
        OrderListProductAdapter.GoodsHolder.setLine(holder.goodsUpc, "实付：¥" + FloatUtils.format(bean.getCash_price() + ""));
        holder.goodsPrice.setText("¥" + FloatUtils.format(bean.getPrice() + ""));
        // The count is prefixed with X; for example, a number of 3 shows as X3.
        holder.goodsNumber.setText("X" + bean.getNumber());
        return holder.itemView;
    }
}

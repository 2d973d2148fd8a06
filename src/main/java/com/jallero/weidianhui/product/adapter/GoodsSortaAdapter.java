/*
 * Feeds a grid with one cell per category, showing its count above its name. Cells are recycled: a
 * layout is inflated only when the grid offers no old view, and both texts are set on every call,
 * so a reused cell never shows an earlier category.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.GoodsSortResponse;

import java.util.List;

/**
 * Grid of goods categories of GoodsAnalyzeFragment: each cell shows the goods count over the
 * category name.
 */
public class GoodsSortaAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and may be null, which gives an empty grid.
     */
    private List<GoodsSortResponse.CategoryBean> mData;

    public GoodsSortaAdapter(Context context, List<GoodsSortResponse.CategoryBean> data) {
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
        // The position doubles as the id, so ids do not follow a category if the list changes
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the cell the grid's layout params;
            // the grid attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_analyz, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_analyz_num)).setText(String.valueOf(mData.get(position).getNum()));
        ((TextView) convertView.findViewById(R.id.tv_analyz_title)).setText(mData.get(position).getName());
        return convertView;
    }
}

/*
 * Fills each grid cell with a number over its title, both taken from one BaseBean of the order
 * analysis data.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderAnalysisResponse;

import java.util.List;

/**
 * Grid of the base order figures of OrderAnalysisFragment: each cell shows a number over its title.
 */
public class BaseOrderAnalyzAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderAnalysisResponse.BaseBean> mData;

    public BaseOrderAnalyzAdapter(Context context, List<OrderAnalysisResponse.BaseBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only the inflation is skipped, since both texts are set on
        // every call. Inflating with the parent but without attaching lets the layout's parameters
        // apply while the grid adds the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_base_order_analyz, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_analyz_num)).setText(mData.get(position).getNum());
        ((TextView) convertView.findViewById(R.id.tv_analyz_title)).setText(mData.get(position).getTitle());
        return convertView;
    }
}

package com.jallero.weidianhui.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.GuideGridAdapter.GuideBean;

import java.util.List;

/**
 * Tool grid of the operation screens: an icon over a title per cell. A blank bean (no title, resId
 * 0) fills a cell with nothing.
 */
public class OperationGridAdapter extends BaseAdapter {
    private List<GuideBean> mData;

    public OperationGridAdapter(List<GuideBean> data) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_gv, parent, false);
        }
        // resId 0 clears the icon of a reused cell.
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(mData.get(position).resId);
        ((TextView) convertView.findViewById(R.id.tv_tile)).setText(mData.get(position).title);
        return convertView;
    }
}

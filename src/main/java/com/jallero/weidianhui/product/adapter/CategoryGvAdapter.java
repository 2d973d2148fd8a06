/*
 * Feeds a grid-style list widget with one single-line TextView per SmallInfoBean, showing that
 * bean's description. Cells are built in code rather than inflated from a layout. Each getView
 * call restyles the reused TextView, so a recycled cell never keeps settings from an earlier item.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.response.ProductCategoryResponse;

import java.util.List;

public class CategoryGvAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductCategoryResponse.DataBean.MidInfoBean.SmallInfoBean> mData;

    public CategoryGvAdapter(Context context, List<ProductCategoryResponse.DataBean.MidInfoBean.SmallInfoBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the widget shows nothing instead of failing.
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
        // Cells are plain TextViews built here, so a reused convertView can be cast to TextView
        // below.
        if (convertView == null) {
            convertView = new TextView(mContext);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
        }
        ProductCategoryResponse.DataBean.MidInfoBean.SmallInfoBean smallInfoBean = mData.get(position);

        TextView tv = (TextView) convertView;
        // Every bind replaces the layout params so the cell fills the column width, which
        // overwrites the wrap-content params set at creation.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);

        tv.setTextSize(14);
        tv.setMaxLines(1);
        tv.setTextColor(Color.BLACK);
        // All four sides use the same value, 5, converted by Dp_Px_Changer.dipTopx.
        tv.setPadding(Dp_Px_Changer.dipTopx(mContext, 5)
                , Dp_Px_Changer.dipTopx(mContext, 5)
                , Dp_Px_Changer.dipTopx(mContext, 5)
                , Dp_Px_Changer.dipTopx(mContext, 5));
        // With maxLines 1 and END ellipsize, a long description is cut to one line that ends in an
        // ellipsis.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.LEFT);
        tv.setText(smallInfoBean.getDescription());

        return convertView;
    }
}

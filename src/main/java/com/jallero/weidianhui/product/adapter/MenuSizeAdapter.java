/*
 * Builds one TextView per size entry and styles it by the bean's isSelected flag. Rows are made in
 * code rather than inflated from a layout. A recycled view is restyled in full on each call, so no
 * state from an earlier position carries over. Selection is read only from the beans, so callers
 * change isSelected and then notify the adapter to redraw.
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

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.response.ProductDetailResponse;

import java.util.List;

/**
 * 类说明：商品规格
 */

public class MenuSizeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private List<ProductDetailResponse.SpecBean.SizeBean> mData;

    public MenuSizeAdapter(Context mContext, List<ProductDetailResponse.SpecBean.SizeBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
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
            convertView = new TextView(mContext);
            // Width is fixed at 60dp converted to pixels and height wraps the text.
            // AbsListView.LayoutParams is the params type an AbsListView parent expects for its
            // children.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(Dp_Px_Changer.dipTopx(mContext, 60f), ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
        }
        ProductDetailResponse.SpecBean.SizeBean sizeBean = mData.get(position);
        TextView tv = (TextView) convertView;
        tv.setGravity(Gravity.CENTER);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(Dp_Px_Changer.dipTopx(mContext,5f),Dp_Px_Changer.dipTopx(mContext,5f),Dp_Px_Changer.dipTopx(mContext,5f),Dp_Px_Changer.dipTopx(mContext,5f));
        tv.setTextSize(16);
        tv.setText(sizeBean.getSizeName());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // look of the other state.
        if (sizeBean.isSelected) {
            tv.setBackgroundResource(R.drawable.shape_menu_text_bg);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.shape_gray_window_frame);
            tv.setTextColor(Color.DKGRAY);
        }
        return convertView;
    }
}

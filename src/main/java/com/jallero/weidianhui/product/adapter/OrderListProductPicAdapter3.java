/*
 * Gives a grid one image cell per URL. Each cell is a bare ImageView built in code and reused when
 * the grid hands it back as convertView. Its size and scale type are set only when it is first
 * built, since they do not change from one URL to the next.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.util.List;

/**
 * Photos of one after-sales record (ReturnOderView2), one image URL per grid cell.
 */
public class OrderListProductPicAdapter3 extends BaseAdapter {
    private Context mContext;
    private List<String> mData;

    public OrderListProductPicAdapter3(Context context, List<String> data) {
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
        // The cast holds because every cell this adapter returns is an ImageView; null means no
        // recycled cell was offered.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Grid children take AbsListView.LayoutParams: full cell width and a fixed height of
            // 70dp, converted to pixels for the screen density.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Dp_Px_Changer.dipTopx(mContext, 70)));
        }
        // Loading runs on every call, so a reused cell is pointed at its new URL.
        ImageLoadUtil.loadImage(mContext, mData.get(position), imageView);
        return imageView;
    }
}

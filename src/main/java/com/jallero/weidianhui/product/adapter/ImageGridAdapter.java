/*
 * Shows a list of image URLs as square cells, five across. The cell size is worked out once from
 * the screen width, and each cell is loaded through Glide with a default logo on failure.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;
    private int mImageWidth = 0;

    public ImageGridAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
        // Cell side is (screen width minus 60dp in px) / 5; e.g. 1080 px with 60dp as 180 px gives
        // 900 / 5 = 180 px.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // 屏幕宽度减去 60dp 后分成 5 列
        this.mImageWidth = (wm.getDefaultDisplay().getWidth() - Dp_Px_Changer.dipTopx(mContext,60)) / 5;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object or stable id; callers must use the data list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        if (convertView == null) {
            imageView = new ImageView(mContext);
        } else {
            imageView = (ImageView) convertView;
        }
        // Scale type and size are set on every bind, so recycled and new views look the same.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mImageWidth, mImageWidth);
        imageView.setLayoutParams(layoutParams);
        // Each bind starts a new load into the reused view, and the error drawable shows if
        // loading fails.
        Glide.with(mContext).load(mData.get(position)).error(R.drawable.logo_default).into(imageView);
        return imageView;
    }
}

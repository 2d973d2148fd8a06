/*
 * Creates each page as a new ImageView when the ViewPager asks for it and removes it when the page
 * leaves the pager's kept range, so no page view is reused. The page view itself serves as the
 * page's key object, which is why isViewFromObject compares by identity.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.util.List;

/**
 * Pages of GalleryActivity: one full-size image per URL.
 */
public class GalleryAdapter extends PagerAdapter {
    private List<String> mData;
    private Context mContext;

    public GalleryAdapter(List<String> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER shows the whole image inside the page, scaled with its aspect ratio kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadUtil.loadImage(mContext, mData.get(position), imageView);
        // instantiateItem must add the view itself; without this the page stays blank.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back by instantiateItem is the view, so it can be removed directly.
        container.removeView((View) object);
    }
}

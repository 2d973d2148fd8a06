/*
 * Lays out picked images as fixed 70dp cells followed by one camera cell. Images are shown through
 * the image picker's shared loader.
 */
package com.jallero.weidianhui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {
    private List<ImageItem> mData;
    private Context mContext;
    /**
     * Cell side in px, converted once in the constructor.
     */
    private final int mDp70;

    public ImagePickerAdapter(List<ImageItem> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mDp70 = Dp_Px_Changer.dipTopx(mContext, 70);
    }

    @Override
    public int getCount() {
        // One extra slot for the trailing camera cell; e.g. three images give four cells.
        return mData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // A new view is built on every call; `convertView` is never reused.
        imageView = new ImageView(mContext);
        ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(mDp70,mDp70);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.icon_camera);
        imageView.setImageResource(R.drawable.icon_camera);
        // The last index is always the camera cell; all earlier indexes map to `mData` entries.
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.icon_camera);
        } else {
            // The context must be an Activity, or this cast throws.
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, mData.get(position).path, imageView, 0, 0);
        }
        // The cell at index 4 is always hidden; with four images that is the camera cell (count 5,
        // last index 4).
        if(position == 4){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        return imageView;
    }
}

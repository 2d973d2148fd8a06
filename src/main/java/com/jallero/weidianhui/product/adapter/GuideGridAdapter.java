/*
 * Fills a grid of guide entries, each showing an icon and a title from a GuideBean, with an
 * optional bottom divider per cell. getView inflates a new item_guide_gv view on every call and
 * does not use convertView, so each cell starts from the layout's defaults.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

import java.util.List;

public class GuideGridAdapter extends BaseAdapter {
    private List<GuideBean> mData;
    /**
     * Read in getView; setDividerVisibility changes it without a rebind, so the change affects
     * only cells built afterwards.
     */
    private boolean mDividerVisible = true;//默认分割线存在

    public GuideGridAdapter(List<GuideBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_gv, parent, false);
        Dp_Px_Changer.dipTopx(context, 10);
        TextView tv = (TextView) view.findViewById(R.id.tv_tile);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_icon);
        View fgx = view.findViewById(R.id.fgx);
        // A resId of 0 leaves the layout's default image in place.
        if (mData.get(position).resId != 0) {
            iv.setImageResource(mData.get(position).resId);
        }

        tv.setText(mData.get(position).title);
        // Only when there are at least three items do positions 0 to 2 get a visible divider. For
        // example, with 5 items cells 0, 1 and 2 get one, while cells 3 and 4 keep the layout
        // default.
        if (getCount() >= 3) {
            /**
             * 要求列数必须为3
             */
            if (position < 3) {// 处理底线
                fgx.setVisibility(View.VISIBLE);
            }
        }

        // Turning dividers off overrides the rule above; INVISIBLE is used so the divider still
        // takes up its space.
        if (!this.mDividerVisible) {
            fgx.setVisibility(View.INVISIBLE);
        }


        return view;
    }

    public void setDividerVisibility(boolean isShow) {
        this.mDividerVisible = isShow;
    }

    public static class GuideBean {
        public String title;
        public int resId;

        public GuideBean(String title, int resId) {
            this.title = title;
            this.resId = resId;
        }

        public GuideBean() {
        }
    }
}

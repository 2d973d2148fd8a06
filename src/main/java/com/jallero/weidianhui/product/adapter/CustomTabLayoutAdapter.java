/*
 * Drives a tab strip in a RecyclerView: each CustomTabBean becomes one fixed-width tab with an
 * optional icon, a title, an indicator bar and a message badge. Binding and clicking share a
 * single selected index, mSelectedPosition. A tab looks selected only while it matches that index
 * and mShowItemIndicator is on. Taps and setSelectedPosition update the index, report it through
 * OnItemClickListener and rebind every item, so the previously selected tab loses its highlight.
 */
package com.jallero.weidianhui.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;

import java.util.List;

public class CustomTabLayoutAdapter extends RecyclerView.Adapter<CustomTabLayoutAdapter.CTViewHolder> {
    private Context mContext;
    private boolean itemRider;
    private List<CustomTabBean> mData;
    /**
     * -1 means no tab is selected; setSelectedPosition also takes -1 to clear the selection
     * without firing the listener.
     */
    private int mSelectedPosition = -1;
    private boolean mShowItemIndicator = true;
    private OnItemClickListener mOnItemClickListener;
    private int itemWidth;

    public CustomTabLayoutAdapter(Context context, List<CustomTabBean> data) {
        mContext = context;
        mData = data;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The default tab width is a fifth of the screen width; for example, a 1080 px screen
        // gives 216 px per tab.
        itemWidth = dm.widthPixels / 5;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    /**
     * Fires the listener before rebinding, so the callback runs even when the index is unchanged,
     * unlike a tap on an already selected tab.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        if (mOnItemClickListener != null && selectedPosition != -1) {
            mOnItemClickListener.onItemClick(selectedPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so the new value shows only on tabs bound after this call or after the next
     * notifyDataSetChanged.
     */
    public void setShowItemIndicator(boolean showItemIndicator) {
        this.mShowItemIndicator = showItemIndicator;
    }

    @Override
    public CTViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab_layout, parent, false);
        return new CTViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CTViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final CustomTabBean customTabBean = mData.get(position);
        // Item width is applied on every bind so that a later setItemWidth reaches recycled views.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(layoutParams);
        // A value of -1 in either resource id means a text-only tab: the icon is hidden and the
        // title size goes from 12 to 14.
        if (customTabBean.getSelectedResId() != -1 && customTabBean.getUnSelectedResId() != -1) {

            holder.mIvTab1.setVisibility(View.VISIBLE);
            holder.mTvBottom1.setTextSize(12);
            holder.mIvTab1.setImageResource((mSelectedPosition == position && mShowItemIndicator) ? customTabBean.getSelectedResId() : customTabBean.getUnSelectedResId());


        } else {
            holder.mTvBottom1.setTextSize(14);
            holder.mIvTab1.setVisibility(View.GONE);
        }
        // The same selected test drives the icon, the indicator and the title colour, so all three
        // change together.
        holder.mIndicator1.setVisibility((mSelectedPosition == position && mShowItemIndicator) ? View.VISIBLE : View.GONE);
        holder.mTvBottom1.setText(customTabBean.getTitle());
        holder.mTvBottom1.setTextColor(ContextCompat.getColor(mContext, (mSelectedPosition == position && mShowItemIndicator) ? R.color.sgj_theme : R.color.drop_gray));
        // The badge appears for any non-zero count, negatives included; its text is set even while
        // it is hidden.
        holder.mTvTabNumber.setVisibility(customTabBean.getMsgNumber() != 0 ? View.VISIBLE : View.GONE);
        holder.mTvTabNumber.setText(customTabBean.getMsgNumber() + "");

        // The listener captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already selected tab is ignored while the indicator is shown. With
                // the indicator off, every tap reports its position and nothing is rebound, since
                // no tab draws as selected.
                if (mSelectedPosition != position || !mShowItemIndicator) {
                    mSelectedPosition = position;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                    if (mShowItemIndicator) {
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Describes one tab. selectedResId and unSelectedResId are passed to setImageResource, with -1
     * in either meaning no icon, and msgNumber feeds the badge.
     */
    public static class CustomTabBean {
        private String title;
        @IdRes
        private int selectedResId;
        @IdRes
        private int unSelectedResId;
        private int msgNumber;

        public CustomTabBean(String title, @IdRes int selectedResId, @IdRes int unSelectedResId, int msgNumber) {
            this.title = title;
            this.selectedResId = selectedResId;
            this.unSelectedResId = unSelectedResId;
            this.msgNumber = msgNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSelectedResId() {
            return selectedResId;
        }

        public void setSelectedResId(int selectedResId) {
            this.selectedResId = selectedResId;
        }

        public int getUnSelectedResId() {
            return unSelectedResId;
        }

        public void setUnSelectedResId(int unSelectedResId) {
            this.unSelectedResId = unSelectedResId;
        }

        public int getMsgNumber() {
            return msgNumber;
        }

        public void setMsgNumber(int msgNumber) {
            this.msgNumber = msgNumber;
        }
    }

    class CTViewHolder extends RecyclerView.ViewHolder {
        public CTViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_tab1)
        ImageView mIvTab1;
        @BindView(R.id.tv_bottom1)
        TextView mTvBottom1;
        @BindView(R.id.ll_1)
        LinearLayout mLl1;
        @BindView(R.id.indicator_1)
        View mIndicator1;
        @BindView(R.id.tv_tab_number)
        TextView mTvTabNumber;

    }

    /**
     * Receives the index of a tab that became selected through a tap or through
     * setSelectedPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

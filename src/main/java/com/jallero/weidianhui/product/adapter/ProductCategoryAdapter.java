/*
 * Shows product category names in a RecyclerView, highlights the row at the current selected
 * position and can collapse to the first three rows. Selection lives only in the adapter's index,
 * not in the items. A tap just forwards the position to the caller's listener, so the caller
 * decides whether to call setCurrentSelectedPosition.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.CategoryInfoResponse;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.PCViewHolder> {
    private Context mContext;
    private List<CategoryInfoResponse.DataBean> mData;
    /**
     * -1 means no row is highlighted, since no row position equals it.
     */
    private int mCurrentSelectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to false, so a list of three or more items starts collapsed to three rows.
     */
    private boolean isExpanded;

    public ProductCategoryAdapter(Context mContext, List<CategoryInfoResponse.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        notifyDataSetChanged();
    }

    public int getCurrentSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        // No bounds check: a value outside the shown rows highlights nothing. All rows are redrawn
        // so the old highlight clears.
        mCurrentSelectedPosition = currentSelectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public PCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_category, parent, false);
        return new PCViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PCViewHolder holder, int position) {
        // Colour and background both compare against the stored index, so exactly one row at most
        // looks selected.
        int selected = position == mCurrentSelectedPosition ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#9a9a9a");
        holder.mTvCategoryName.setTextColor(selected);
        holder.mTvCategoryName.setBackgroundResource(position == mCurrentSelectedPosition ? R.drawable.shape_product_category_selected : R.drawable.shape_product_category_unselected);
        holder.mTvCategoryName.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0. Three or more items give all of them when expanded and exactly 3
        // when collapsed; fewer than three always show all. Example: 7 items → 3 collapsed, 7
        // expanded; 2 items → 2.
        return mData == null ? 0 : mData.size() >= 3 ? isExpanded ? mData.size() : 3 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class PCViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_left)
        Space mSpaceLeft;
        @BindView(R.id.tv_category_name)
        TextView mTvCategoryName;
        @BindView(R.id.space_right)
        Space mSpaceRight;

        public PCViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener, a tap does nothing, not even highlight.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}

/*
 * Shows selectable filter options in a RecyclerView grid and keeps each option's selected state in
 * the item itself. A row tap goes from the holder to the listener installed in the constructor. In
 * single-choice mode that listener moves the one selection through setCurrentSelectedPosition; in
 * multi-choice mode it flips the tapped item's flag. Every change redraws all rows from those
 * flags. The span count and the expanded flag decide whether all items show or only one grid row.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;

import java.util.List;

public class OrderFilterAdapter<T extends OrderFilterAdapter.ItemSelect> extends RecyclerView.Adapter<OrderFilterAdapter<T>.PCViewHolder> {
    private Context mContext;
    /**
     * The adapter only reads and flips the items' flags; it holds no selection set of its own.
     */
    private List<? extends ItemSelect> mData;
    /**
     * Index of the single-choice selection, -1 when none. Multi-choice toggles leave it unchanged.
     */
    private int mCurrentSelectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    private OnViewBinding mTOnViewBinding;
    /**
     * Starts at 0, so until setSpanCount or setLayoutManager runs, a collapsed list shows no rows.
     */
    private int mSpanCount;

    private boolean isSingleChoice = true;//是否单选
    private boolean isExpanded = true;

    public OrderFilterAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        // This is the default click behaviour. A later setOnItemClickListener replaces it, after
        // which taps change selection only if the new listener does so.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isSingleChoice()) {
                    setCurrentSelectedPosition(position);
                } else {
                    mData.get(position).setSelected(!mData.get(position).isSelected());
                    notifyDataSetChanged();
                }
            }
        });
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        // This does not refresh the list. The row count follows only after a notify call such as
        // setExpanded.
        mSpanCount = spanCount;
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Only the span count is read from the manager; the manager is not attached here. The list
     * starts expanded only when the items overflow one row: span 4 with 6 items gives expanded,
     * and with 4 items it gives collapsed.
     */
    public void setLayoutManager(GridLayoutManager gridLayoutManager) {
        mSpanCount = gridLayoutManager.getSpanCount();
        isExpanded = mData.size() > mSpanCount;
        notifyDataSetChanged();
    }

    public int getCurrentSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        // Acts only to clear (a negative index) or to pick an item whose flag is not already set.
        // Picking the selected item again does nothing, so in single-choice mode a tap never
        // deselects. Example: current 2, pick 5 → item 2 off, item 5 on, index 5.
        if (currentSelectedPosition < 0 || !mData.get(currentSelectedPosition).isSelected) {
            if (mCurrentSelectedPosition >= 0)
                mData.get(mCurrentSelectedPosition).setSelected(false);
            if (currentSelectedPosition >= 0)
                mData.get(currentSelectedPosition).setSelected(true);
            mCurrentSelectedPosition = currentSelectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public OrderFilterAdapter<T>.PCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_category, parent, false);
        return new PCViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PCViewHolder holder, int position) {
        ItemSelect itemSelect = mData.get(position);
        // Both the text colour and the background come from the item's own flag, not from
        // mCurrentSelectedPosition.
        int selected = itemSelect.isSelected ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#9a9a9a");
        holder.mTvCategoryName.setTextColor(selected);
        holder.mTvCategoryName.setBackgroundResource(itemSelect.isSelected ? R.drawable.shape_product_category_selected : R.drawable.shape_product_category_unselected);
        holder.mTvCategoryName.setText(itemSelect.getCategoryName());
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else if (mData.size() >= mSpanCount) {
            return isExpanded ? mData.size() : mSpanCount;
        } else {
            return mData.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnViewBinding {
        void onBind(TextView textView, ItemSelect itemSelect);
    }

    public static abstract class ItemSelect {
        boolean isSelected;//是否选中

        public abstract String getCategoryId();

        public abstract String getCategoryName();

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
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
                    int position = getAdapterPosition();
                    // NO_POSITION is skipped because the holder may be removed or awaiting layout,
                    // and that value is no valid index into mData.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}

/*
 * Base RecyclerView adapter for a list of T. It inflates the same layout for every row and leaves
 * onBindViewHolder to subclasses. Its holder caches child views by id, so repeated lookups while
 * binding skip the view-tree search. It also forwards whole-row clicks, with the holder's current
 * adapter position, to an optional listener.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleAdapter<T>.SimpleViewHolder> {
    private List<T> mData;
    private Context mContext;
    private int mLayoutId;


    public SimpleAdapter(Context context, List<T> list, @IdRes int layoutId) {
        this.mData = list;
        this.mContext = context;
        mLayoutId = layoutId;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0:mData.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder cache from view id to view. An id that finds no view stores null and is
         * searched again on each call, since null is treated as not yet cached.
         */
        SparseArray<View> mArray = new SparseArray<>();

        SimpleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read at click time, so it reflects moves since binding.
                        // It can be NO_POSITION while the item is being removed, and the listener
                        // gets that value unchanged.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * The cast is checked only at runtime: an id whose view is not a TextView throws
         * ClassCastException.
         */
        public TextView findTextView(@IdRes int id) {
            return (TextView) findViewById(id);
        }


        public ImageView findImageView(@IdRes int id) {
            return (ImageView) findViewById(id);
        }

        public View findViewById(@IdRes int id) {
            if (mArray.get(id) == null) {
                mArray.put(id, itemView.findViewById(id));
            }
            return mArray.get(id);
        }
    }

    /**
     * Read on every click; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}

/*
 * Base RecyclerView adapter that inflates one fixed layout for every row and reports row taps by
 * adapter position. Subclasses must supply onBindViewHolder and can fill child views through the
 * holder's cached lookups. The item count comes from the list reference given at construction, so
 * callers that change that list must notify the adapter themselves.
 */
package com.jallero.weidianhui.product.base_calss;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {

    private Context mContext;

    private int mLayoutId;

    private List<T> mData;

    private OnItemClickListener mOnItemClickListener;

    public SimpleAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        mData = data;
        mContext = context;
        mLayoutId = layoutId;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row pick up layout params from
        // the RecyclerView while leaving the attaching to the RecyclerView.
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        // caches looked-up child views by id
        SparseArray<View> mArray = new SparseArray<>();

        protected SimpleViewHolder(View itemView) {
            super(itemView);
            // The listener field is read at click time, not when the holder is created, so a
            // listener set after rows exist still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row has
                        // been removed or a layout is pending, and that value is passed on
                        // unchanged.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        public TextView findTextView(@IdRes int id) {
            return (TextView) findViewById(id);
        }

        public ImageView findImageView(@IdRes int id) {
            return (ImageView) findViewById(id);
        }

        /**
         * Only a null cache entry triggers a lookup, so an id that is absent from the row is
         * searched again on every call and still returns null.
         */
        public View findViewById(@IdRes int id) {
            if (mArray.get(id) == null) {
                mArray.put(id, itemView.findViewById(id));
            }
            return mArray.get(id);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}

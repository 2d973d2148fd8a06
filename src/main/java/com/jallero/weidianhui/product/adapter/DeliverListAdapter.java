/*
 * Shows one row per courier company with its name and passes the tapped row's CompanyBean to the
 * listener set through setOnItemClickListener. The list is held by reference, so changes the
 * caller makes to it appear after a notify call. While no listener is set, taps do nothing.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.CompanyBean;

import java.util.List;

/**
 * Courier companies of the DeliverDialog dropdown. A tap hands the company to the listener.
 */
public class DeliverListAdapter extends RecyclerView.Adapter<DeliverListAdapter.CompanyViewHolder> {
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<CompanyBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public DeliverListAdapter(Context context, List<CompanyBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, parent, false);
        // A row is only as tall as its text.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.mTvName.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the company of the tapped row, not its position.
         */
        void OnItemClickListener(CompanyBean companyBean);
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        CompanyViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Both checks matter: calling a missing listener would throw, and NO_POSITION
                    // (a row mid-removal) is not a valid index into mData.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.OnItemClickListener(mData.get(position));
                    }
                }
            });
        }
    }
}

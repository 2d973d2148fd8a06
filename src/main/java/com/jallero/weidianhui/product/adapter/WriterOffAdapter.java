/*
 * Binds written-off coupon records to RecyclerView rows. onCreateViewHolder inflates
 * item_writer_off, and the holder looks up its four text views once. onBindViewHolder then only
 * sets text: the name, the formatted discount, the code and the time of use, each behind a Chinese
 * label.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.response.WriterOffResponse;

import java.util.List;

/**
 * Written-off coupons: name, discount, code and time of use.
 */
public class WriterOffAdapter extends RecyclerView.Adapter<WriterOffAdapter.WriterOffViewHolder> {
    /**
     * The list is kept by reference, and a null list reads as zero rows.
     */
    private List<WriterOffResponse.WriterOffData> mData;

    public WriterOffAdapter(List<WriterOffResponse.WriterOffData> data) {
        mData = data;
    }

    @Override
    public WriterOffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new WriterOffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writer_off, parent, false));
    }

    @Override
    public void onBindViewHolder(WriterOffViewHolder holder, int position) {
        WriterOffResponse.WriterOffData data = mData.get(position);
        holder.mTvName.setText(data.getCoupon_name());
        // The discount is a double, so it is rounded to cents: 0.1 + 0.2 shows "¥0.30".
        holder.mTvDiscount.setText("¥" + FloatUtils.format(data.getDiscount() + ""));
        // The labels are literal Chinese strings, not string resources.
        holder.mTvCode.setText("券码：" + data.getCode());
        holder.mTvTime.setText("核销时间：" + data.getUsed_time());
    }

    @Override
    public int getItemCount() {
        // The null check keeps an adapter built with no data showing an empty list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's views so binding does not repeat findViewById each time a row scrolls into
     * view.
     */
    static class WriterOffViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDiscount;
        TextView mTvCode;
        TextView mTvTime;

        WriterOffViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_off_name);
            mTvDiscount = (TextView) itemView.findViewById(R.id.tv_off_discount);
            mTvCode = (TextView) itemView.findViewById(R.id.tv_off_code);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_off_time);
        }
    }
}

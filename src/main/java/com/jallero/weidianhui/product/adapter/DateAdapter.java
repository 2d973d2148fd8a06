/*
 * Builds the seven-day list once, in the constructor, from the device clock, so a dialog kept open
 * past midnight still starts at the day it was created. One index holds the selection, and three
 * places share it. Binding colours the selected day colorPrimary and the others black. A row click
 * moves the index and rebinds every row. getDateString reads the same index.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Day column of BottomSelectTimeDialog: today and the next six days as "yyyy-MM-dd". One day is
 * selected (today at first); a tap selects another.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    /**
     * Number of days listed, today included, so the last entry is today plus six days.
     */
    private static final int DAYS = 7;
    private Context mContext;
    private List<String> mData = new ArrayList<>();
    /**
     * Index into mData of the selected day. It starts at 0, which is today, and is only ever set
     * from a bound row's position, so it stays within 0..DAYS-1.
     */
    private int mSelectedPosition = 0;

    public DateAdapter(Context context) {
        mContext = context;
        // A fixed locale keeps the formatted digits independent of the device's language setting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            mData.add(format.format(calendar.getTime()));
            // Calendar.add rolls the month and year over, so 2024-01-30 plus two days gives
            // 2024-02-01.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * The selected day, e.g. "2024-05-01".
     */
    public String getDateString() {
        return mData.get(mSelectedPosition);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_date, parent, false);
        // item_date is also a wheel row; in this list a row is only as tall as its text.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.mTvDate.setText(mData.get(position));
        holder.mTvDate.setTextColor(ContextCompat.getColor(mContext,
                position == mSelectedPosition ? R.color.colorPrimary : R.color.black));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDate;

        DateViewHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION for a row being removed or not yet
                    // laid out, and such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mSelectedPosition = position;
                        // A full refresh is used because two rows change colour: the old selected
                        // day and the new one.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

/*
 * Lists an order's trace entries as a vertical timeline, one row per TraceBean showing its time
 * and content on two lines. getView reuses rows through a ButterKnife-bound ViewHolder stored in
 * the view tag. The connector lines and dot colour depend on whether the row is first or last.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderDetailResponse;

import java.util.List;

public class BillTraceAdapter extends BaseAdapter {
    Context context;
    List<OrderDetailResponse.TraceBean> bill_traceArr;

    public BillTraceAdapter(Context context, List<OrderDetailResponse.TraceBean> bill_traceArr) {
        this.context = context;
        this.bill_traceArr = bill_traceArr;
    }

    @Override
    public int getCount() {
        return bill_traceArr.size();
    }

    @Override
    public Object getItem(int position) {
        return bill_traceArr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every state is set in both branches because a recycled row keeps whatever the previous
     * position left on it.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        try {
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_bill_trace, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            holder.mIvMidOval.setImageDrawable(ContextCompat.getDrawable
                    (context, position == 0 ? R.drawable.shape_blue_oval : R.drawable.shape_gray_oval));
            // The first row has no line above it and uses the blue dot and theme text colour;
            // later rows get a gray line above and dark text.
            if (position == 0){
                holder.up_view.setBackgroundResource(R.color.transparent);
                holder.content.setTextColor(ContextCompat.getColor(context, R.color.sgj_theme));
            }else {
                holder.up_view.setBackgroundResource(R.color.gray);
                holder.content.setTextColor(Color.parseColor("#333333"));
            }
            holder.down_view.setBackgroundResource(R.color.gray);
            // The last row hides its lower line with INVISIBLE, which keeps the row's layout
            // unchanged. With a single entry, that row is both first and last.
            if (position == bill_traceArr.size() - 1){
                holder.down_view.setVisibility(View.INVISIBLE);
            }else {
                holder.down_view.setVisibility(View.VISIBLE);
            }
            holder.content.setText(bill_traceArr.get(position).getCreated_at() + "\n" + bill_traceArr.get(position).getContent());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.up_view)
        View up_view;
        @BindView(R.id.down_view)
        View down_view;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.iv_mid_oval)
        ImageView mIvMidOval;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderFilterResponse;

/**
 * Sections of the order filter drawer: time, platform, status and delivery, each a titled grid of
 * OrderFilterAdapter items. Time and delivery take one choice (the screen sends only one), platform
 * and status several. The selection lives in the items, so the screen reads and clears it there.
 */
public class OrderFilterListAdapter extends RecyclerView.Adapter<OrderFilterListAdapter.SectionViewHolder> {
    private static final String[] TITLES = {"下单时间", "订单平台", "订单状态", "配送方式"};
    private Context mContext;
    /**
     * One adapter per section, made once so a single-choice section keeps its selected position.
     */
    private OrderFilterAdapter[] mAdapters;

    public OrderFilterListAdapter(Context context, OrderFilterResponse response) {
        mContext = context;
        mAdapters = new OrderFilterAdapter[]{
                new OrderFilterAdapter<>(context, response.getTime_type()),
                new OrderFilterAdapter<>(context, response.getPlatform_data()),
                new OrderFilterAdapter<>(context, response.getOrder_type()),
                new OrderFilterAdapter<>(context, response.getSend_type())};
        mAdapters[1].setSingleChoice(false);
        mAdapters[2].setSingleChoice(false);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_filter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        holder.mTvTitle.setText(TITLES[position]);
        if (holder.mRvItem.getAdapter() != mAdapters[position]) {
            holder.mRvItem.setAdapter(mAdapters[position]);
        } else {
            mAdapters[position].notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        RecyclerView mRvItem;

        SectionViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_filter_title);
            mRvItem = (RecyclerView) itemView.findViewById(R.id.rv_filter_item);
            mRvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRvItem.setNestedScrollingEnabled(false);
        }
    }
}

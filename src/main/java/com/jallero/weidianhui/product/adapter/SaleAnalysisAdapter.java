/*
 * Shows one row per date and joins that date's per-platform figures into a single multi-line text
 * instead of a nested list. The text is rebuilt from scratch on every bind, so a recycled row
 * never keeps lines from another date.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.BarChartResponse;

import java.util.List;

/**
 * Rows of the sales analysis: per date, one line per entry of sub (platform, turnover, expected
 * income, valid orders).
 */
public class SaleAnalysisAdapter extends RecyclerView.Adapter<SaleAnalysisAdapter.SaleViewHolder> {
    private Context mContext;
    private List<BarChartResponse.ListBean> mData;

    public SaleAnalysisAdapter(Context context, List<BarChartResponse.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sale_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(SaleViewHolder holder, int position) {
        BarChartResponse.ListBean bean = mData.get(position);
        holder.mTvDate.setText(bean.getCal_date());
        StringBuilder text = new StringBuilder();
        // A null sub leaves the text empty, so the row shows only its date.
        if (bean.getSub() != null) {
            for (BarChartResponse.ListBean.SubBean sub : bean.getSub()) {
                // A newline goes before every line but the first, so two platforms give exactly
                // two lines with no trailing break.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // Each line is the platform name, then 营业额：¥ with total turnover, 预计收入：¥ with
                // expected income and 有效订单： with valid orders, each part set off by two spaces.
                text.append(sub.getPlatform_name())
                        .append("  营业额：¥").append(sub.getTotal_turnover())
                        .append("  预计收入：¥").append(sub.getExpected_income())
                        .append("  有效订单：").append(sub.getValid_orders());
            }
        }
        // The builder is a CharSequence and is passed as is; an empty one clears the text left by
        // the row's previous date.
        holder.mTvSub.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    class SaleViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDate;
        TextView mTvSub;

        SaleViewHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_sale_date);
            mTvSub = (TextView) itemView.findViewById(R.id.tv_sale_sub);
        }
    }
}

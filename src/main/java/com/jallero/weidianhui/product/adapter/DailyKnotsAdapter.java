/*
 * Lists daily order figures in a RecyclerView, one row per DailyKnotsResponse.ListBean: a channel
 * label, total and valid order counts, and the sales amount. Rows are inflated from
 * item_daily_knots, and their views come from the ButterKnife-bound holder.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.DailyKnotsResponse;

import java.util.List;

public class DailyKnotsAdapter extends RecyclerView.Adapter<DailyKnotsAdapter.DailyKnotsViewHolder> {
    private Context context;
    private List<DailyKnotsResponse.ListBean> data;

    public DailyKnotsAdapter(Context context, List<DailyKnotsResponse.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public DailyKnotsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyKnotsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_knots, parent, false));
    }

    @Override
    public void onBindViewHolder(DailyKnotsViewHolder holder, int position) {
        // A row with an empty channel_index is shown as the summary row labelled 合计 (total); any
        // other value goes through select.
        holder.tvDailyPlatform.setText(TextUtils.isEmpty(data.get(position).getChannel_index()) ? "合计" : select(data.get(position).getChannel_index()));
        // The counts get the suffix 笔 and the amount the suffix 元, appended as plain text with no
        // number formatting.
        holder.tvDailyOrderNum.setText(data.get(position).getTotal_orders() + "笔");
        holder.tvDailyEffectiveNum.setText(data.get(position).getValid_orders() + "笔");
        holder.tvDailyAmount.setText(data.get(position).getSales_fee() + "元");
    }

    /**
     * Maps the four known channel codes to their display names. An unknown code is returned
     * unchanged, so a new channel still shows its raw code.
     */
    private String select(String channel) {
        switch (channel) {
            case "eleme":
                channel = "饿了么";
                break;
            case "mtfood":
                channel = "美团外卖";
                break;
            case "jddj":
                channel = "京东到家";
                break;
            case "wdhshop":
                channel = "微商城";
                break;
            default:
        }
        return channel;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four TextViews, so they are set before the
     * first onBindViewHolder.
     */
    class DailyKnotsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_daily_platform)
        TextView tvDailyPlatform;
        @BindView(R.id.tv_daily_order_num)
        TextView tvDailyOrderNum;
        @BindView(R.id.tv_daily_effective_num)
        TextView tvDailyEffectiveNum;
        @BindView(R.id.tv_daily_amount)
        TextView tvDailyAmount;

        public DailyKnotsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

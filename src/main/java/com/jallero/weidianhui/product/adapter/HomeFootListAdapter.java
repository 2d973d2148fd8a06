/*
 * Renders one ranking list for the home screen, where the `type` request path decides which fields
 * of each `DataBean` fill the store, money and volume columns. Each row's rank badge comes from
 * its position alone. The first three rows show medal images and the rest show a printed rank
 * number. Rows are recycled through a `FootViewHolder` kept in the view tag, so every visibility
 * is set again on each bind.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.StoreRevenueRankingsResponse;

import java.util.List;

public class HomeFootListAdapter extends BaseAdapter {

    private Context context;
    private List<StoreRevenueRankingsResponse.DataBean> item;
    /**
     * Request path that picks the data fields for each row. It is compared with `equals` on every
     * bind, so it must not be null.
     */
    private String type;

    public HomeFootListAdapter(Context context, List<StoreRevenueRankingsResponse.DataBean> item, String type) {
        this.context = context;
        this.item = item;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Row count is the full list size; the list reference is shared with the caller, so
        // changes to it show after the list is notified.
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The five child lookups run only when a row is first inflated; recycled rows get the same
        // holder back from the tag.
        FootViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new FootViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_foot_list, parent, false);
            viewHolder.rankingView = (TextView) convertView.findViewById(R.id.item_home_foot_ranking);
            viewHolder.storeView = (TextView) convertView.findViewById(R.id.item_home_foot_store);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.item_home_foot_money);
            viewHolder.volumeView = (TextView) convertView.findViewById(R.id.item_home_foot_volume);
            viewHolder.rankingViewBg = (ImageView) convertView.findViewById(R.id.item_home_foot_ranking_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FootViewHolder) convertView.getTag();
        }

        // 第一
        if (position == 0) {
            // Positions 0 to 2 hide the number text and show medal images 1 to 3. Visibility is
            // set in every branch because a recycled row may have been a medal row or a numbered
            // row before.
            viewHolder.rankingView.setVisibility(View.GONE);
            viewHolder.rankingViewBg.setImageResource(R.drawable.home_top1);
        } else if (position == 1) {
            // 第二
            viewHolder.rankingView.setVisibility(View.GONE);
            viewHolder.rankingViewBg.setImageResource(R.drawable.home_top2);
        } else if (position == 2) {
            // 第三
            viewHolder.rankingView.setVisibility(View.GONE);
            viewHolder.rankingViewBg.setImageResource(R.drawable.home_top3);
        } else {
            // 第三名以外
            viewHolder.rankingView.setVisibility(View.VISIBLE);
            // Rank shown is position plus one; e.g. position 5 shows "6" over the plain frame
            // image.
            viewHolder.rankingView.setText((position + 1) + "");
            viewHolder.rankingViewBg.setImageResource(R.drawable.bg_frame);
        }

        if (type.equals("/api/index/mall_order_efficiency_rank")) {
            // INVISIBLE rather than GONE keeps the volume column's space, so store names and money
            // stay aligned with the other ranking types.
            viewHolder.volumeView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.volumeView.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            // Guards the lookups below in case the list has shrunk since the count was read.
            if (position < item.size()){
                // 四个不同类型的数据
                switch (type) {
                    case "/api/index/mall_revenue_rank":
                        viewHolder.storeView.setText(item.get(position).getMall_name() + "");   // 门店名称
                        viewHolder.volumeView.setText(item.get(position).getTotal_orders() + "");   // 门店订单
                        viewHolder.moneyView.setText(item.get(position).getTotal_sales());  // 门店销售额
                        break;
                    // Efficiency rows fill only the name and money columns, since the volume
                    // column is hidden for this type.
                    case "/api/index/mall_order_efficiency_rank":
                        viewHolder.storeView.setText(item.get(position).getMall_name() + "");   // 门店名称
                        viewHolder.moneyView.setText(item.get(position).getEfficiency() + "");  // 门店效率
                        break;
                    case "/api/index/hot_sale_category_rank":
                        // Category and goods rankings both read `getTotal_number` and
                        // `getTotal_money`; only the name getter differs.
                        viewHolder.storeView.setText(item.get(position).getCategory_name() + "");   // 分类名称
                        viewHolder.volumeView.setText(item.get(position).getTotal_number() + "");   // 分类销售量
                        viewHolder.moneyView.setText(item.get(position).getTotal_money());  // 分类销售额
                        break;
                    case "/api/index/hot_sell_goods_rank":
                        viewHolder.storeView.setText(item.get(position).getGoods_name() + "");      // 商品名称
                        viewHolder.volumeView.setText(item.get(position).getTotal_number() + "");   // 商品销售量
                        viewHolder.moneyView.setText(item.get(position).getTotal_money());  // 商品销售额
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Holder for one row's views, stored as the row's tag so recycled rows skip the lookups.
     */
    class FootViewHolder {
        TextView rankingView, storeView, moneyView, volumeView;
        ImageView rankingViewBg;
    }
}

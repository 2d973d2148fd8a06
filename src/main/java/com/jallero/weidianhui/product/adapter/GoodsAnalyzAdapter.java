/*
 * Shows a list of top-selling goods in an AdapterView, one row per SalesTopBean with an image,
 * name, sales count, amount and an optional spec line. Rows are inflated once and then reused,
 * with the ViewHolder carried in each row's view tag. Each getView rewrites every field, so a
 * recycled row shows only the new item.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.GoodsGoodsResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.util.List;

public class GoodsAnalyzAdapter extends BaseAdapter {

    Context context;
    List<GoodsGoodsResponse.SalesTopBean> list;

    public GoodsAnalyzAdapter(Context context, List<GoodsGoodsResponse.SalesTopBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A reused row was created in the else branch below, which stores its ViewHolder in the
        // tag.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_analyze_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.productName.setText(list.get(position).getGoodsName());
        viewHolder.sale_number.setText(list.get(position).getSaletotal());
        // The amount gets a ¥ prefix as plain text.
        viewHolder.sale_money.setText("¥" + list.get(position).getSalemoney());
        String goods_spec = list.get(position).getGoods_spec();
        // Both branches set visibility, because a recycled row may still have the spec hidden from
        // an earlier item.
        if (TextUtils.isEmpty(goods_spec)) {
            viewHolder.tvSpec.setVisibility(View.GONE);
        } else {
            viewHolder.tvSpec.setText(goods_spec);
            viewHolder.tvSpec.setVisibility(View.VISIBLE);
        }
        // Image loading is handed to ImageLoadUtil, with the row's ImageView as the target.
        ImageLoadUtil.loadImage(context, list.get(position).getImg_link(), viewHolder.productImg);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.productImg)
        ImageView productImg;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.sale_number)
        TextView sale_number;
        @BindView(R.id.sale_money)
        TextView sale_money;
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists the goods of an order in an AdapterView, showing a second product block when a bean has an
 * e_goods_number. An edit flag switches every row between a read-only count and a NumberEditView
 * capped at goods_number. The editor's value is kept in the bean's editNumber. Calling setEdit
 * redraws all rows. The first time a row is drawn in edit mode, an editNumber of -1 is replaced by
 * goods_number. Each change in the editor is written back to the bean, so the caller reads the
 * edited counts from the list it passed in.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.NumberEditView;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.text.MessageFormat;
import java.util.List;

public class OrderDetailProductAdapter extends BaseAdapter {
    private Context context;
    private List<OrderDetailResponse.GoodsBean> list;
    /**
     * One flag for all rows, read in getView on every bind.
     */
    private boolean isEdit;
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Redraws so each visible row switches between the count text and the editor.
        notifyDataSetChanged();
    }

    public OrderDetailProductAdapter(Context context, List<OrderDetailResponse.GoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it directly.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries the holder saved in its tag when it was first inflated, so view
        // lookups happen once per row view.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.itme_order_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ImageLoadUtil.loadImage(context, list.get(position).getGoods_image(), holder.goods_img);
        final OrderDetailResponse.GoodsBean goodsBean = list.get(position);
        holder.goods_name.setText(list.get(position).getGoods_name());
        holder.goods_sale.setText(MessageFormat.format("¥{0}", list.get(position).getGoods_price()));
        holder.goods_gg.setText(list.get(position).getGoods_spec());
        holder.goods_number.setText(MessageFormat.format("X{0}", list.get(position).getGoods_number()));
        // INVISIBLE rather than GONE keeps the barcode line's space when the UPC is empty, so the
        // row height stays the same.
        holder.goods_xh.setVisibility(TextUtils.isEmpty(list.get(position).getUpc())?View.INVISIBLE:View.VISIBLE);
        holder.goods_xh.setText(MessageFormat.format("商品条码：{0}", list.get(position).getUpc()));
        holder.goods_number.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // The editor shows only in edit mode and when goods_from is not 2. While editing, a
        // goods_from 2 row shows neither the count nor the editor, because the count is hidden for
        // every row.
        holder.NevEdit.setVisibility(isEdit&&list.get(position).getGoods_from()!=2 ? View.VISIBLE : View.GONE);
        // The cap is set before setNumber below, so the number is shown against this row's limit.
        holder.NevEdit.setMaxValue(goodsBean.getGoods_number());

        // The second block depends only on e_goods_number being a non-empty string.
        if(!TextUtils.isEmpty(list.get(position).getE_goods_number())) {
            holder.llGoods2.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(context, list.get(position).getE_goods_image(), holder.goodsImg2);
            holder.goodsName2.setText("换  " + list.get(position).getE_goods_name());
            holder.goodsSale2.setText(MessageFormat.format("¥{0}", list.get(position).getE_goods_price()));
            holder.goodsGg2.setText(list.get(position).getE_goods_spec());
            holder.goodsNumber2.setText(MessageFormat.format("X{0}", list.get(position).getE_goods_number()));
            holder.goodsXh2.setVisibility(TextUtils.isEmpty(list.get(position).getE_upc())?View.INVISIBLE:View.VISIBLE);
            holder.goodsXh2.setText(MessageFormat.format("商品条码：{0}", list.get(position).getE_upc()));
        }else {
            holder.llGoods2.setVisibility(View.GONE);
        }
        // Edit mode hides the second block even when the branch above showed it. Otherwise it is
        // shown again when e_goods_number is present. Example: with editNumber -1 and goods_number
        // 4, the bean becomes 4 and the editor shows 4.
        if (isEdit) {
            if (goodsBean.getEditNumber() == -1) {
                goodsBean.setEditNumber(goodsBean.getGoods_number());
            }
            holder.NevEdit.setNumber(goodsBean.getEditNumber());
            holder.llGoods2.setVisibility(View.GONE);
        }else
            if(!TextUtils.isEmpty(list.get(position).getE_goods_number())){
                holder.llGoods2.setVisibility(View.VISIBLE);
        }
        // Set on every bind so changes go into this position's bean. It is set even when the
        // editor is hidden.
        holder.NevEdit.setOnNumberChangedListener(new NumberEditView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(int newValue) {
                goodsBean.setEditNumber(newValue);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's views in fields that ButterKnife.bind fills from the inflated view.
     */
    public static class ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_sale)
        TextView goods_sale;
        @BindView(R.id.goods_xh)
        TextView goods_xh;
        @BindView(R.id.goods_gg)
        TextView goods_gg;
        @BindView(R.id.goods_number)
        TextView goods_number;
        @BindView(R.id.nev_edit)
        NumberEditView NevEdit;

        @BindView(R.id.goods_img2)
        ImageView goodsImg2;
        @BindView(R.id.goods_name2)
        TextView goodsName2;
        @BindView(R.id.goods_sale2)
        TextView goodsSale2;
        @BindView(R.id.goods_xh2)
        TextView goodsXh2;
        @BindView(R.id.goods_gg2)
        TextView goodsGg2;
        @BindView(R.id.goods_number2)
        TextView goodsNumber2;
        @BindView(R.id.ll_goods2)
        LinearLayout llGoods2;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}

/*
 * Lists the size options of a product spec in a dialog, showing name, price, sellable amount and a
 * selected mark. Rows are recycled with a `MenuViewHolder` kept in the view tag.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.ProductDetailResponse;

import java.util.List;

public class MenuDialogAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductDetailResponse.SpecBean.SizeBean> mData;

    public MenuDialogAdapter(Context context, List<ProductDetailResponse.SpecBean.SizeBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, not an exception.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder vh = null;
        if (convertView == null) {
            vh = new MenuViewHolder();
            // Inflated without a parent, so the row layout's own root layout parameters are not
            // applied.
            convertView = View.inflate(mContext, R.layout.item_dialog_menu, null);
            vh.size = (TextView) convertView.findViewById(R.id.tv_product_size);
            vh.price = (TextView) convertView.findViewById(R.id.tv_product_price);
            vh.count = (TextView) convertView.findViewById(R.id.tv_product_count);
            vh.icon = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(vh);
        } else {
            vh = (MenuViewHolder) convertView.getTag();
        }

        ProductDetailResponse.SpecBean.SizeBean bean = mData.get(position);
        vh.size.setText(bean.getSizeName());
        // Sale price is put after a yuan sign, e.g. "12.50" gives "¥12.50".
        vh.price.setText(String.format("¥%s", bean.getSalePrice()));
        // The `%d` format needs an integer sellable amount.
        vh.count.setText(String.format("%d", bean.getEnableSaleAmount()));
        // The mark follows the bean's public `isChecked` flag; both branches set an image so a
        // recycled row never keeps a stale mark.
        if (bean.isChecked) {
            vh.icon.setImageResource(R.drawable.blue_g);
        } else {
            vh.icon.setImageResource(R.drawable.blue_circle);
        }
        return convertView;
    }
    /**
     * Static holder for a row's four views, stored as the row's tag.
     */
    static class MenuViewHolder {
        TextView size;
        TextView price;
        TextView count;
        ImageView icon;
    }
}

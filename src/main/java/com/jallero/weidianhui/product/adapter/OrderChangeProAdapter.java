/*
 * Shows the goods of an order in a RecyclerView. Each row has an image, name, price, barcode and a
 * number editor. The chosen count lives in each GoodsBean's editNumber, so it survives view
 * recycling and the caller can read it back from the same list. The editor is capped at the bean's
 * goods_number, and its status callback snaps the value to one of the two ends.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.NumberEditView;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.text.MessageFormat;
import java.util.List;

public class OrderChangeProAdapter extends RecyclerView.Adapter<OrderChangeProAdapter.OrderChangeProViewHolder> {
    private Context mContext;
    /**
     * Shared by reference with the caller, who reads editNumber back from these beans.
     */
    private List<OrderDetailResponse.GoodsBean> list;

    public OrderChangeProAdapter(Context mContext, List<OrderDetailResponse.GoodsBean> mData) {
        this.mContext = mContext;
        this.list = mData;
    }

    @Override
    public OrderChangeProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.itme_order_product, parent, false);
        return new OrderChangeProViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderChangeProViewHolder holder, final int position) {
        // Every field is rewritten on each bind, because the holder may have shown another item
        // before.
        ImageLoadUtil.loadImage(mContext, list.get(position).getGoods_image(), holder.goodsImg);
        holder.goodsName.setText(list.get(position).getGoods_name());
        holder.goodsSale.setText(MessageFormat.format("¥{0}", list.get(position).getGoods_price()));
        holder.goodsGg.setText(MessageFormat.format("商品条码：{0}", list.get(position).getUpc()));
        // Captured as final so the listener below writes into this row's bean.
        final OrderDetailResponse.GoodsBean goodsBean = list.get(position);
        // The cap is set before the number. Every bind shows the editNumber the bean already holds.
        holder.nevEdit.setMaxValue(list.get(position).getGoods_number());
        holder.nevEdit.setNumber(goodsBean.getEditNumber());
        // Set on every bind so the callback updates the bean now shown, not one from an earlier
        // position.
        holder.nevEdit.setOnNumberChangedStatusListener(new NumberEditView.OnNumberChangedStatusListener() {
            @Override
            public void onNumberChangedStatus(int number, int status) {
                // Status 0 forces both the bean and the editor to 0, and status 1 forces both to
                // goods_number. Other statuses change nothing. For example, with goods_number 3,
                // status 1 sets editNumber and the display to 3.
                switch (status) {
                    case 0:
                        goodsBean.setEditNumber(0);
                        holder.nevEdit.setNumber(0);
                        break;
                    case 1:
                        goodsBean.setEditNumber(list.get(position).getGoods_number());
                        holder.nevEdit.setNumber(list.get(position).getGoods_number());
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size is called on it directly.
        return list.size();
    }

    class OrderChangeProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_sale)
        TextView goodsSale;
        @BindView(R.id.goods_gg)
        TextView goodsGg;
        @BindView(R.id.nev_edit)
        NumberEditView nevEdit;

        public OrderChangeProViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the goods of one order through GoodsHolder, which the other goods adapters in this package
 * also use. GoodsHolder.get either returns the holder kept in a recycled row's tag or inflates a
 * new row and tags it. bind then fills every field, so nothing stale remains. The isShow flag is
 * only stored and returned here; binding never reads it.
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

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderListResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.util.List;

/**
 * Goods of one order card in the order list. The card shows or hides the list itself and keeps
 * that state here (isShow).
 */
public class OrderListProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderListResponse.ListBean.GoodsBean> mData;
    /**
     * getView does not look at this flag, so whoever toggles it must also apply it to the list's
     * visibility.
     */
    private boolean isShow;

    public OrderListProductAdapter(Context context, List<OrderListResponse.ListBean.GoodsBean> data) {
        mContext = context;
        mData = data;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int getCount() {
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
        GoodsHolder holder = GoodsHolder.get(mContext, convertView, parent);
        OrderListResponse.ListBean.GoodsBean bean = mData.get(position);
        holder.bind(bean.getGoods_image(), bean.getGoods_name(), bean.getGoods_spec(), bean.getUpc(),
                bean.getGoods_price(), bean.getGoods_number());
        // itemView is the row itself, the same view that comes back later as convertView when the
        // row is reused.
        return holder.itemView;
    }

    /**
     * One goods row of item_order_list_product, kept in the row's tag. The other goods lists of
     * orders use it too.
     */
    public static class GoodsHolder {
        /**
         * The row view; the holder stays attached to it as its tag.
         */
        public final View itemView;
        public final ImageView goodsImg;
        public final TextView goodsName;
        public final TextView goodsSpec;
        public final TextView goodsUpc;
        public final TextView goodsPrice;
        public final TextView goodsNumber;

        private GoodsHolder(View view) {
            itemView = view;
            goodsImg = (ImageView) view.findViewById(R.id.goods_img);
            goodsName = (TextView) view.findViewById(R.id.goods_name);
            goodsSpec = (TextView) view.findViewById(R.id.goods_gg);
            goodsUpc = (TextView) view.findViewById(R.id.goods_xh);
            goodsPrice = (TextView) view.findViewById(R.id.goods_sale);
            goodsNumber = (TextView) view.findViewById(R.id.goods_number);
        }

        /**
         * Every convertView passed in must have been created here, because only those rows carry a
         * GoodsHolder tag for the cast.
         */
        public static GoodsHolder get(Context context, View convertView, ViewGroup parent) {
            if (convertView != null) {
                return (GoodsHolder) convertView.getTag();
            }
            // Inflating against parent without attaching gives the row the list's layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_product, parent, false);
            GoodsHolder holder = new GoodsHolder(view);
            // The tag lets a recycled row skip the findViewById lookups.
            view.setTag(holder);
            return holder;
        }

        /**
         * "¥price" and "X number"; an empty spec or bar code hides its line.
         */
        public void bind(String image, String name, String spec, String upc, Object price, int number) {
            ImageLoadUtil.loadImage(itemView.getContext(), image, goodsImg);
            goodsName.setText(name);
            setLine(goodsSpec, spec);
            // The label is added only to a non-empty code. An empty code therefore reaches setLine
            // as null, and the line is hidden instead of showing a bare label.
            setLine(goodsUpc, TextUtils.isEmpty(upc) ? null : "商品条码：" + upc);
            // Any object is accepted and concatenated through its text form; a price of 12.5 shows
            // as ¥12.5.
            goodsPrice.setText("¥" + price);
            // A number of 3 shows as X3.
            goodsNumber.setText("X" + number);
        }

        /**
         * Sets both visibility and text, so a reused row that had hidden a line shows it again
         * when the next goods has a value. Null and empty both count as empty.
         */
        public static void setLine(TextView textView, String text) {
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            textView.setText(text);
        }
    }
}

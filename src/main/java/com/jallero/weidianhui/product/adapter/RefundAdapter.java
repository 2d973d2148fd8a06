/*
 * Lists the items of a refund in a BaseAdapter and lets the user choose how many of each to
 * refund. getView binds each row and hooks its NumberEditView. A changed quantity is stored in the
 * bean's editNumber, the total is recomputed with getTotalPrice and passed to the positive
 * listener, and the list is redrawn. getTotalNumber reports whether the chosen quantities add up
 * to the ordered ones. setPositiveListener has to be called before any quantity changes, because
 * the change handler calls that listener directly.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.NumberEditView;
import com.jallero.weidianhui.response.RefundDataResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;
import com.jallero.weidianhui.utils.SpanUtils;

import java.text.MessageFormat;
import java.util.List;

public class RefundAdapter extends BaseAdapter {

    /**
     * Used as given, without a copy; a null list makes getCount throw.
     */
    private List<RefundDataResponse.DataBean> list;
    private TextView textView;
    private Context context;
    private boolean isEdit;
    private OnClickPositiveListener positiveListener;
    /**
     * The last total passed to the listener, recomputed on every quantity change.
     */
    private double totralPrice = 0;

    public RefundAdapter(Context context, List<RefundDataResponse.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder as its tag, which is set below when the row is
        // first inflated.
        if (null != convertView) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ImageLoadUtil.loadImage(context,list.get(position).getImg(),viewHolder.goods_img);
        final RefundDataResponse.DataBean goodsBean = list.get(position);
        viewHolder.goods_name.setText(list.get(position).getName());
        viewHolder.NevEdit.setMaxValue(goodsBean.getNumber());
        viewHolder.NevEdit.setNumber(goodsBean.getEditNumber());
        // Each bind replaces the listener, so a recycled editor updates only the bean it currently
        // shows.
        viewHolder.NevEdit.setOnNumberChangedListener(new NumberEditView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(int number) {
                goodsBean.setEditNumber(number);
                totralPrice = getTotalPrice();
                positiveListener.onChange(totralPrice);
                // A redraw is needed because this row's price line shows editNumber and is hidden
                // when it is zero.
                notifyDataSetChanged();

            }
        });
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(MessageFormat.format("¥ {0}", list.get(position).getPrice())).setForegroundColor(ContextCompat.getColor(context, R.color.red_text))
                .append(MessageFormat.format("X {0}", list.get(position).getEditNumber())).setForegroundColor(ContextCompat.getColor(context, R.color.black)).create();
        // The price line is shown only when at least one unit is chosen. For example, price "12"
        // with editNumber 2 shows "¥ 12" in red followed by "X 2" in black.
        viewHolder.goods_sale.setVisibility(list.get(position).getEditNumber() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.goods_sale.setText(stringBuilder);

        return convertView;
    }


    /**
     * Returns true when the summed editNumber equals the summed number. For example, ordered 2 and
     * 3 with chosen 2 and 3 gives 5 == 5, so true. Chosen 1 and 4 also gives true, because only
     * the totals are compared. An empty list gives 0 == 0, so true.
     */
    public boolean getTotalNumber() {
        int temporary_total_number = 0;
        int order_total_number = 0;
        for (int i = 0; i < list.size(); i++) {
            temporary_total_number += list.get(i).getEditNumber();
            order_total_number += list.get(i).getNumber();

        }
        return temporary_total_number == order_total_number;
    }


    /**
     * Sums editNumber × price over the rows with a positive count. The price string is parsed with
     * Double.parseDouble, which throws on a null or non-numeric price. Example: 2 × "3.5" plus 1 ×
     * "10" gives 17.0, and an empty list gives 0.
     */
    public double getTotalPrice() {
        double temporary_total_price = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getEditNumber() > 0) {
                int num = list.get(i).getEditNumber();
                double price = Double.parseDouble(list.get(i).getPrice());
                temporary_total_price += (double) num * price;
            }
        }
        return temporary_total_price;
    }

    /**
     * Static, so it holds no reference to the adapter; it is stored in the row's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_sale)
        TextView goods_sale;
        @BindView(R.id.nev_edit)
        NumberEditView NevEdit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnClickPositiveListener {
        void onChange(double totalPrice);
    }

    public void setPositiveListener(OnClickPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }
}

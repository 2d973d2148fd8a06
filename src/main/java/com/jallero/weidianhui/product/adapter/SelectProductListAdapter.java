/*
 * Lists products in a RecyclerView for picking. Each row shows image, name, product code, stock
 * and sale price. Taps go to one onActionListener as action 0 for the whole row or 1 for the
 * batch-edit text. An editShow flag, set from outside, swaps the sale price for the batch-edit
 * text, while the checkbox and the more-operations view stay hidden in every row. The flag is read
 * only during binding, so rows change only when they are rebound.
 */
package com.jallero.weidianhui.product.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.customutils.ProductManagerPop;
import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.text.MessageFormat;
import java.util.List;

public class SelectProductListAdapter extends RecyclerView.Adapter<SelectProductListAdapter.ProductListViewHolder> {

    private List<ProductManagerResponse.ListBean> mData;
    private Context mContext;
    private SelectProductListAdapter.onActionListener mOnActionListener;
    private final ProductManagerPop mProductManagerPop;

    public static final int TYPE_SELECT = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Defaults to false, so rows show the sale price until setEditShow(true) is called and the
     * rows are rebound.
     */
    private boolean editShow = false;

    public SelectProductListAdapter(List<ProductManagerResponse.ListBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mProductManagerPop = new ProductManagerPop(context);
    }

    /**
     * This only stores the flag. Rows already on screen keep their old visibility until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setEditShow(boolean b) {
        editShow = b;
    }

    @Override
    public SelectProductListAdapter.ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_manager_list, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductListViewHolder holder, final int position) {
        // Only the row at position 0 shows the top spacer, giving the list a gap above its first
        // item.
        holder.mSpaceTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.mCbChecked.setVisibility(View.GONE);
        holder.mIvOperateMore.setVisibility(View.GONE);
        // When editShow is true, the batch-edit text shows and the sale price below is hidden;
        // when false, the reverse. Exactly one of the two is visible.
        holder.mTvMultiEditNum.setVisibility(editShow ? View.VISIBLE : View.GONE);
        ProductManagerResponse.ListBean listBean = mData.get(position);
        ImageLoadUtil.loadImage(mContext, listBean.getImage(), holder.mIvProduct);
        holder.mTvProductName.setText(listBean.getGoods_name());
        holder.mTvProductSalePrice.setVisibility(editShow ? View.GONE : View.VISIBLE);
        // The price is turned into a string before FloatUtils.format, which decides the number's
        // final text.
        holder.mTvProductSalePrice.setText(MessageFormat.format("售价：¥{0}", FloatUtils.format("" + listBean.getPrice())));
        holder.mTvProductStorage.setText("库存：" + listBean.getEnable_number());
        holder.mTvProductSku.setText(MessageFormat.format("商品编码：{0}", listBean.getSku()));
        // The hidden checkbox still follows the bean's selected flag, so showing it later would
        // reflect the current selection.
        holder.mCbChecked.setChecked(listBean.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setOnActionListener must be called
                // before any row can be tapped.
                mOnActionListener.onAction(0, position);
            }
        });
        holder.mTvMultiEditNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnActionListener.onAction(1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return mData == null ? 0 : mData.size();
    }

    class ProductListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.space_top)
        Space mSpaceTop;
        @BindView(R.id.cb_checked)
        CheckBox mCbChecked;
        @BindView(R.id.iv_product)
        ImageView mIvProduct;
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_product_sku)
        TextView mTvProductSku;
        @BindView(R.id.tv_product_storage)
        TextView mTvProductStorage;
        @BindView(R.id.tv_product_sale_price)
        TextView mTvProductSalePrice;
        @BindView(R.id.iv_operate_more)
        LinearLayout mIvOperateMore;
        @BindView(R.id.tv_multi_change_number)
        TextView mTvMultiEditNum;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void rotate(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0, 90f);
        animator.setDuration(250);
        animator.start();
    }

    private void rotate2(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 90f, 0);
        animator.setDuration(250);
        animator.start();
    }

    /**
     * The position passed on is the one captured when the row was bound.
     */
    public interface onActionListener {
        //0点击item  1批量修改库存
        void onAction(int type, int position);
    }

    public void setOnActionListener(SelectProductListAdapter.onActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }
}

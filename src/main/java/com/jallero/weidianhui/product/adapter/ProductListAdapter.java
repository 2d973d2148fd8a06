/*
 * Shows products in a RecyclerView, one row per ListBean, and turns row actions into callbacks.
 * onBindViewHolder fills each row from mData and switches between two modes. In edit mode a
 * checkbox is shown and its state is written back into the bean; in normal mode the operation
 * buttons are shown. Taps on the three operation buttons reach
 * ProductListViewHolder.onViewClicked. It blocks the action with a toast when the matching *_type
 * flag is "2", and otherwise reports a TYPE_ constant and an index to the onActionListener.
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
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.customutils.ProductManagerPop;
import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.text.MessageFormat;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {

    /**
     * The caller's list itself, not a copy; checkbox clicks write the selection state into these
     * beans.
     */
    private List<ProductManagerResponse.ListBean> mData;
    private Context mContext;
    /**
     * Chooses between checkbox selection and the per-row operation buttons.
     */
    private boolean isEdit;
    private final ProductManagerPop mProductManagerPop;
    private onActionListener mOnActionListener;
    private View.OnLongClickListener mOnLongClickListener;
    private OnCheckedClickListener mOnCheckedClickListener;
    /**
     * 0 代表改为上架或下架
     * 1 代表点击编辑进入
     * 2 代表修改价格
     * 3 代表修改预期库存
     */
    public static final int TYPE_UP_OR_DOWN = 0;
    public static final int TYPE_EDIT = 1;
    public static final int TYPE_EDIT_PRICE = 2;
    public static final int TYPE_EDIT_NUMBER = 3;

    public void setEdit(boolean edit) {
        // Returning early when the mode is unchanged avoids rebinding every row for nothing.
        if (edit == isEdit) {
            return;
        }
        isEdit = edit;
        // Every row has to be rebound because the mode changes which controls each row shows.
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public ProductListAdapter(List<ProductManagerResponse.ListBean> data, Context context) {
        mData = data;
        mContext = context;
        mProductManagerPop = new ProductManagerPop(context);
    }

    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_manager_list, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductListViewHolder holder, final int position) {
        // The spacer is visible only above the first row, which adds space at the top of the list.
        holder.mSpaceTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.mCbChecked.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.mIvOperateMore.setVisibility(!isEdit ? View.VISIBLE : View.GONE);

        ProductManagerResponse.ListBean listBean = mData.get(position);

        // Status 1 shows "禁用" and any other value shows "启用". The background depends separately on
        // status_type, where "1" picks cancle_btn_type and anything else picks cancle_btn_type1. A
        // null status_type, stock_type or price_type makes equals throw NullPointerException while
        // binding.
        holder.tvUpOrDown.setText(listBean.getStatus() == 1 ? "禁用" : "启用");
        holder.tvUpOrDown.setBackgroundResource(listBean.getStatus_type().equals("1") ? R.drawable.cancle_btn_type : R.drawable.cancle_btn_type1);

        holder.tvChangeNumber.setBackgroundResource(listBean.getStock_type().equals("1") ? R.drawable.cancle_btn_type : R.drawable.cancle_btn_type1);
        holder.tvChangePrice.setBackgroundResource(listBean.getPrice_type().equals("1") ? R.drawable.cancle_btn_type : R.drawable.cancle_btn_type1);

        ImageLoadUtil.loadImage(mContext, listBean.getImage(), holder.mIvProduct);
        holder.mTvProductName.setText(listBean.getGoods_name());
        // The price is concatenated with "" so FloatUtils.format receives its string form.
        holder.mTvProductSalePrice.setText(MessageFormat.format("售价：¥{0}", FloatUtils.format(listBean.getPrice() + "")));
        holder.mTvProductStorage.setText("库存：" + listBean.getEnable_number());
        holder.mTvProductSku.setText(MessageFormat.format("商品编码：{0}", listBean.getSku()));
        // The checkbox is restored from the bean because rows are recycled, and a reused CheckBox
        // still holds the previous item's state.
        holder.mCbChecked.setChecked(listBean.isSelected());

        // Each bind replaces the previous listener on the recycled CheckBox. isChecked is read
        // after the click has already toggled it, so it gives the new state.
        holder.mCbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).setSelected(holder.mCbChecked.isChecked());
                if (mOnCheckedClickListener != null) {
                    mOnCheckedClickListener.onCheckedClick(holder.mCbChecked.isChecked());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }


    private void rotate(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0, 90);
        animator.setDuration(250);
        animator.start();
    }

    private void rotate2(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 90, 0);
        animator.setDuration(250);
        animator.start();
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
        @BindView(R.id.tv_up_or_down)
        TextView tvUpOrDown;
        @BindView(R.id.tv_change_number)
        TextView tvChangeNumber;
        @BindView(R.id.tv_change_price)
        TextView tvChangePrice;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read once, when the holder is created. setOnLongClickListener must
            // therefore be called before rows are created; later calls do not reach existing
            // holders.
            itemView.setOnLongClickListener(mOnLongClickListener);
        }

        @OnClick({R.id.tv_up_or_down, R.id.tv_change_price, R.id.tv_change_number})
        public void onViewClicked(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and the position > 0 checks below reject it.
            int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.tv_up_or_down:
                    if (position > 0) {
                        // A status_type of "2" blocks the action with a toast; otherwise the
                        // listener, if one is set, is told about the action.
                        if (mData.get(position-1).getStatus_type().equals("2")){
                            MyToast.show("该商品被禁用，不允许修改");
                        }else {
                            if (mOnActionListener != null)
                                mOnActionListener.onAction(TYPE_UP_OR_DOWN, position - 1);
                        }

                    }
                    break;
                case R.id.tv_change_price:
                    if (position > 0) {
                        if (mData.get(position-1).getPrice_type().equals("2")){
                            MyToast.show("该商品被禁用，不允许修改");
                        }else {
                            if (mOnActionListener != null)
                                mOnActionListener.onAction(TYPE_EDIT_PRICE, position - 1);
                        }

                    }
                    break;
                case R.id.tv_change_number:
                    if (position > 0) {
                        if (mData.get(position-1).getStock_type().equals("2")){
                            MyToast.show("该商品被禁用，不允许修改");
                        }else {
                            if (mOnActionListener != null)
                                mOnActionListener.onAction(TYPE_EDIT_NUMBER, position - 1);
                        }
                    }
                    break;
            }
        }
    }

    public interface onActionListener {
        void onAction(int type, int position);
    }

    /**
     * The listener is read at click time, so it can be set or replaced after rows exist.
     */
    public void setOnActionListener(onActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    /**
     * Called with the new checkbox state after that state has been stored into the bean.
     */
    public void setOnCheckedClickListener(OnCheckedClickListener onCheckedClickListener) {
        mOnCheckedClickListener = onCheckedClickListener;
    }

    public interface OnCheckedClickListener {
        void onCheckedClick(boolean isCheck);
    }
}

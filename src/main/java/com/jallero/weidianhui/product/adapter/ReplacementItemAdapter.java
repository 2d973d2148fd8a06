/*
 * Shows order goods in a RecyclerView, one row per GoodsBean, with image, name, barcode, price and
 * edit count. Each row has a select button that hands the row's goods-info LinearLayout and
 * position to a listener. The listener's code may append views to that layout after its first
 * child. Because holders are recycled, swapAddedGoodsViews saves those extra children under the
 * position the holder is leaving and restores the ones saved for its new position. The map it uses
 * is shared by all holders, and the button label then reflects whether the row has extra children.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderDetailResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReplacementItemAdapter extends RecyclerView.Adapter<ReplacementItemAdapter.VHholder> {

    private List<OrderDetailResponse.GoodsBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Maps an adapter position to the views that sat after child 0 of that row's goods-info
     * layout. An entry is overwritten whenever a holder leaves that position and is never removed.
     */
    private final SparseArray<List<View>> mAddedGoodsViews = new SparseArray<>();

    public ReplacementItemAdapter(List<OrderDetailResponse.GoodsBean> list) {
        this.mData = list;
    }

    @Override
    public VHholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replacement_item, parent, false);
        VHholder vHholder = new VHholder(view);
        return vHholder;
    }

    @Override
    public void onBindViewHolder(final VHholder holder, final int position) {
        // This must run before the child count is checked below, because that count is only
        // meaningful once this position's saved views are back in the layout.
        swapAddedGoodsViews(holder, position);
        Glide.with(holder.itemView.getContext()).load(mData.get(position).getGoods_image()).into(holder.mIvProductIcon);
        holder.mTvGoodsName.setText(mData.get(position).getGoods_name());
        holder.mTvGoodsXh.setText(MessageFormat.format("商品条码：{0}", mData.get(position).getUpc()));
        holder.mTvItemPrice.setText(MessageFormat.format("¥{0}", mData.get(position).getGoods_price()));
        holder.mTvItemAmount.setText(MessageFormat.format("X{0}", mData.get(position).getEditNumber()));
        holder.mTvGoodsXh.setText(MessageFormat.format("商品条码：{0}", mData.get(position).getUpc()));
        // More than one child means views were added after the first one. The label then offers to
        // choose again rather than to choose for the first time.
        if (holder.mLlItemGoodsInfo.getChildCount() > 1) {
            holder.mTvItemSelected.setText("重新选择");
        } else {
            holder.mTvItemSelected.setText("选择商品");
        }
        // The listener field is read when the button is clicked, so a listener set after binding
        // still gets the click. The position is the one captured at bind time.
        holder.mTvItemSelected.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.mLlItemGoodsInfo,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Example: a holder last bound to position 3 holds children [info, A, B] and is now bound to
     * position 5. A and B are saved under 3 and removed from the layout, then any views saved
     * under 5 are detached from their parent and appended.
     */
    private void swapAddedGoodsViews(VHholder holder, int position) {
        LinearLayout layout = holder.mLlItemGoodsInfo;
        // Only a holder that was never bound has NO_POSITION, and it has nothing to save.
        if (holder.mBoundPosition != RecyclerView.NO_POSITION) {
            List<View> added = new ArrayList<>();
            // The loop starts at 1, so child 0, the layout's own content, is never saved or
            // removed.
            for (int i = 1; i < layout.getChildCount(); i++) {
                added.add(layout.getChildAt(i));
            }
            mAddedGoodsViews.put(holder.mBoundPosition, added);
        }
        if (layout.getChildCount() > 1) {
            layout.removeViews(1, layout.getChildCount() - 1);
        }
        List<View> restored = mAddedGoodsViews.get(position);
        if (restored != null) {
            for (View v : restored) {
                // A saved list can still hold views that another holder is showing. A view may
                // have only one parent, so each one is detached first; otherwise addView would
                // throw.
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                layout.addView(v);
            }
        }
        // This records the position, so the next bind knows under which key to save this row's
        // added views.
        holder.mBoundPosition = position;
    }

    class VHholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_icon)
        ImageView mIvProductIcon;
        @BindView(R.id.ll_iv_layout)
        LinearLayout mLlIvLayout;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_xh)
        TextView mTvGoodsXh;
        @BindView(R.id.ll_item_goods_info)
        LinearLayout mLlItemGoodsInfo;
        @BindView(R.id.tv_item_price)
        TextView mTvItemPrice;
        @BindView(R.id.tv_item_amount)
        TextView mTvItemAmount;
        @BindView(R.id.tv_item_selected)
        TextView mTvItemSelected;
        /**
         * Position this holder was last bound to, or NO_POSITION before its first bind.
         */
        int mBoundPosition = RecyclerView.NO_POSITION;

        public VHholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The handler receives the goods-info layout so it can add views to it. swapAddedGoodsViews
     * then keeps those views per position.
     */
    public interface OnItemClickListener{
        void onItemClick(LinearLayout goodsInfoLinaerLayout,int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}

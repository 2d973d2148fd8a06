/*
 * Shows a list of orders in a RecyclerView, one card per order, whose status text and three step
 * buttons depend on a single order type set for the whole list through setType. When the data list
 * is null or empty, getItemCount reports one item and switches the adapter into empty mode, so
 * getItemViewType and onCreateViewHolder produce a placeholder row instead. Each order card embeds
 * a list of the order's goods, held by its holder. Step clicks are passed to an outside
 * OnButtonClickListener as a (type, position) pair, except step 3 under type 4, which opens a
 * bar-code bottom sheet for the order id.
 */
package com.jallero.weidianhui.product.galileo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityOrderAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list as is, so rows show whatever that list holds at the
     * next bind.
     */
    private List<GalileoOrderResponse.DataBean> mData;
    private Context mContext;
    /**
     * Selected by setType and defaults to 1; onBindViewHolder handles values 1 to 6, and the
     * step-3 click acts only for 3 and 4.
     */
    private int mOrderType = 1;
    /**
     * Recomputed by getItemCount on each call and also set by setEmpty; while true, every position
     * gets the empty view type and binding is skipped.
     */
    private boolean isShowEmpty = false;
    private OnButtonClickListener mOnButtonClickListener;
    /**
     * Built once per adapter and reused for every bar-code click.
     */
    private final BarCodeDialog mBarCodeDialog;
    /**
     * -1 keeps the placeholder type apart from the default type 0 that super.getItemViewType
     * returns for order rows.
     */
    private static final int TYPE_EMPTY_VIEW = -1;//判断显示HOLDER的标志

    ActivityOrderAdapter(Context context, List<GalileoOrderResponse.DataBean> data) {
        mContext = context;
        mData = data;
        mBarCodeDialog = new BarCodeDialog(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_empty, parent, false);
            holder = new MyEmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_order, parent, false);
            holder = new AOViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The placeholder has no views to fill, and skipping here also keeps mData.get from
        // running on an empty or null list.
        if (!isShowEmpty) {
            final GalileoOrderResponse.DataBean dataBean = mData.get(position);
            AOViewHolder viewHolder = (AOViewHolder) holder;
            // Holders are recycled across orders, so the goods list is cleared and refilled in
            // place before the inner adapter is notified; without the clear, goods from the
            // previously bound order would stay in the card.
            viewHolder.bean.clear();
            viewHolder.bean.addAll(dataBean.getGoods());
            viewHolder.mAdapter.notifyDataSetChanged();
            // Each case sets only some of the views; any view state a case leaves untouched keeps
            // whatever the holder's previous binding set. For example, type 5 changes only the
            // status text and the bottom bar.
            switch (mOrderType) {
                case 1:
                    viewHolder.mTvStep1.setEnabled(true);
                    viewHolder.mTvStep2.setEnabled(false);
                    viewHolder.mTvStep3.setEnabled(false);
                    viewHolder.mTvOrderStatus.setText("待抢单");
                    viewHolder.mTvStep3.setText("3达达扫描");
                    viewHolder.mTvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mTvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mVBottom.setVisibility(View.VISIBLE);
                    viewHolder.mLLBottom.setVisibility(View.VISIBLE);
                    // Type 1 with enable 0 leaves all three steps disabled; any other enable value
                    // keeps step 1 enabled.
                    if (dataBean.getEnable() == 0) {
                        viewHolder.mTvStep1.setEnabled(false);
                    }
                    break;
                case 2:
                    viewHolder.mTvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mTvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mTvStep1.setEnabled(false);
                    viewHolder.mTvStep2.setEnabled(true);
                    viewHolder.mTvStep3.setEnabled(false);
                    viewHolder.mTvOrderStatus.setText("备货中");
                    viewHolder.mTvStep3.setText("3达达扫描");
                    viewHolder.mVBottom.setVisibility(View.VISIBLE);
                    viewHolder.mLLBottom.setVisibility(View.VISIBLE);
                    break;
                case 3: {
                    viewHolder.mTvStep1.setEnabled(false);
                    viewHolder.mTvStep2.setEnabled(false);
                    viewHolder.mTvStep3.setEnabled(false);
                    String status = dataBean.getStatus();
                    // With a non-empty status only step 3 stays visible and enabled. It is
                    // labelled for REFUSE or RESTORE; any other non-empty status keeps the label
                    // from the previous bind. An empty status hides the whole bottom bar.
                    if (!TextUtils.isEmpty(status)) {
                        viewHolder.mTvStep1.setVisibility(View.INVISIBLE);
                        viewHolder.mTvStep2.setVisibility(View.INVISIBLE);
                        viewHolder.mIvStep1.setVisibility(View.INVISIBLE);
                        viewHolder.mIvStep2.setVisibility(View.INVISIBLE);
                        viewHolder.mTvStep3.setEnabled(true);
                        viewHolder.mVBottom.setVisibility(View.VISIBLE);
                        viewHolder.mLLBottom.setVisibility(View.VISIBLE);
                        if ("REFUSE".equals(status)) {
                            viewHolder.mTvStep3.setText("拒收到店");
                        } else if ("RESTORE".equals(status)) {
                            viewHolder.mTvStep3.setText("再投到店");
                        }
                    } else {
                        viewHolder.mVBottom.setVisibility(View.GONE);
                        viewHolder.mLLBottom.setVisibility(View.GONE);
                    }
                    viewHolder.mTvOrderStatus.setText("已发货");
                    break;
                }
                case 4:
                    viewHolder.mTvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep1.setVisibility(View.VISIBLE);
                    viewHolder.mIvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mTvStep2.setVisibility(View.VISIBLE);
                    viewHolder.mTvStep1.setEnabled(false);
                    viewHolder.mTvStep2.setEnabled(false);
                    viewHolder.mTvStep3.setEnabled(true);
                    viewHolder.mTvOrderStatus.setText("备货完成");
                    viewHolder.mTvStep3.setText("3达达扫描");
                    viewHolder.mVBottom.setVisibility(View.VISIBLE);
                    viewHolder.mLLBottom.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mTvOrderStatus.setText("");
                    viewHolder.mVBottom.setVisibility(View.GONE);
                    viewHolder.mLLBottom.setVisibility(View.GONE);
                    break;
                case 6:
                    viewHolder.mTvStep1.setEnabled(false);
                    viewHolder.mTvStep2.setEnabled(false);
                    viewHolder.mTvStep3.setEnabled(false);
                    viewHolder.mTvOrderStatus.setText("已取消");
                    viewHolder.mVBottom.setVisibility(View.GONE);
                    viewHolder.mLLBottom.setVisibility(View.GONE);
                    break;
            }
            // Listeners are replaced on every bind and capture the position and order of this
            // bind, so a click reports the position at which the holder was last bound.
            viewHolder.mTvStep1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onClick(0, position);
                    }
                }
            });
            viewHolder.mTvStep2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onClick(1, position);
                    }
                }
            });
            viewHolder.mTvStep3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 4 opens the bar-code sheet for this order's id. Type 3 reports code 2
                    // for REFUSE and 3 for RESTORE. Every other type, or any other status, does
                    // nothing.
                    if (mOrderType == 4) {
                        mBarCodeDialog.show(dataBean.getOrder_id());
                    } else if (mOrderType == 3) {
                        String status = dataBean.getStatus();
                        if ("REFUSE".equals(status)) {
                            mOnButtonClickListener.onClick(2, position);
                        } else if ("RESTORE".equals(status)) {
                            mOnButtonClickListener.onClick(3, position);
                        }
                    }
                }
            });
            viewHolder.mTvOrderNumber.setText(dataBean.getOrder_id());
        }
    }

    /**
     * The flag set here lasts only until getItemCount next runs, because that method resets it
     * from mData.
     */
    public void setEmpty(boolean isEmpty) {
        isShowEmpty = isEmpty;
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // A single flag decides the type for all positions, so the list is either entirely
        // placeholder or entirely order cards.
        return isShowEmpty ? TYPE_EMPTY_VIEW : super.getItemViewType(position);

    }

    void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * No notify call is made here, so rows already on screen keep the old type's layout until they
     * are rebound.
     */
    public void setType(int type) {
        mOrderType = type;
    }

    @Override
    public int getItemCount() {
        int count;
        // A null or empty list gives a count of 1 for the placeholder, while a list of 5 orders
        // gives 5. The flag set alongside the count drives getItemViewType and onBindViewHolder.
        if (mData == null || mData.size() == 0) {
            isShowEmpty = true;
            count = 1;
        } else {
            isShowEmpty = false;
            count = mData == null ? 0 : mData.size();
        }
        return count;
    }

    /**
     * Holds one order card's views, bound by id through ButterKnife, along with the card's own
     * goods list and inner adapter.
     */
    static class AOViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gray_header)
        View mGrayHeader;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.lv_product)
        MyListView mLvProduct;
        @BindView(R.id.tv_step_1)
        TextView mTvStep1;
        @BindView(R.id.tv_step_2)
        TextView mTvStep2;
        @BindView(R.id.tv_step_3)
        TextView mTvStep3;
        @BindView(R.id.ll_bottom)
        LinearLayout mLLBottom;
        @BindView(R.id.v_bottom)
        View mVBottom;
        @BindView(R.id.iv_step_1)
        ImageView mIvStep1;
        @BindView(R.id.iv_step_2)
        ImageView mIvStep2;

        /**
         * The holder owns this list and shares it by reference with mAdapter, which is why
         * onBindViewHolder refills it rather than replacing it.
         */
        private List<GalileoOrderResponse.DataBean.GoodsBean> bean;
        private ActivityOrderProductAdapter mAdapter;

        AOViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bean = new ArrayList<>();
            mAdapter = new ActivityOrderProductAdapter(itemView.getContext(), bean);
            mLvProduct.setAdapter(mAdapter);
            // The inner goods list is disabled and unfocusable so its rows take no clicks or focus
            // inside the card.
            mLvProduct.setEnabled(false);
            mLvProduct.setFocusable(false);
        }
    }

    private class MyEmptyViewHolder extends RecyclerView.ViewHolder {
        MyEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Codes sent by the adapter: 0 for step 1, 1 for step 2, 2 for a REFUSE order's step 3 and 3
     * for a RESTORE order's step 3. The position is the one captured at bind time.
     */
    interface OnButtonClickListener {
        void onClick(int type, int position);
    }
}

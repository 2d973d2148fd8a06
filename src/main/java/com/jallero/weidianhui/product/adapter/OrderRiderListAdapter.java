/*
 * Switches between two modes depending on whether the list is null or empty. With orders, each
 * position is a RiderViewHolder card. Without orders, the adapter reports one placeholder row of
 * its own view type, or none after setShowEmpty(false). The placeholder text is chosen by mStatus
 * from OrderNullContent, loaded once in the constructor. The setters only change fields; the
 * caller must notify the adapter for the screen to update.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.RiderOrderListResponse.ListBean;
import com.jallero.weidianhui.utils.ImageLoadUtil;

import java.util.List;

/**
 * Orders of a rider: one card per order with its action button (button_name), whose tap goes to the
 * listener with button_status and order_id. An empty list shows one placeholder row whose text is
 * R.array.OrderNullContent[status], unless the placeholder is turned off.
 */
public class OrderRiderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A negative type cannot clash with the 0 used for order cards.
     */
    private static final int TYPE_EMPTY_VIEW = -1;
    private Context mContext;
    private List<ListBean> mData;
    private onButtonClickListener mListener;
    /**
     * True by default, so an empty list shows the placeholder unless it is turned off.
     */
    private boolean isShowEmpty = true;
    private String[] mNullContent;
    /**
     * Index into mNullContent; it must be below the array's length, or binding the placeholder
     * throws.
     */
    private int mStatus;

    public OrderRiderListAdapter(Context context, List<ListBean> data) {
        mContext = context;
        mData = data;
        // Loaded once; a status of 2 shows the third string of the array.
        mNullContent = context.getResources().getStringArray(R.array.OrderNullContent);
    }

    public void setListener(onButtonClickListener listener) {
        mListener = listener;
    }

    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    /**
     * Picks the placeholder text; takes effect on the next bind.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    private boolean isEmpty() {
        return mData == null || mData.size() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness, not on position, since an empty list has at most the
        // single placeholder row.
        return isEmpty() ? TYPE_EMPTY_VIEW : 0;
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            // One row for the placeholder, or zero to show nothing at all.
            return isShowEmpty ? 1 : 0;
        }
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY_VIEW) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // placeholder view, which needs no fields.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_order_empty, parent, false)) {
            };
        }
        return new RiderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_rider_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder that is not a card is the placeholder. Its text is reset on each bind, so a
        // new status shows once the adapter is notified.
        if (!(viewHolder instanceof RiderViewHolder)) {
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_null_content)).setText(mNullContent[mStatus]);
            return;
        }
        RiderViewHolder holder = (RiderViewHolder) viewHolder;
        // A new listener is set on every bind, replacing the one for the holder's previous order,
        // so a tap always reports the order currently shown.
        final ListBean bean = mData.get(position);
        ImageLoadUtil.loadImage(mContext, bean.getApp_logo(), holder.mIvLogo);
        // A day sequence of 12 shows as #12.
        holder.mTvSequence.setText("#" + bean.getDay_sequence());
        holder.mTvStatus.setText(bean.getStatus_name());
        holder.mTvSendTime.setText("送达时间：" + bean.getSend_time());
        holder.mTvMall.setText("取货：" + bean.getMall_name() + "\n" + bean.getMall_address());
        holder.mTvDeliver.setText("送货：" + bean.getDeliver_name() + " " + bean.getDeliver_mobile() + "\n" + bean.getDeliver_address());
        holder.mTvSendFee.setText("配送费：¥" + bean.getSend_fee());
        // A null or empty button name hides the button. Otherwise it is set back to VISIBLE, which
        // a recycled card may need.
        holder.mTvButton.setVisibility(TextUtils.isEmpty(bean.getButton_name()) ? View.GONE : View.VISIBLE);
        holder.mTvButton.setText(bean.getButton_name());
        holder.mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while no listener is set do nothing.
                if (mListener != null) {
                    mListener.onButtonClick(bean.getButton_status(), bean.getOrder_id());
                }
            }
        });
    }

    public interface onButtonClickListener {
        void onButtonClick(int button_status, String order_id);
    }

    static class RiderViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvLogo;
        TextView mTvSequence;
        TextView mTvStatus;
        TextView mTvSendTime;
        TextView mTvMall;
        TextView mTvDeliver;
        TextView mTvSendFee;
        TextView mTvButton;

        RiderViewHolder(View itemView) {
            super(itemView);
            mIvLogo = (ImageView) itemView.findViewById(R.id.iv_rider_logo);
            mTvSequence = (TextView) itemView.findViewById(R.id.tv_rider_sequence);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_rider_status);
            mTvSendTime = (TextView) itemView.findViewById(R.id.tv_rider_send_time);
            mTvMall = (TextView) itemView.findViewById(R.id.tv_rider_mall);
            mTvDeliver = (TextView) itemView.findViewById(R.id.tv_rider_deliver);
            mTvSendFee = (TextView) itemView.findViewById(R.id.tv_rider_send_fee);
            mTvButton = (TextView) itemView.findViewById(R.id.tv_rider_button);
        }
    }
}

/*
 * Lists a store's channels and turns each one's status into two texts. Status 1 shows the channel
 * as open with a pause action. Any other value shows it as paused with a start action. The adapter
 * only reports which row was tapped; changing the status and rebinding are left to the listener.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.BusinessEditResponse;

import java.util.List;

/**
 * Sales channels of one store (BusinessEditActivity): name, business state and the action that
 * would change it (status 1 = open, so "暂停营业"; otherwise "开始营业"). A tap on a row goes to the
 * OnClick listener with its position.
 */
public class MallEditAdapter extends RecyclerView.Adapter<MallEditAdapter.MallEditViewHolder> {
    private Context mContext;
    /**
     * May be null, which gives no rows.
     */
    private List<BusinessEditResponse.DataBean> mData;
    private OnClick mOnClick;

    public MallEditAdapter(Context context, List<BusinessEditResponse.DataBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public MallEditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MallEditViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(MallEditViewHolder holder, int position) {
        BusinessEditResponse.DataBean bean = mData.get(position);
        // Only status 1 counts as open; for example, status 0 and status 2 both show 已暂停 and offer
        // 开始营业.
        boolean open = bean.getStatus() == 1;
        holder.mTvName.setText(bean.getChannel_name());
        holder.mTvStatus.setText(open ? "营业中" : "已暂停");
        holder.mTvOperate.setText(open ? "暂停营业" : "开始营业");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnClick {
        /**
         * Receives the adapter position of the tapped row, an index into the list passed to the
         * constructor.
         */
        void onClick(int position);
    }

    class MallEditViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvStatus;
        TextView mTvOperate;

        MallEditViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_channel_name);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_channel_status);
            mTvOperate = (TextView) itemView.findViewById(R.id.tv_channel_operate);
            // The whole row reacts to taps, not just the operate text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips taps when no listener is set or when the row's position is
                    // NO_POSITION, as for a row being removed.
                    if (mOnClick != null && position != RecyclerView.NO_POSITION) {
                        mOnClick.onClick(position);
                    }
                }
            });
        }
    }
}

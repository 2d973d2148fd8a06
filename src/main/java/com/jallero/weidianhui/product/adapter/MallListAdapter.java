/*
 * Shows malls in a `RecyclerView`, one name per row. A click on a row opens the business edit
 * screen for that mall. The list passed in is used directly, so the caller's changes show after a
 * notify.
 */
package com.jallero.weidianhui.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.activity.BusinessEditActivity;
import com.jallero.weidianhui.response.MallListResponse;

import java.util.ArrayList;
import java.util.List;

public class MallListAdapter extends RecyclerView.Adapter<MallListAdapter.MallViewHolder> {
    /**
     * The empty list here is replaced in the constructor by the caller's list.
     */
    private List<MallListResponse.ListBean> mData = new ArrayList<>();
    private Context context;

    public MallListAdapter(List<MallListResponse.ListBean> mData,Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_mall_lists, parent, false);
        return new MallViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(MallViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        // The name is bound on every bind, so recycled holders show the new row's name.
        holder.tvMallName.setText(mData.get(position).getName());

        // A new listener is attached on every bind, replacing the one a recycled holder had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and name are sent as strings under "mall_id" and "mall_name"; a null name
                // becomes "null" through string concatenation.
                Intent intent = new Intent(context, BusinessEditActivity.class);
                intent.putExtra("mall_id",mData.get(position).getId()+"");
                intent.putExtra("mall_name",mData.get(position).getName()+"");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mall_name)
        TextView tvMallName;
        public MallViewHolder(View itemView) {
            super(itemView);
            // Fills `tvMallName` from the row view through the ButterKnife binding.
            ButterKnife.bind(this,itemView);
        }
    }

}

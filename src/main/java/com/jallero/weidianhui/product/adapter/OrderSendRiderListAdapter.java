/*
 * Lists riders in a RecyclerView, one text line per rider, and tracks a single highlighted row.
 * Tapping a row stores its position and redraws the whole list. The chosen row then takes the
 * primary colour and every other row turns black. getPosition lets callers read the choice.
 */
package com.jallero.weidianhui.product.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.RiderSendResponse;

import java.util.List;

public class OrderSendRiderListAdapter extends RecyclerView.Adapter<OrderSendRiderListAdapter.RiderList> {
    /**
     * The highlighted row is the first one by default, even before any tap.
     */
    int position=0;
    Context context;
    List<RiderSendResponse.ListBean> mData;
    public OrderSendRiderListAdapter(Context c,List<RiderSendResponse.ListBean> mData){
        context=c;
        this.mData=mData;
    }
    public void setSelectPosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }
    public int getPosition(){
        return position;
    }

    @Override
    public RiderList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_rider_info_item,parent,false);
        return new RiderList(view);
    }

    @Override
    public void onBindViewHolder(RiderList holder, @SuppressLint("RecyclerView") final int position) {
        RiderSendResponse.ListBean riderSendResponse=mData.get(position);
        // A new listener is set on every bind so that it captures the position this holder is
        // bound to now. Using that final parameter is what the SuppressLint annotation covers.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
            }
        });
        // Both branches set a colour, because a recycled holder could still carry the highlight
        // from another row.
        if(this.position==position){
            holder.platform_text.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.platform_text.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Name, phone and order count are joined by single spaces. An is_on_store value of 1 shows
        // the in-store label, and any other value shows the left-store label.
        holder.platform_text.setText(riderSendResponse.getRider_name()+" "+riderSendResponse.getRider_mobile()+" "+riderSendResponse.getOrder_num()+" "+(riderSendResponse.getIs_on_store()==1?"在店":"离店"));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    class RiderList extends RecyclerView.ViewHolder{
        @BindView(R.id.platform_text)
        TextView platform_text;
        public RiderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Supplies a wheel picker's rows from a list of strings. Each row is inflated fresh and shows its
 * string in black. The adapter also keeps a selected index that callers set and read back.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class OrderReplyAdapter extends BaseWheelAdapter<String> {
    Context context;
    /**
     * Starts at the first entry. bindView never reads it, so it only records what callers set.
     */
    int position=0;
    List<String> mData;
    public OrderReplyAdapter(Context context){
        this.context=context;
    }
    public OrderReplyAdapter(Context context,List<String> express){
        this.context=context;
        this.mData=express;
    }
    public void setSelectPosition(int position){
        // The refresh redraws the wheel rows after the index changes.
        this.position=position;
        notifyDataSetChanged();
    }
    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_platform_info_item,parent,false);
        TextView platform_text=(TextView) view.findViewById(R.id.platform_text);
        platform_text.setTextColor(context.getResources().getColor(R.color.black));
        // Relies on mData, which only the two-argument constructor sets.
        platform_text.setText(mData.get(position));
        return view;
    }
    public int getSelectPosition(){
        return position;
    }
}

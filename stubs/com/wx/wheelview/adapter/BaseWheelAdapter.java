// Stand-in for WheelView's BaseWheelAdapter (com.wx.wheelview): a small replacement written for
// this project, with only what the app calls. Rows come from bindView with a data index; in loop
// mode the list repeats the data many times over.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    /** Rows shown in loop mode: the data repeated this many times. */
    public static final int LOOP_TIMES = 1000;

    protected List<T> mList;
    private boolean mLoop;

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        notifyDataSetChanged();
    }

    private int dataSize() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getCount() {
        return mLoop ? dataSize() * LOOP_TIMES : dataSize();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position % dataSize());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position % dataSize(), convertView, parent);
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}

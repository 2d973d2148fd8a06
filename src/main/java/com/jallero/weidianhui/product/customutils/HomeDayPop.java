/*
 * Shows a dropdown list of strings and reports the position of the tapped row to a listener. While
 * the popup is open, the host activity's window is dimmed, and the overridden dismiss restores
 * full opacity. Tapping a row or the ll_content view closes the popup. setData swaps the rows in
 * place in the list the adapter was built on.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeDayPop extends BasePopupWindow {

    private final View contentView;
    private SimpleAdapter<String> mSimpleAdapter;
    private RecyclerView mListView;
    /**
     * The adapter was built on this list instance; setData refills it instead of replacing it, so
     * the adapter keeps seeing the current rows.
     */
    List<String> mData;
    private OnItemClickListener mOnItemClickListener;
    private String dayString="今天";

    public int getType() {
        return type;
    }

    private int type;

    private boolean change=false;

    public String getDayString() {
        return dayString;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }

    private Activity mActivity;

    public HomeDayPop(Activity context) {
        super(context);
        mActivity = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_day, null);
        setContentView(contentView);
        initSetting();
    }

    private void initSetting() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.DayPopAnimation);
        setOutsideTouchable(true);
        initView();
    }

    private void initView() {
        mListView = (RecyclerView) contentView.findViewById(R.id.listview);
        contentView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mData = new ArrayList<>();
        mSimpleAdapter = new SimpleAdapter<String>(mActivity, mData, R.layout.item_pop_list) {
            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                holder.findTextView(R.id.tv_item).setText(mData.get(position));
            }
        };
        mSimpleAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The listener is optional; the popup closes after a tap whether or not one is
                // set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                dismiss();
            }
        });
        mListView.setLayoutManager(new Mylayout(mActivity));
        mListView.setAdapter(mSimpleAdapter);



    }

    public void setData(List<String> data) {
        mData.clear();
        // Copies the given rows, so later changes to the caller's list only show after another
        // setData; a null argument throws in addAll.
        mData.addAll(data);
        mSimpleAdapter.notifyDataSetChanged();
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dims the whole activity window to 70% opacity while the popup is open, using the
        // activity passed to the constructor.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after every call to this method, including the one made after a
        // row tap.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        mActivity.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}

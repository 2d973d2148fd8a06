/*
 * Shows a dropdown list of strings anchored under a view, dims the host activity's window while it
 * is open, and reports the tapped row's position to an optional listener. The constructor inflates
 * the layout. initSetting then configures the window, and initView builds the adapter over the
 * shared mData list, so setData only has to refill that list and notify the adapter. The
 * overridden dismiss restores full window opacity, and both a row tap and a tap on the content
 * area go through it.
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

public class AnalysisDayPop extends BasePopupWindow {


    /**
     * Kept so that showAsDropDown and dismiss can change the activity window's alpha.
     */
    private Activity mActivity;
    private View contentView;
    private RecyclerView mListView;
    private SimpleAdapter<String> mSimpleAdapter;
    /**
     * Backing list owned by this popup. The adapter reads it by reference, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<String> mData;
    private OnItemClickListener mOnItemClickListener;

    private int type;

    public AnalysisDayPop(Activity context) {
        super(context);
        this.mActivity = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_day, null);
        setContentView(contentView);
        initSetting();
    }

    /**
     * Nothing here reassigns it, so getDayString returns this initial value.
     */
    private String dayString = "今天";
    /**
     * Plain flag for callers, set through setChange and read through isChange. It has no effect on
     * the popup itself.
     */
    private boolean change = false;
    public String getDayString() {
        return dayString;
    }
    public void setChange(boolean change){
        this.change=change;
    }
    public boolean isChange(){return change;}
    public int getType(){return type;}

    /**
     * 初始化设置
     */
    private void initSetting() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the focusable, outside-touchable popup closes when
        // the user taps outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.AnalysisPopAnimation);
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
            public void onBindViewHolder(SimpleViewHolder holder, final int position) {
                holder.findTextView(R.id.tv_item).setText(mData.get(position));
            }
        };
        mSimpleAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is optional. With none set, a tap still closes the popup.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                dismiss();
            }
        });
        mListView.setLayoutManager(new Mylayout(mActivity));
        mListView.setAdapter(mSimpleAdapter);
    }

    /**
     * Replaces the rows by copying into mData. A null list makes addAll throw a
     * NullPointerException.
     */
    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        mSimpleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Dims the whole activity window to 70% opacity after the popup is shown. dismiss sets it
        // back to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

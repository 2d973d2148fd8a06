/*
 * Horizontal tab strip built on a RecyclerView that snaps tabs to the start edge. Each tab is
 * sized so that a set number of tabs plus half of one more fit the width. The view inflates its
 * own layout, binds the RecyclerView and wraps a CustomTabLayoutAdapter around a list it owns.
 * setData copies into that list, while selection, indicator display and click handling go to the
 * adapter, and new tab widths go to the adapter whenever the view's size changes.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.CustomTabLayoutAdapter;
import com.jallero.weidianhui.utils.GravitySnapHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends FrameLayout {

    @BindView(R.id.rv_tab_content)
    RecyclerView mRvTabContent;

    /**
     * The adapter shares this list by reference, so setData refills it in place rather than
     * replacing it.
     */
    private List<CustomTabLayoutAdapter.CustomTabBean> mData = new ArrayList<>();

    private CustomTabLayoutAdapter mAdapter;

    private LinearLayoutManager mLayout;

    private int mWidth;

    public CustomTabLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab_layout, this, true);
        ButterKnife.bind(this);
        mAdapter = new CustomTabLayoutAdapter(getContext(), mData);
        mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvTabContent.setLayoutManager(mLayout);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(mRvTabContent);
        mRvTabContent.setAdapter(mAdapter);
    }

    /**
     * Read only in onSizeChanged and setCheckedPosition, so a new count affects tab widths at the
     * next size change, not at once.
     */
    private int mVisibleItemCount = 4;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a width of 1080 px and 4 visible tabs, each tab gets (int) (1080 / 4.5) = 240 px.
        mWidth = getMeasuredWidth();
        // leave half an item visible to hint that the tabs scroll
        mAdapter.setItemWidth((int) (mWidth / (mVisibleItemCount + 0.5)));

    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
    }

    public void setData(List<CustomTabLayoutAdapter.CustomTabBean> list) {
        // A null list is ignored and the current tabs stay; an empty list removes all tabs.
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void clearCheck() {
        // Passes -1, which is not a valid tab position, as the selection.
        mAdapter.setSelectedPosition(-1);
    }

    public void setOnItemClickListener(CustomTabLayoutAdapter.OnItemClickListener onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setNumber(int number, int position) {
        // Updates only the bean, so call notifyDataSetChanged afterwards to redraw. A position
        // outside the list throws IndexOutOfBoundsException.
        mData.get(position).setMsgNumber(number);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void setCheckedPosition(int position) {
        mAdapter.setSelectedPosition(position);
        // A position past the first visible block scrolls to the last tab; otherwise, a position
        // below size minus the visible count scrolls back to the first. With 4 visible and 10
        // tabs, position 5 scrolls to 9 and position 2 to 0; with 6 tabs, positions 2 and 3 leave
        // the scroll as it is.
        if (position > getVisibleItemCount() - 1) {
            scrollToPosition(mData.size() - 1);
        } else if (position < mData.size() - getVisibleItemCount()) {
            scrollToPosition(0);
        }
    }

    public void scrollToPosition(int position) {
       // Animates the scroll instead of jumping.
       mRvTabContent.smoothScrollToPosition(position);
    }

    public void setShowIndicator(boolean showIndicator) {
        mAdapter.setShowItemIndicator(showIndicator);
    }

    public int getVisibleItemCount() {
        return mVisibleItemCount;
    }
}

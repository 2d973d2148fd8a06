// Stand-in for WheelView (com.wx.wheelview): a small replacement written for this project, with
// only what the app calls. A vertical list of wheelSize rows whose centre row is the selection;
// a scroll snaps to the nearest row and a tap selects the tapped row.
package com.wx.wheelview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;
import java.util.WeakHashMap;

public class WheelView<T> extends ListView {

    public static class WheelViewStyle {
        /** Text size in sp; the rows of this app set their own, so it is not applied. */
        public int textSize;
        /** Colour of the two lines around the selected row; 0 draws none. */
        public int holoBorderColor = 0xFFDDDDDD;
        /** Text colour of the selected row; 0 keeps the row's own colour. */
        public int selectedTextColor;
        public float selectedTextZoom = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private BaseWheelAdapter<T> mWheelAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;
    private int mWheelSize = 3;
    private boolean mLoop;
    /** List position of the selected row. */
    private int mSelection;
    private int mItemHeight;
    private final Paint mPaint = new Paint();
    private final WeakHashMap<TextView, ColorStateList> mColors = new WeakHashMap<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        invalidateViews();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mWheelAdapter != null) {
            int index = getCurrentPosition();
            mWheelAdapter.setLoop(loop);
            select(start() + Math.max(index, 0));
        }
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mItemHeight = 0;
        adapter.setLoop(mLoop);
        setAdapter(adapter);
        select(start());
    }

    public void setWheelData(List<T> list) {
        mWheelAdapter.setData(list);
        mItemHeight = 0;
        select(start());
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Index in the data of the selected row, -1 when there is no data. */
    public int getCurrentPosition() {
        int size = size();
        return size == 0 ? -1 : mSelection % size;
    }

    public T getSelectionItem() {
        return size() == 0 ? null : mWheelAdapter.getItem(mSelection);
    }

    private int size() {
        return mWheelAdapter == null || mWheelAdapter.getCount() == 0 ? 0
                : mLoop ? mWheelAdapter.getCount() / BaseWheelAdapter.LOOP_TIMES : mWheelAdapter.getCount();
    }

    /** In loop mode the wheel starts in the middle of the repeats, on data index 0. */
    private int start() {
        return mLoop ? size() * (BaseWheelAdapter.LOOP_TIMES / 2) : 0;
    }

    private void select(int position) {
        if (size() == 0) {
            return;
        }
        boolean changed = position != mSelection;
        mSelection = position;
        setSelectionFromTop(position, 0);
        invalidateViews();
        if (changed && mListener != null) {
            mListener.onItemSelected(getCurrentPosition(), getSelectionItem());
        }
    }

    private void snap() {
        int centre = getHeight() / 2, best = -1, bestDist = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int d = Math.abs((c.getTop() + c.getBottom()) / 2 - centre);
            if (d < bestDist) {
                bestDist = d;
                best = getFirstVisiblePosition() + i;
            }
        }
        if (best >= 0) {
            select(best);
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        select(position);
        return super.performItemClick(view, position, id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mItemHeight == 0 && size() > 0) {
            View row = mWheelAdapter.getView(0, null, this);
            ViewGroup.LayoutParams lp = row.getLayoutParams();
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            row.measure(unspecified, lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified);
            mItemHeight = row.getMeasuredHeight();
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mItemHeight * mWheelSize;
        // Padding of half the remaining height lets the first and last rows reach the centre.
        int pad = Math.max(0, (height - mItemHeight) / 2);
        if (getPaddingTop() != pad || getPaddingBottom() != pad) {
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = getFirstVisiblePosition() + i == mSelection;
            View child = getChildAt(i);
            float zoom = selected ? mStyle.selectedTextZoom : 1f;
            child.setScaleX(zoom);
            child.setScaleY(zoom);
            TextView tv = findText(child);
            if (tv != null) {
                if (!mColors.containsKey(tv)) {
                    mColors.put(tv, tv.getTextColors());
                }
                ColorStateList colors = selected && mStyle.selectedTextColor != 0
                        ? ColorStateList.valueOf(mStyle.selectedTextColor) : mColors.get(tv);
                if (!colors.equals(tv.getTextColors())) {
                    tv.setTextColor(colors);
                }
            }
        }
        super.dispatchDraw(canvas);
        if (mStyle.holoBorderColor != 0 && mItemHeight > 0) {
            mPaint.setColor(mStyle.holoBorderColor);
            float top = getPaddingTop(), bottom = top + mItemHeight;
            canvas.drawRect(0, top - 1, getWidth(), top + 1, mPaint);
            canvas.drawRect(0, bottom - 1, getWidth(), bottom + 1, mPaint);
        }
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView tv = findText(((ViewGroup) v).getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}

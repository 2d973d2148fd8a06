// Stand-in for XTabLayout (com.androidkun:xtablayout): a small replacement written for this
// project, with only what the app calls. A scrollable row of text tabs; the selected one is bold,
// coloured with the theme accent and underlined.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        final TextView mView;
        final ColorStateList mColors;

        Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            int pad = dp(12);
            mView.setPadding(pad, 0, pad, 0);
            mColors = mView.getTextColors();
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mTabs.indexOf(this);
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final LinearLayout mStrip;
    private final Paint mPaint = new Paint();
    private Tab mSelected;
    private OnTabSelectedListener mListener;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's own XML attributes (indicator and text colours, tab mode and the like) are not
     * read here; the underline and the selected text take the theme's colorAccent, or the fixed
     * fallback colour when the theme gives no colour.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        mPaint.setColor(tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? tv.data : 0xFF3F51B5);
        setWillNotDraw(false);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public Tab newTab() {
        return new Tab();
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        if (mSelected == null) {
            selectTab(tab);
        } else {
            styleTab(tab, false);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** One tab per page titled by the adapter's page titles; tab and pager follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mObserver);
        }
        mPager = viewPager;
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mObserver);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPager != null && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }
        });
        populateFromPager();
    }

    private void populateFromPager() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Tab tab = newTab().setText(mPagerAdapter.getPageTitle(i));
            mTabs.add(tab);
            mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            styleTab(tab, false);
        }
        int current = mPager.getCurrentItem();
        if (current < mTabs.size()) {
            selectTab(mTabs.get(current));
        }
    }

    private void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        if (old != null) {
            styleTab(old, false);
            if (mListener != null) {
                mListener.onTabUnselected(old);
            }
        }
        styleTab(tab, true);
        if (mPager != null && mPager.getCurrentItem() != tab.getPosition()) {
            mPager.setCurrentItem(tab.getPosition());
        }
        if (mListener != null) {
            mListener.onTabSelected(tab);
        }
        invalidate();
    }

    private void styleTab(Tab tab, boolean selected) {
        tab.mView.setSelected(selected);
        tab.mView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        if (selected) {
            tab.mView.setTextColor(mPaint.getColor());
        } else {
            tab.mView.setTextColor(tab.mColors);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected != null) {
            View v = mSelected.mView;
            canvas.drawRect(v.getLeft(), getHeight() - dp(2), v.getRight(), getHeight(), mPaint);
        }
    }
}

/*
 * Decides for each gesture whether a drag is a pull or a sideways move. ACTION_DOWN records the
 * start point and clears the flag. Once a move goes further sideways than both the touch slop and
 * its vertical distance, the rest of that gesture is never intercepted.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh of the home pages. A drag that starts sideways is left to the horizontal tabs
 * and charts inside instead of being taken for a pull.
 */
public class HomeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontalDrag;

    public HomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system touch slop in pixels: how far a finger must move before the movement counts
        // as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // DOWN still reaches super below, so SwipeRefreshLayout can track the start of the
                // gesture.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is horizontal, the flag stays set until the next DOWN.
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                // With a slop of 24, moving 30 sideways and 10 down counts as horizontal; moving
                // 20 sideways is still within the slop and goes to super.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

package com.jallero.weidianhui.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps a horizontal list so an item lines up with the start (Gravity.START) or end
 * (Gravity.END) edge; any other gravity or layout snaps to the centre.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int mGravity;

    public GravitySnapHelper(int gravity) {
        mGravity = gravity;
    }

    private boolean isEdgeSnap(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager && layoutManager.canScrollHorizontally()
                && (mGravity == Gravity.START || mGravity == Gravity.END);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!isEdgeSnap(layoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        int distance = mGravity == Gravity.START
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        return new int[]{distance, 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!isEdgeSnap(layoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        boolean start = mGravity == Gravity.START;
        int position = start ? manager.findFirstVisibleItemPosition() : manager.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // Scrolled to the far end already: no item can move to the edge, so leave it.
        if (start ? manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                : manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View child = manager.findViewByPosition(position);
        // The edge item wins when at least half of it shows, otherwise its neighbour inwards.
        int shown = start ? helper.getDecoratedEnd(child) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(child);
        if (shown >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return manager.findViewByPosition(start ? position + 1 : position - 1);
    }
}

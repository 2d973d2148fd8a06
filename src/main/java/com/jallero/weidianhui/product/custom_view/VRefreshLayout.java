/*
 * Sets its own SwipeRefreshLayout listener at construction. That listener passes each pull to
 * every listener in mListeners, in the order they were added. refreshComplete stops the spinner.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh layout that tells every added listener about a pull; refreshComplete() hides
 * the spinner.
 */
public class VRefreshLayout extends SwipeRefreshLayout {

    /**
     * Duplicates are allowed and each copy is called; there is no way to remove a listener.
     */
    private final List<OnRefreshListener> mListeners = new ArrayList<>();

    public VRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later external call to setOnRefreshListener would replace this fan-out.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                for (OnRefreshListener listener : mListeners) {
                    listener.onRefresh();
                }
            }
        });
    }

    public void addOnRefreshListener(OnRefreshListener listener) {
        mListeners.add(listener);
    }

    public void refreshComplete() {
        // Nothing here stops the spinner automatically; it keeps turning until this is called.
        setRefreshing(false);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}

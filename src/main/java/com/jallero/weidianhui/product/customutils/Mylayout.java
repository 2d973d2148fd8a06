package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list layout of the day pop-ups. It measures to its rows, so a wrap_content list is as
 * tall as its items, and never scrolls: the few choices always show in full.
 */
public class Mylayout extends LinearLayoutManager {

    public Mylayout(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

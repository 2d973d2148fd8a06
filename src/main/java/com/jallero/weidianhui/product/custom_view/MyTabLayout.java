package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Tab bar of the analysis and product screens.
 */
public class MyTabLayout extends XTabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

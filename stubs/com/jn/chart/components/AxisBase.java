// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

import android.graphics.Color;

/** What the x and y axes share: grid and axis lines and label text. */
public class AxisBase {
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLines() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLine() {
        return mDrawAxisLine;
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}

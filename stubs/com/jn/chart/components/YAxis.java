// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

import com.jn.chart.formatter.YAxisValueFormatter;

/** The value axis: its range, label step and label formatter. */
public class YAxis extends AxisBase {
    private boolean mEnabled = true;
    private boolean mDrawLabels = true;
    private float mAxisMinValue = Float.NaN;
    private float mAxisMaxValue = Float.NaN;
    private float mGranularity;
    private float mSpaceTop = 10f;
    private YAxisValueFormatter mValueFormatter;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabels() {
        return mDrawLabels;
    }

    /** Fixed lowest value; NaN (the default) follows the data. */
    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public float getAxisMinValue() {
        return mAxisMinValue;
    }

    /** Fixed highest value; NaN (the default) follows the data. */
    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return mAxisMaxValue;
    }

    /** Smallest step between labels; 0 for none. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Room above the highest value when the maximum follows the data, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}

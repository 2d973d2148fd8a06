package com.jallero.weidianhui.utils;

import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Bar value label for order counts and revenue: takes off the height added to every bar and shows
 * at most two decimals, e.g. 160 with 10 added shows "150".
 */
public class ReveueFormatter implements ValueFormatter {

    private final float mAddedHeight;
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public ReveueFormatter(float addedHeight) {
        mAddedHeight = addedHeight;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value - mAddedHeight);
    }
}

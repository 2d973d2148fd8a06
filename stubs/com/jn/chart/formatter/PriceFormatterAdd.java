// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.formatter;

import com.jn.chart.data.Entry;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Shows the price of a bar that was drawn raised by a fixed height: the height is taken off again
 * and the rest shown with two decimals. With 10 added, a bar at 160 shows "150.00".
 */
public class PriceFormatterAdd implements ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("0.00");
    private final float mAdded;

    public PriceFormatterAdd(float added) {
        mAdded = added;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value - mAdded);
    }
}

// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.formatter;

import com.jn.chart.data.Entry;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Shows a value without trailing zeros: 12f gives "12", 12.5f gives "12.5". */
public class OrderFormatter implements ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }
}

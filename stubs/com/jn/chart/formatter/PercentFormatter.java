// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.formatter;

import com.jn.chart.data.Entry;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;

/** Shows a value as a percent with one decimal: 12.34f gives "12.3%". */
public class PercentFormatter implements ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + "%";
    }
}

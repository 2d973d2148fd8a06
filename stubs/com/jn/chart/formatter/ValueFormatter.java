// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.formatter;

import com.jn.chart.data.Entry;
import com.jn.chart.utils.ViewPortHandler;

/** Turns the value drawn for an entry into its text. */
public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}

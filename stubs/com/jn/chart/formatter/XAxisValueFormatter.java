// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.formatter;

import com.jn.chart.utils.ViewPortHandler;

/** Turns an x label into the text shown. */
public interface XAxisValueFormatter {
    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}

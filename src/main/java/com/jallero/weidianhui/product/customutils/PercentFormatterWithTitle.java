/*
 * Formats chart values as a title followed by a percentage. The title is taken from the list entry
 * at the data point's x index.
 */
package com.jallero.weidianhui.product.customutils;

import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;
import com.jn.chart.formatter.XAxisValueFormatter;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class PercentFormatterWithTitle implements ValueFormatter, XAxisValueFormatter {

    protected DecimalFormat mFormat;
    private List<String> titles;

    public PercentFormatterWithTitle(List<String> titles) {
        mFormat = new DecimalFormat("###,###,##0.00");
        this.titles = titles;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Example: x index 2 with value 1234.5 gives titles.get(2) followed by "1,234.50%". The
        // pattern always shows two decimals and groups thousands.
        return titles.get(entry.getXIndex()) + mFormat.format(value) + "%";
    }

    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        return null;
    }
}

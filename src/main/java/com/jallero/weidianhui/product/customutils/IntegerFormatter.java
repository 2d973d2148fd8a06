package com.jallero.weidianhui.product.customutils;

import com.jn.chart.components.YAxis;
import com.jn.chart.formatter.YAxisValueFormatter;

/**
 * Y axis label of a count, rounded to a whole number.
 */
public class IntegerFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return String.valueOf(Math.round(value));
    }
}

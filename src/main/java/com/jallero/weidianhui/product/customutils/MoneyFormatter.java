package com.jallero.weidianhui.product.customutils;

import com.jn.chart.components.YAxis;
import com.jn.chart.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis label of an amount followed by its unit, e.g. 1250.5 with "元" gives "1250.5元".
 */
public class MoneyFormatter implements YAxisValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.##");
    private final String mUnit;

    public MoneyFormatter(String unit) {
        mUnit = unit;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value) + mUnit;
    }
}

/*
 * Formats a double as two-decimal text.
 */
package com.jallero.weidianhui.utils;

import java.text.DecimalFormat;

public class DoubleUtil {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String format(double value) {
        // Default HALF_EVEN rounding: 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(value);
    }
}

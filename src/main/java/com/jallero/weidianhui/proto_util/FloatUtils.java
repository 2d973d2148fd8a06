/*
 * Rounds a decimal string to two places, half up; for example, "2.345" gives "2.35". A non-numeric
 * string throws NumberFormatException.
 */
package com.jallero.weidianhui.proto_util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatUtils {

    /**
     * 金额保留两位小数，如 "12.5" 得 "12.50"
     */
    public static String format(String number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

package com.jallero.weidianhui.product.customutils;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a count-down text such as "01天02时03分04秒" into its number groups and separators.
 */
public class TimerUtils {

    /**
     * The digit groups in order, e.g. {"01","02","03","04"}.
     */
    public static String[] getNumInTimerStr(String timeStr) {
        List<String> numbers = new ArrayList<>();
        for (String part : timeStr.split("\\D+")) {
            if (!part.isEmpty()) {
                numbers.add(part);
            }
        }
        return numbers.toArray(new String[numbers.size()]);
    }

    /**
     * The non-digit characters in order, e.g. {'天','时','分','秒'}.
     */
    public static char[] getNonNumInTimerStr(String timeStr) {
        return timeStr.replaceAll("\\d", "").toCharArray();
    }

    public static void setContentSpan(SpannableString span, Object what, int start, int end) {
        span.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

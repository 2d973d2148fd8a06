/*
 * Converts dp to pixels, rounding to the nearest pixel for positive values. For example, 10 dp at
 * density 1.5 gives 15.0 + 0.5 = 15.5, which truncates to 15.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;

public class Dp_Px_Changer {

    public static int dipTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

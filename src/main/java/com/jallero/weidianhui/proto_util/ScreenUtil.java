/*
 * Sets the brightness of a single window, of an activity or a bottom-sheet dialog, from a 0–255
 * value, without touching the system brightness setting.
 */
package com.jallero.weidianhui.proto_util;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.WindowManager;

public class ScreenUtil
{
    public static void setLight(Activity context, int brightness)
    {

        // Clamps out-of-range input before scaling, e.g. 300 becomes 255, giving 1.0, and -5
        // becomes 0, giving 0.0; 128 gives about 0.502.
        if (brightness < 0)
        {
            brightness = 0;
        }
        if (brightness > 255)
        {
            brightness = 255;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        context.getWindow().setAttributes(lp);
    }

    public static void setLight(BottomSheetDialog dialog, int brightness)
    {

        if (brightness < 0)
        {
            brightness = 0;
        }
        if (brightness > 255)
        {
            brightness = 255;
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        dialog.getWindow().setAttributes(lp);
    }
}

/*
 * Header built on Provider's title. Size and height default to DimenRes header values and the
 * colour defaults to black; subclasses may override each one.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import android.graphics.Color;

import com.jallero.weidianhui.framwork.customDialog.res.values.DimenRes;

@SuppressWarnings("unused")
public abstract class ProviderHeader extends Provider {

    public int getTextSize() {
        return DimenRes.headerTextSize;
    }

    public int getHeight() {
        return DimenRes.headerHeight;
    }

    public int getTextColor() {
        return Color.BLACK;
    }


}

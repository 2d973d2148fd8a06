/*
 * Content for PROGRESSBAR mode. Subclasses supply the height, the margins and a drawable. Items
 * and mode are final, so no subclass can change them.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import android.graphics.drawable.Drawable;

public abstract class ProviderContentProgress extends ProviderContent {

    /**
     * @return 内容高度
     */
    public abstract int getHeight();

    /**
     * @return progress的 margins.
     */
    public abstract int[] getMargins();

    /**
     * Narrows the return type to String and always gives null, since progress content has no
     * items.
     */
    @Override
    public final String getItems() {
        return null;
    }

    /**
     * @return 自定义Drawable
     */
    public abstract Drawable getProgressDrawable();

    @Override
    public final Mode getMode() {
        return Mode.PROGRESSBAR;
    }
}

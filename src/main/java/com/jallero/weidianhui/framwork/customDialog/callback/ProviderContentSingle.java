/*
 * Content for SINGLE mode. It adds required padding and narrows items to a CharSequence, which is
 * null unless overridden.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

public abstract class ProviderContentSingle extends ProviderContent {

    /**
     * padding
     */
    public abstract int[] getPadding();

    @Override
    public Mode getMode() {
        return Mode.SINGLE;
    }

    @Override
    public CharSequence getItems() {
        return null;
    }
}

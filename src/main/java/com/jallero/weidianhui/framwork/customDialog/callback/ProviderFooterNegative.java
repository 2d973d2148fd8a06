/*
 * Footer for the negative button. Subclasses must also return the
 * SuperDialog.OnClickNegativeListener it uses.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import com.jallero.weidianhui.framwork.customDialog.SuperDialog;

@SuppressWarnings("unused")
public abstract class ProviderFooterNegative extends ProviderFooter {


    /**
     * 按钮点击事件监听(必须实现)
     */
    public abstract SuperDialog.OnClickNegativeListener getOnNegativeListener();
}

/*
 * Footer for the positive button. The text colour comes with a default, so subclasses only add the
 * title, dismiss and the positive listener.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import com.jallero.weidianhui.framwork.customDialog.SuperDialog;

@SuppressWarnings("unused")
public abstract class ProviderFooterPositive extends ProviderFooter {

    /**
     * Opaque blue in ARGB form, which fills in the text colour that ProviderFooter leaves
     * abstract.
     */
    @Override
    public int getTextColor() {
        return 0xFF00A0EA;
    }

    /**
     * 按钮点击事件监听(必须实现）
     */
    public abstract SuperDialog.OnClickPositiveListener getOnPositiveListener();
}

/*
 * Footer button built on Provider's title. Text size and height default to DimenRes footer values,
 * while subclasses must supply the text colour and a dismiss action.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import com.jallero.weidianhui.framwork.customDialog.res.values.DimenRes;

@SuppressWarnings("unused")
public abstract class ProviderFooter extends Provider {

    public int getTextSize() {
        return DimenRes.footerTextSize;
    }

    public int getHeight() {
        return DimenRes.footerHeight;
    }

    /**
     * Button文字颜色
     */
    public abstract int getTextColor();

    /**
     * 关闭该窗口
     */
    public abstract void dismiss();

}

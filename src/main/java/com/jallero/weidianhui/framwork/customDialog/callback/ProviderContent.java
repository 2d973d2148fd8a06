/*
 * Describes a dialog's content. Subclasses must choose a Mode and may override the items, text
 * size, text colour and line spacing. Their defaults are null items, DimenRes.contentTextSize, a
 * fixed grey and zero.
 */
package com.jallero.weidianhui.framwork.customDialog.callback;

import com.jallero.weidianhui.framwork.customDialog.res.values.DimenRes;

@SuppressWarnings("unused")
public abstract class ProviderContent {

    /**
     * 添加多选或者单选的内容
     */
    public Object getItems() {
        return null;
    }

    /**
     * 模式
     */
    public abstract Mode getMode();


    /**
     * 内容的大小
     */
    public int getTextSize() {
        return DimenRes.contentTextSize;
    }


    /**
     * 内容的颜色
     */
    public int getTextColor() {
        // Opaque grey in ARGB form, with alpha 0xFF.
        return 0xFF8F8F8F;
    }


    /**
     * 内容的行间距
     */
    public int getLineSpaceMult() {
        return 0;
    }


    /**
     * Mode
     */
    public enum Mode {
        SINGLE, MULTIPLE, INPUT, PROGRESSBAR
    }
}

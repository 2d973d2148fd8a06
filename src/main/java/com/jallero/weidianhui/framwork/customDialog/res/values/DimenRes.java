/*
 * Shared integer sizes for the dialog pieces. ProviderContent, ProviderHeader and ProviderFooter
 * return these as their defaults.
 */
package com.jallero.weidianhui.framwork.customDialog.res.values;

public class DimenRes {


    public static final int     radius               =  30;
    public static final int     headerHeight         = 130;
    /**
     * Returned by ProviderContent.getTextSize unless a subclass overrides it.
     */
    public static final int     contentTextSize      =  40;
    /**
     * Four-element arrays, such as 100, 80, 100, 80 here, are read by index by whatever code
     * applies them.
     */
    public static final int[]   contentPadding       = {100,  80, 100, 80};
    public static final int[]   contentInputMargins  = { 50,  45,  50, 45};
    public static final int[]   contentProgressMargins  = { 20,  45,  20, 45};
    public static final int     inputHeight          = 340;

    public static final int     footerHeight         = 150;
    /**
     * Header text is larger than content and footer text: 50 against 40.
     */
    public static final int     headerTextSize       =  50;
    public static final int     footerTextSize       =  40;
}

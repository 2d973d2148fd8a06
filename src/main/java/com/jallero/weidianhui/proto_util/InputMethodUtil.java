/*
 * Hides or shows the soft keyboard for a view through the system InputMethodManager.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil
{

    /**
     * Uses the view's window token with HIDE_NOT_ALWAYS; any exception is printed and ignored.
     */
    public static void hide(View v, Context appCompatActivity)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Not wrapped in try/catch, so failures reach the caller; SHOW_FORCED keeps the keyboard open
     * until it is explicitly hidden.
     */
    public static void show(View v, Context appCompatActivity)
    {
        InputMethodManager imm = (InputMethodManager) appCompatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }
}

/*
 * Logs at info, debug or error level under one tag. Prefixing an empty string turns a null message
 * into the text "null", so the log call does not fail.
 */
package com.jallero.weidianhui.proto_util;

import android.util.Log;

public class Debug {
    private static final String TAG = "weidianhui";

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }
}

/*
 * Shows a short toast through the application context; null or empty text shows nothing, and
 * callers must be on a Looper thread.
 */
package com.jallero.weidianhui.proto_util;

import android.widget.Toast;

import com.jallero.weidianhui.product.application.MyApplication;

public class MyToast {



    public  static void show(String content) {

        if (!android.text.TextUtils.isEmpty(content)) {

            Toast.makeText(MyApplication.instance.getApplicationContext(), content, Toast.LENGTH_SHORT).show();

        }

    }
}

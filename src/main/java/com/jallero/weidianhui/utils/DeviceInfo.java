/*
 * Both public getters go through getPackageInfo, which asks the package manager about the app's
 * own package on every call, with no caching.
 */
package com.jallero.weidianhui.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jallero.weidianhui.product.application.MyApplication;

/**
 * Version of the installed app, read from the package manager.
 */
public class DeviceInfo {

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Gives 0 when the lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Gives an empty string when the lookup failed.
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        MyApplication app = MyApplication.getInstances();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Reads the version name of the caller's own package from the package manager.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;

public class AppInfoUtil
{
    public static String getVersionName(Context context)
    {
        String versionName = "";
        try
        {
            String pkName = context.getPackageName();
            versionName =  context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        }
        catch (Exception e)
        {
        }
        return versionName;
    }

}

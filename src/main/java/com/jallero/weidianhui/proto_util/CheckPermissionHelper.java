/*
 * Checks a fixed set of runtime permissions for an activity and requests all of them at once when
 * any is denied. Results come back to that activity's permission callback with request code 100.
 */
package com.jallero.weidianhui.proto_util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class CheckPermissionHelper
{

    private String[] permissionAry;
    private Activity context;

    public CheckPermissionHelper(Activity context, String[] permissionAry)
    {
        this.context = context;
        this.permissionAry = permissionAry;
    }

    /**
     * Returns true as soon as one permission is denied, and false for an empty list.
     */
    public boolean lackPermissions(String... permissions)
    {
        for (String permission : permissions)
        {
            if (lacksPermission(permission))
            {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission)
    {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Requests the whole array, not just the missing ones, and both rationale branches make the
     * same call. permissionAry[0] is read only after lackPermissions found a denied entry, so an
     * empty array never reaches it.
     */
    public void apply()
    {
        if (lackPermissions(permissionAry))
        {
            boolean rationaleBoolean = ActivityCompat.shouldShowRequestPermissionRationale(context, permissionAry[0]); //是否显示请求权限说明的标志
            if (rationaleBoolean)
            {
                ActivityCompat.requestPermissions(context, permissionAry, 100);
            }
            else
            {
                ActivityCompat.requestPermissions(context, permissionAry, 100);
            }
        }
    }

}

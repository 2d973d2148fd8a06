/*
 * Reads device facts from the platform: the secure Android ID, the build serial, whether the maker
 * is SUNMI, and the last known location as text.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSN() {
        return Build.SERIAL;
    }

    public static boolean isSUNMI() {
        // Case is ignored, so "Sunmi" also matches.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 最后已知位置，格式 "经度,纬度"；无位置或无权限时为 "0.0,0.0"
     */
    public static String getLngAndLat(Context context) {
        double lng = 0, lat = 0;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order the manager lists them. The first one
            // with a cached fix wins, and no new fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                    break;
                }
            }
        } catch (SecurityException e) {
            Debug.e(e.getMessage());
        }
        return lng + "," + lat;
    }
}

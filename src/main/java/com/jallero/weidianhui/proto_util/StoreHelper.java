/*
 * Wraps the private SharedPreferences file named "weidianhui" with typed getters that return fixed
 * defaults for absent keys, and setters that each write one key. Getting the same name returns the
 * same underlying preferences within a process, so values written through one instance are seen by
 * every other, and flush wipes them all at once.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences），未存过的键取到 0、""、false
 */
public class StoreHelper {
    private final SharedPreferences mPreferences;

    public StoreHelper(Context context) {
        mPreferences = context.getSharedPreferences("weidianhui", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value, but a process kill right after may lose the write.
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInteger(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setInteger(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 清空全部存储（退出登录时）
     */
    public void flush() {
        mPreferences.edit().clear().apply();
    }
}

/*
 * Helpers for checking that the adapter is on and for restarting or stopping device discovery.
 */
package com.jallero.weidianhui.framwork.bluetooth.util;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙开关和搜索
 */
public class BtUtil {

    public static boolean isOpen(BluetoothAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 重新开始搜索周围的蓝牙设备, 结果通过系统广播返回
     */
    public static void searchDevices(BluetoothAdapter adapter) {
        // Stops a scan already running so the new one starts fresh.
        cancelDiscovery(adapter);
        adapter.startDiscovery();
    }

    public static void cancelDiscovery(BluetoothAdapter adapter) {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }
}

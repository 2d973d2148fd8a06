/*
 * Keeps the default printer's address and name in a private preferences file. It also checks
 * whether that address is among the adapter's bonded devices. PrintQueue reads the address to
 * connect, and BtService uses isBondPrinter to decide whether to print.
 */
package com.jallero.weidianhui.framwork.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 保存默认蓝牙打印机的名称和地址
 */
public class PrintUtil {

    private static final String FILENAME = "bluetooth_printer";
    private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";
    private static final String DEFAULT_BLUETOOTH_DEVICE_NAME = "default_bluetooth_device_name";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    public static void setDefaultBluetoothDeviceAddress(Context context, String address) {
        // apply() writes to disk in the background, and a read right after still sees the new
        // value.
        prefs(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, address).apply();
    }

    public static void setDefaultBluetoothDeviceName(Context context, String name) {
        prefs(context).edit().putString(DEFAULT_BLUETOOTH_DEVICE_NAME, name).apply();
    }

    public static String getDefaultBluethoothDeviceAddress(Context context) {
        // Returns an empty string, not null, when no address is saved.
        return prefs(context).getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
    }

    public static String getDefaultBluetoothDeviceName(Context context) {
        return prefs(context).getString(DEFAULT_BLUETOOTH_DEVICE_NAME, "");
    }

    /**
     * 蓝牙已打开, 且保存的默认打印机在已配对设备中
     */
    public static boolean isBondPrinter(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = getDefaultBluethoothDeviceAddress(context);
        // No adapter, Bluetooth off, or no saved address all count as not bonded.
        if (adapter == null || !adapter.isEnabled() || TextUtils.isEmpty(address)) {
            return false;
        }
        // Compares the stored address with each bonded device by exact string equality.
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
}

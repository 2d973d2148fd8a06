/*
 * Callback contract with one method per Bluetooth broadcast kind, each receiving the raw broadcast
 * Intent to inspect.
 */
package com.jallero.weidianhui.framwork.bluetooth;

import android.content.Intent;

/**
 * Function: 蓝牙广播接收者接口
 */
public interface BtInterface {
    void btStatusChanged(Intent intent);
    void btFoundDevice(Intent intent);
    void btStartDiscovery(Intent intent);
    void btFinishDiscovery(Intent intent);
    void btBondStatusChange(Intent intent);
    void btPairingRequest(Intent intent);
}

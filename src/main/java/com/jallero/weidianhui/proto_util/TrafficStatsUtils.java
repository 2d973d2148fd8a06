/*
 * Reports cumulative mobile-network traffic since boot by summing received and sent bytes.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;
import android.net.TrafficStats;

public class TrafficStatsUtils {

    /**
     * 开机以来移动网络收发的总字节数，设备不支持时为 0
     */
    public static long getTotalFlow(Context context) {
        // Each TrafficStats call returns -1 when unsupported, so the sum can reach -2; Math.max
        // turns any negative total into 0.
        return Math.max(0, TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes());
    }
}

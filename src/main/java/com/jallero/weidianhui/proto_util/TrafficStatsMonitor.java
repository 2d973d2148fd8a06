/*
 * Reports the network traffic used since the last successful report, and only on SUNMI devices.
 * The running total is kept in StoreHelper under "LastFlow", and the new usage is sent with the
 * device serial number.
 */
package com.jallero.weidianhui.proto_util;

import android.content.Context;

import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;

public class TrafficStatsMonitor
{

    public static void init(Context context)
    {
        if (DeviceUtil.isSUNMI())
        {
            request(context);
        }
    }

    private static void request(Context context)
    {
        StoreHelper storeHelper = new StoreHelper(context);
        long lastFlow = storeHelper.getLong("LastFlow");//上次记录的总流量
        Debug.e("上次记录的总流量：------------" + lastFlow);

        long totalFlow = TrafficStatsUtils.getTotalFlow(context);
        Debug.e("即时取到的总流量：------------" + totalFlow);

        // Example: stored 1000 and current 1500 give 500; if the current total has dropped below
        // the stored one, e.g. to 300, the whole 300 is sent.
        long dxFlow = totalFlow - lastFlow;//新增的流量等于即时的总流量-上次记录的总流量
        if (dxFlow < 0)
            dxFlow = totalFlow;
        Debug.e("新增流量：------------" + dxFlow);

        // The upload is resubscribed through RetryWithDelay(10, 3000) before jalleroError is
        // reached.
        new DataManageWrapper()
                .trafficStatistics(DeviceUtil.getSN(), dxFlow)
                .retryWhen(new RetryWithDelay(10, 3000))
                .subscribe(new BaseSubscriber<Object>()
                {
                    @Override
                    public void jalleroNext(String response)
                    {
                        //更新记录
                        storeHelper.setLong("LastFlow", totalFlow);
                        Debug.e("流量上传成功----------------------");
                    }

                    @Override
                    public void jalleroError(String errorStr)
                    {
                        Debug.e("流量上传失败----------------------");
                    }
                });
    }
}

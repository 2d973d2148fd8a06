package com.jallero.weidianhui.utils;

import android.content.Context;

import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.PrintDataResponse;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Prints an order on the default Bluetooth printer.
 */
public class PrintUtil {

    /**
     * Fetches the order's print text, queues each entry as a printer reset plus the GBK text, then
     * prints once. Nothing is printed when the data is empty.
     */
    public static void print(Context context, String orderId) {
        final Context appContext = context.getApplicationContext();
        new DataManageWrapper(context).getPrintList(orderId).subscribe(new BaseSubscriber<Object>(context) {
            @Override
            public void jalleroNext(String response) {
                PrintDataResponse printDataResponse = GsonUtil.convertJson2Object(response, PrintDataResponse.class);
                if (printDataResponse.getData() == null || printDataResponse.getData().isEmpty()) {
                    return;
                }
                PrintQueue queue = PrintQueue.getQueue(appContext);
                for (PrintDataResponse.DataBean dataBean : printDataResponse.getData()) {
                    try {
                        ArrayList<byte[]> bytes = new ArrayList<>();
                        bytes.add(GPrinterCommand.reset);
                        bytes.add(dataBean.printString().getBytes("gbk"));
                        queue.add(bytes);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                queue.print();
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
            }
        });
    }
}

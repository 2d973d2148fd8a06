/*
 * Handles one action. If a bonded default printer exists, it queues a reset command followed by
 * the "data" text encoded as GBK and starts PrintQueue. Otherwise it posts a failure event on
 * RxBus. IntentService runs each intent in turn on its worker thread.
 */
package com.jallero.weidianhui.framwork.bluetooth.util;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;
import com.jallero.weidianhui.product.customutils.RxBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 打印服务: action_print_test 把 "data" 中的文字(GBK)交给 PrintQueue 打印;
 * 没有已配对的默认打印机时在 RxBus 上发出 PrintFalseEvent
 */
public class BtService extends IntentService {

    public static final String ACTION_PRINT_TEST = "action_print_test";

    public BtService() {
        super("BtService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_PRINT_TEST.equals(intent.getAction())) {
            return;
        }
        if (!PrintUtil.isBondPrinter(this)) {
            // Posts the event from the main thread rather than from the worker.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RxBus.getInstance().post(new PrintFalseEvent());
                }
            });
            return;
        }
        try {
            ArrayList<byte[]> bytes = new ArrayList<>();
            // Reset goes first so each job starts from the printer's initial state.
            bytes.add(GPrinterCommand.reset);
            bytes.add(intent.getStringExtra("data").getBytes("gbk"));
            PrintQueue.getQueue(this).add(bytes);
            // print() only schedules the send, so this returns before the bytes reach the printer.
            PrintQueue.getQueue(this).print();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

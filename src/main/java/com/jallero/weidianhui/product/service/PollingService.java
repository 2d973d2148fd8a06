/*
 * Runs a foreground service that, on every start command, checks stored settings on a new
 * background thread and asks the server for order ids waiting to be printed. When ids come back it
 * shows a local JPush notification and plays a sound. If auto-print is on, it fetches print data
 * for the comma-joined ids, queues each order's text into PrintQueue, prints, and then reports
 * those orders as accepted. A successful accept posts a JPushEvent, and request failures show a
 * toast; both are posted to the main looper. mStoreHelper and mDataManageWrapper are built in
 * onCreate, which the system calls before any onStartCommand spawns a polling thread.
 */
package com.jallero.weidianhui.product.service;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.customutils.MediaManager;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.receiver.JPushReceiver;
import com.jallero.weidianhui.product.rxevent.JPushEvent;
import com.jallero.weidianhui.product.rxevent.PollingEvent;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.response.PollingDataResponse;
import com.jallero.weidianhui.response.PrintDataResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PollingService extends Service
{

    public static final String ACTION = "com.jallero.service.PollingService";
    private AlarmManager manager;
    private DataManageWrapper mDataManageWrapper;

    /**
     * One short-lived thread per start command; it only checks settings and issues the poll
     * request, then ends.
     */
    class PollingThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                // Polling happens only when user_type is 2 and device_work_state is 1; otherwise
                // this start command does nothing beyond going foreground.
                if (mStoreHelper.getInteger("user_type") ==2 && mStoreHelper.getInteger("device_work_state") == 1)
                {
                    getPollOrderPrintData();
                }

            } catch (Exception e)
            {
                // Exceptions raised while reading settings or issuing the request are logged under
                // tag "polling" rather than escaping the thread.
                Log.e("polling", e.toString());
            }
        }
    }

    private StoreHelper mStoreHelper;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns null, so clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate()
    {
        // Both helpers are needed by PollingThread and the callbacks, so they must exist before
        // onStartCommand runs.
        mStoreHelper = new StoreHelper(this);
        mDataManageWrapper = new DataManageWrapper();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        PollingThread pt = new PollingThread();
        pt.start();
        // Puts the service in the foreground with notification id 1 and an empty title and text.
        startForeground(1, new NotificationCompat.Builder(this)
                .setContentTitle("")
                .setContentText("")
                .build());

        RxBus.getInstance().post(new PollingEvent());
        // Hands back the base Service restart mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Formats the current local time, for example "2-digit month" style "yyyy-MM-dd HH:mm:ss"; a
     * new formatter is built on each call, so no formatter is shared between threads.
     */
    public String getNowDate()
    {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @Override
    public void onDestroy()
    {
        stopForeground(true);
        super.onDestroy();
        System.out.println("Service:onDestroy");
    }

    /**
     * Polls for order ids; an empty or null id list ends the chain with no notification, sound or
     * print.
     */
    private void getPollOrderPrintData(){
        mDataManageWrapper.getPollPrintList()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        PollingDataResponse dataResponse = GsonUtil.convertJson2Object(response,PollingDataResponse.class);
                        if(dataResponse.getData()!=null&&dataResponse.getData().size()>0){
                            // Joins the ids with commas and no trailing separator, e.g.
                            // ["12","15","20"] gives "12,15,20", and ["12"] gives "12".
                            String orderId = "";
                            for(int i=0;i<dataResponse.getData().size();i++){
                                if(i==0){
                                    orderId = dataResponse.getData().get(i);
                                }else {
                                    orderId = orderId+","+dataResponse.getData().get(i);
                                }
                            }
                            showNotification();
                            try
                            {
                                MediaManager.startPlay(1, PollingService.this.getApplicationContext());
                                MediaManager.startPlay(1, PollingService.this.getApplicationContext());
                            } catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                            // Settings are read again when the response arrives, so auto-print
                            // needs user_type 2 and the auto_print flag set at that moment.
                            if (mStoreHelper.getInteger("user_type") ==2&&mStoreHelper.getBoolean("auto_print") )
                            {
                                getOrderPrintData(orderId);
                            }
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        try {
                            // A failed poll plays sound 7 instead of the new-order sound 1.
                            MediaManager.startPlay(7, PollingService.this.getApplicationContext());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        (new Handler(Looper.getMainLooper())).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MyToast.show(errorStr);
                            }
                        });
                    }
                });
    }
    /**
     * Fetches printable text for the comma-joined ids; an empty or null result prints and accepts
     * nothing.
     */
    private void getOrderPrintData(String orderId){
        mDataManageWrapper.getPrintList(orderId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        PrintDataResponse printDataResponse = GsonUtil.convertJson2Object(response, PrintDataResponse.class);
                        if (printDataResponse.getData() != null && printDataResponse.getData().size() > 0) {
                            List<String> orderIds = new ArrayList<>();
                            for (PrintDataResponse.DataBean dataBean : printDataResponse.getData()) {
                                // Each order becomes its own job in the shared queue before
                                // anything is printed.
                                printTest(dataBean.printString());
                                orderIds.add(dataBean.getOrder_id());
                            }
                            // print() runs once, after every order's bytes are queued, so the
                            // whole batch is sent together.
                            PrintQueue.getQueue(getApplicationContext()).print();
                            // Accepts only the order ids that came back with print data, which can
                            // be fewer than the ids requested.
                            acceptOrder(orderIds);

                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show(errorStr);
                            }
                        });
                    }
                });
    }
    /**
     * Reports the given orders as accepted; on success other listeners are told through a
     * JPushEvent on the main thread.
     */
    private void acceptOrder(final List<String> orderIds){
        mDataManageWrapper.acceptOrderSyn(orderIds)
                .subscribe(new BaseSubscriber<Object>()
                {
                    @Override
                    public void jalleroNext(String response)
                    {
                        Debug.e("自动接单成功");
                        (new Handler(Looper.getMainLooper())).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                RxBus.getInstance().post(new JPushEvent());
                            }
                        });
                    }

                    @Override
                    public void jalleroError(String errorStr)
                    {
                        (new Handler(Looper.getMainLooper())).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                MyToast.show(errorStr);
                            }
                        });
                    }
                });
    }
    /**
     * Adds one job to the shared PrintQueue, made of a printer reset command followed by the text
     * encoded as GBK. If the JVM lacks GBK, the job is dropped and only the stack trace is
     * printed.
     */
    private void printTest(String str)
    {
        try
        {
            ArrayList<byte[]> list = new ArrayList<>();
            String string = str;
            Log.e("string", string);
            list.add(GPrinterCommand.reset);
            list.add(string.getBytes("gbk"));
            PrintQueue.getQueue(PollingService.this.getApplicationContext()).add(list);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a local notification timed for now, with an extra that selects sound 1, serialized to
     * JSON. The notification id is the current millisecond time, so each call adds a new entry
     * instead of replacing the last one.
     */
    private void showNotification(){
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBroadcastTime(System.currentTimeMillis());
        ln.setBuilderId(1);
        JPushReceiver.Extra extra = new JPushReceiver.Extra();
        extra.setSound(1);
        ln.setExtras(GsonUtil.convertObject2Json(extra));
        ln.setContent("您有新订单，请注意查收");
        ln.setTitle("您有新订单，请注意查收");
        ln.setNotificationId(System.currentTimeMillis());
        JPushInterface.addLocalNotification(this, ln);

    }

}

/*
 * Sets up app-wide services when the process starts and watches the lifecycle of every activity.
 * onCreate publishes static handles to the application and its context, then starts Stetho, a
 * StoreHelper and JPush. As a lifecycle callback it keeps a live list of activities that have been
 * created and not yet destroyed. exit and CloseAllActivity walk that list to finish each activity.
 * Each time a HomeActivity is created, traffic monitoring starts and device info is uploaded.
 */
package com.jallero.weidianhui.product.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.DeviceUtil;
import com.jallero.weidianhui.proto_util.RetryWithDelay;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.proto_util.TrafficStatsMonitor;
import com.facebook.stetho.Stetho;

import java.util.LinkedList;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {


    /**
     * Holds the application context, set in onCreate; keeping it static does not keep any activity
     * in memory.
     */
    public static Context mContext;

    public static MyApplication instance;


    private SQLiteDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // Created in Application.onCreate, which runs before any activity is created, so
        // onActivityCreated can always add to the list.
        activityList = new LinkedList<Activity>();

       Stetho.initializeWithDefaults(this);
        storeHelper = new StoreHelper(getApplicationContext());

        registerActivityLifecycleCallbacks(this);
        initJPush();

    }

    private void initCrashHandler() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);

    }
    /**
     * 极光推送初始化
     */
    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }


    public void exit() {
        // Only asks each activity to finish; each one leaves the list later through
        // onActivityDestroyed.
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    public void CloseAllActivity() {

        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    private LinkedList<Activity> activityList;




    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        activityList.add(activity);

        if (activity instanceof HomeActivity) {

            TrafficStatsMonitor.init(this);
            // report device info only when HomeActivity is created
            submitDeviceInfo();
        }

    }

    private void submitDeviceInfo() {


        // Expects a comma-separated string with at least two parts and sends the first two; with
        // no comma, data[1] throws ArrayIndexOutOfBoundsException.
        String[] data = DeviceUtil.getLngAndLat(this).split(",");

        // retryWhen passes each failure of the upload to RetryWithDelay, which decides whether to
        // subscribe to the request again.
        new DataManageWrapper().submitDeviceInfo(DeviceUtil.getDeviceId(this),
                data[0], data[1])
                .retryWhen(new RetryWithDelay(10, 3000))
                .subscribe(new BaseSubscriber<Object>() {


                    // Upload errors are dropped without any action; only a successful message is
                    // logged.
                    @Override
                    public void jalleroError(String errorStr) {

                    }

                    @Override
                    public void jalleroNext(String message) {
                        Debug.e(message);
                    }

                });
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {


    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Keeps the list limited to activities that have not yet been destroyed.
        activityList.remove(activity);
    }

    public static MyApplication getInstances() {

        return instance;
    }


    public SQLiteDatabase getDb() {
        return db;
    }

    private StoreHelper storeHelper;




}

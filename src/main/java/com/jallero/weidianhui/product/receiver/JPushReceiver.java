/*
 * Reacts to JPush broadcasts according to their action. It stores a new registration id as the app
 * token. For each arriving notification it posts a JPushEvent on RxBus and decides from the extra
 * JSON and the stored user type whether to play a sound. When a notification is tapped it opens
 * the Welcome, rider home or merchant home screen. On a connection change it resumes stopped push.
 * User id, user type and flags are read through StoreHelper, and Extra is the Gson target whose
 * android_source value becomes the sound type. printBundle logs every broadcast's extras before
 * any branch runs.
 */
package com.jallero.weidianhui.product.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.HomeRiderActivity;
import com.jallero.weidianhui.product.activity.Welcome;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.product.customutils.MediaManager;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.galileo.JDOrderActivity;
import com.jallero.weidianhui.product.rxevent.JPushEvent;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.utils.PrintUtil;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Sound type from the most recently parsed extra, starting at 1; each notification path that
     * reads it assigns it first.
     */
    private int mSoundType=1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Runs for every action, including unhandled ones, before the dispatch below.
        Debug.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//注册apptoken
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Debug.e("[MyReceiver] 接收Registration Id : " + regId);
            StoreHelper storeHelper = new StoreHelper(context);
            // Stored under "appToken"; a later registration broadcast overwrites the earlier
            // value.
            storeHelper.setString("appToken", regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接收到自定义通知消息消息
            Debug.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接收到一条推送
            Debug.e("[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

            Debug.e("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            bundle.getString(JPushInterface.EXTRA_ALERT);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Posted before the extra is examined, so subscribers hear about every arriving
            // notification, including silent ones and ones whose extra fails to parse.
            RxBus.getInstance().post(new JPushEvent());
            StringBuilder showMsg = new StringBuilder();
            Debug.e("extra" + extra);
            StoreHelper storeHelper = new StoreHelper(MyApplication.mContext);
            // An extra of exactly "{}" carries no custom fields, so nothing further happens and no
            // sound plays.
            if ("{}".equals(extra)) {
            } else {
                try {
                    // The sound comes from android_source, but a rider (user_type 3) is always
                    // forced to 1. For example, a merchant push with sound 0 returns silently,
                    // while the same push for a rider becomes 1 and plays. Any exception while
                    // parsing returns without sound.
                    Extra extraInfo = GsonUtil.convertJson2Object(extra, Extra.class);
                    mSoundType = extraInfo.getSound();
                    if (storeHelper.getInteger("user_type") == 3) {
                        mSoundType = 1;
                    }
                    if (mSoundType == 0) {//静音
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // A rider reaches here only with sound 1, and that sound is played.
                if (storeHelper.getInteger("user_type") == 3 && mSoundType == 1) {//为骑手类型默认发送音频
                    try {
                        MediaManager.startPlay(mSoundType, context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // For non-riders, sound 1 plays nothing. Any other non-zero value, for example
                    // 2, is passed to MediaManager.startPlay, and an IOException is only printed.
                    if (mSoundType != 1) {
                        try {
                            MediaManager.startPlay(mSoundType, context);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (storeHelper.getInteger("user_type") == 2 && storeHelper.getBoolean("auto_print") ) {//为商家类型且自动打印
                            if (mSoundType == 1) {
                                PrintUtil.print(context, "");
                            }
                        }

                    }

                }


            }


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//用户点击通知栏的动作
            Debug.e("[MyReceiver] 用户点击打开了通知");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            StringBuilder showMsg = new StringBuilder();
            Debug.e("extra" + extra);
            // goHome runs in all three cases: an empty "{}" extra, a successful parse and a failed
            // one. Parsing here only updates mSoundType.
            if ("{}".equals(extra)) {
                goHome(context, bundle);
            } else {
                try {
                    Extra extraInfo = GsonUtil.convertJson2Object(extra, Extra.class);
                    mSoundType = extraInfo.getSound();
                    goHome(context, bundle);
                } catch (Exception e) {
                    goHome(context, bundle);
                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Debug.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {//连接变化动作
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Debug.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            StoreHelper sHelper = new StoreHelper(context);
            int connectFlg = sHelper.getInteger("jpush_reconnect");
            // Push is resumed only when the stored "jpush_reconnect" flag is 0 and JPush reports
            // it stopped. The application context is passed to both calls.
            if (connectFlg == 0 && JPushInterface.isPushStopped(context.getApplicationContext())) {
                JPushInterface.resumePush(context.getApplicationContext());
            }
        } else {
            Debug.e("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void goToOrder(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JDOrderActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void goHome(Context context, Bundle bundle) {
        //打开自定义的Activity
        StoreHelper storeHelper = new StoreHelper(context);
        // A user_id of 0 is taken as not logged in, and Welcome opens without the push extras.
        if (storeHelper.getInteger("user_id") == 0) {
            Intent i = new Intent(context, Welcome.class);
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            // Riders go to HomeRiderActivity, everyone else to HomeActivity. Both get
            // comeFromJpush=true plus the original push extras. CLEAR_TOP removes activities above
            // an existing home instance in the task.
            if (storeHelper.getInteger("user_type") == 3) {//如果用户是骑手
                Intent i = new Intent(context, HomeRiderActivity.class);
                i.putExtra("comeFromJpush", true);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                Intent i = new Intent(context, HomeActivity.class);
                i.putExtra("comeFromJpush", true);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        }
    }

    private void processExtra(String extra) {
    }

    // 打印所有的 intent extra 数据
    @NonNull
    private static String printBundle(Bundle bundle) {
        // Builds one line per key. The notification id is read as an int and the connection flag
        // as a boolean. The extra JSON is expanded into one line per inner key, and every other
        // key is read as a string. An empty extra is logged and skipped. Invalid JSON logs an
        // error and adds no lines for that key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Debug.e("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Debug.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Gson target for the notification extra JSON; the int fields are filled from the JSON keys
     * "from" and "android_source".
     */
    public static class Extra {



        private int from;
        private int android_source;

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        /**
         * Exposes the android_source field under the name "sound"; the receiver uses this value as
         * the sound type.
         */
        public int getSound() {
            return android_source;
        }

        public void setSound(int sound) {
            this.android_source = sound;
        }
    }

}

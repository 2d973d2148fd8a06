// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api): a small replacement
// written for this project, as the push SDK and its service can't be had. Nothing arrives from a
// push server. It keeps the stopped/resumed state, hands the app a registration id derived from the
// device (ACTION_REGISTRATION_ID broadcast on init), and shows local notifications: each is posted
// to the NotificationManager and announced with ACTION_NOTIFICATION_RECEIVED; tapping it
// broadcasts ACTION_NOTIFICATION_OPENED. The broadcasts go to the app's own receivers.
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.UUID;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String CHANNEL = "jpush_local";
    private static boolean sDebug;

    /**
     * Unlike the SDK's debug switch, this only makes init log the registration id.
     */
    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Sends the app its registration id, made from the device's ANDROID_ID and build. */
    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Unlike the SDK, whose registration id is issued by the push server after init connects,
        // this id is computed locally with no network: a name-based UUID of ANDROID_ID plus the
        // build fingerprint, hyphens dropped, first 19 hex characters, so one device and build
        // always get the same id, broadcast at once from init.
        String regId = UUID.nameUUIDFromBytes((androidId + Build.FINGERPRINT).getBytes())
                .toString().replace("-", "").substring(0, 19);
        if (sDebug) {
            Log.d(TAG, "registration id " + regId);
        }
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, regId));
    }

    public static void stopPush(Context context) {
        // Only a preference flag is written; unlike the SDK, no push service is stopped, and
        // nothing in this class reads the flag except isPushStopped, so local notifications still
        // show.
        setStopped(context, true);
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
    }

    /** Removes the notifications this class has posted. */
    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification n : nm.getActiveNotifications()) {
            if (TAG.equals(n.getTag())) {
                nm.cancel(TAG, n.getId());
            }
        }
    }

    /** Shows the notification at its broadcast time (at once when that has passed). */
    public static void addLocalNotification(Context context, final JPushLocalNotification ln) {
        final Context app = context.getApplicationContext();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                post(app, ln);
            }
        };
        long delay = ln.getBroadcastTime() - System.currentTimeMillis();
        if (delay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(show, delay);
        } else {
            show.run();
        }
    }

    private static void post(Context context, JPushLocalNotification ln) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) ln.getNotificationId();
        Intent opened = extras(new Intent(ACTION_NOTIFICATION_OPENED), context, ln, id);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        nm.notify(TAG, id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(ln.getTitle())
                .setContentText(ln.getContent())
                .setWhen(ln.getBroadcastTime())
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
        context.sendBroadcast(extras(new Intent(ACTION_NOTIFICATION_RECEIVED), context, ln, id));
    }

    private static Intent extras(Intent intent, Context context, JPushLocalNotification ln, int id) {
        return intent.setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_ALERT, ln.getContent())
                .putExtra(EXTRA_EXTRA, ln.getExtras());
    }
}

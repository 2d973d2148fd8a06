package com.jallero.weidianhui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.module.http.model.RetrofitUtil;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.HomeRiderActivity;
import com.jallero.weidianhui.product.activity.LoginActivity;
import com.jallero.weidianhui.product.activity.Welcome;
import com.jallero.weidianhui.product.customutils.MediaManager;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.proto_util.StoreHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import camera.FrameSource;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh stand-in server on a free port for each test, the app pointed at it
 * through its base_url setting, and helpers that drive the screens as a user does, from Welcome on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** The seeded accounts of stubs/server/seed.json. */
    protected static final String STORE = "store01", HEAD_OFFICE = "admin", RIDER = "rider01", PASSWORD = "123456";

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port() + "/").commit();
        RetrofitUtil.reset();
        // A fresh process for each test: the app's singletons start empty.
        ReflectionHelpers.setStaticField(PrintQueue.class, "mInstance", null);
        ReflectionHelpers.setStaticField(MediaManager.class, "sMediaPlayer", null);
        ReflectionHelpers.setStaticField(MediaManager.class, "sCurrentIndex", 0);
        ((List<?>) ReflectionHelpers.getStaticField(MediaManager.class, "sVoicePlayList")).clear();
        ReflectionHelpers.setStaticField(RxBus.class, "sInstance", null);
        ((List<?>) ReflectionHelpers.getStaticField(FrameSource.class, "sFrames")).clear();
        ReflectionHelpers.setStaticField(FrameSource.class, "sCallback", null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its clock) and waits for the server until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) {
        waitUntil(condition, () -> "condition not reached");
    }

    protected void waitUntil(Callable<Boolean> condition, Callable<String> failure) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        try {
            fail(failure.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending requests finish. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + type.getName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Starts the app at its launcher, Welcome, as the user does. */
    protected Activity launch() {
        return Robolectric.buildActivity(Welcome.class).setup().get();
    }

    /** Starts the app, logs in on the login screen (as a rider through its switch) and returns the home screen. */
    protected <T extends Activity> T loginAs(String account, String password, boolean rider, Class<T> home) {
        launch();
        LoginActivity login = next(LoginActivity.class);
        if (rider) {
            tap(login, R.id.tv_to_rider);
        }
        type(login, R.id.name_edit, account);
        type(login, R.id.password, password);
        tap(login, R.id.login_btn);
        return next(home);
    }

    protected HomeActivity loginStore() {
        return loginAs(STORE, PASSWORD, false, HomeActivity.class);
    }

    protected HomeActivity loginHeadOffice() {
        return loginAs(HEAD_OFFICE, PASSWORD, false, HomeActivity.class);
    }

    protected HomeRiderActivity loginRider() {
        return loginAs(RIDER, PASSWORD, true, HomeRiderActivity.class);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the centre of the view, through its window, so that a view lying over it takes the touch. */
    protected void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected StoreHelper store() {
        return new StoreHelper(app);
    }

    /** The stand-in server's state, as it holds it in memory. */
    protected JsonObject db() {
        return ReflectionHelpers.getField(server, "db");
    }

    /** The server's record in table whose key has this value. */
    protected JsonObject record(String table, String key, String value) {
        for (JsonElement e : db().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + value);
    }

    protected JsonObject order(String id) {
        return record("orders", "order_id", id);
    }

    /**
     * The server's answer to a request as the logged-in user (another device of the store): a method, or a path
     * "/api/index/…"; its data, or the whole answer when data is a list.
     */
    protected JsonObject ask(String method, String... kv) {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + server.port()
                + (method.startsWith("/") ? method + "?" : "/api/steward/gateway.do?method=" + method + "&"));
        url.append("user_id=").append(store().getInteger("user_id")).append("&user_type=").append(store().getInteger("user_type"))
                .append("&mall_id=").append(store().getInteger("mall_id"));
        try {
            for (int i = 0; i < kv.length; i += 2) {
                url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the printer received (GBK text with its ESC/POS commands), once it stops receiving. */
    protected byte[] printed(BluetoothDevice printer) throws Exception {
        InputStream in = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
                .getOutputStreamSink();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long end = System.currentTimeMillis() + 20000, quiet = end; System.currentTimeMillis() < Math.min(end, quiet); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (in.available() > 0) {
                byte[] b = new byte[in.available()];
                out.write(b, 0, in.read(b));
                quiet = System.currentTimeMillis() + 500;
            }
            Thread.sleep(20);
        }
        return out.toByteArray();
    }

    /** All the text a view tree shows, for assertions on what the user sees. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

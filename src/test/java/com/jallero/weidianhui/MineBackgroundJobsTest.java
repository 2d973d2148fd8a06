package com.jallero.weidianhui;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.jallero.weidianhui.framwork.bluetooth.PrinterBean;
import com.jallero.weidianhui.framwork.bluetooth.util.BtService;
import com.jallero.weidianhui.product.activity.AccountInfoActivity;
import com.jallero.weidianhui.product.activity.AlertPasswordActivity;
import com.jallero.weidianhui.product.activity.BlueToothSettingActivity;
import com.jallero.weidianhui.product.activity.FeedbackActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.HomeRiderActivity;
import com.jallero.weidianhui.product.activity.LoginActivity;
import com.jallero.weidianhui.product.activity.MallInfoActivity;
import com.jallero.weidianhui.product.activity.MallListActivity;
import com.jallero.weidianhui.product.activity.MallSettingActivity;
import com.jallero.weidianhui.product.activity.MallSettingEditActivity;
import com.jallero.weidianhui.product.activity.OtherSettingActivity;
import com.jallero.weidianhui.product.activity.PrintTestActivity;
import com.jallero.weidianhui.product.activity.Welcome;
import com.jallero.weidianhui.product.customutils.MediaManager;
import com.jallero.weidianhui.product.service.PollingService;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 62 to 76: the mine tab, the screens it opens, and the background work. */
public class MineBackgroundJobsTest extends JobTest {

    private static final String PRINTER_ADDRESS = "00:11:22:33:44:55";
    /** The sounds the device played, in order (MediaManager's raw/sound_n). */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
    }

    // ---------- helpers ----------

    private DataSource sound(int n) {
        int id = app.getResources().getIdentifier("sound_" + n, "raw", app.getPackageName());
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id));
    }

    private int workState(String account) {
        return record("users", "account", account).get("device_work_state").getAsInt();
    }

    /** Opens the mine tab (tab 4) and returns its view. */
    private View mine(Activity home) {
        tap(home, R.id.tab_4);
        settle();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
    }

    /** A finger's short tap on a switch. */
    private void flip(View root, int id) {
        View view = root.findViewById(id);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
    }

    private static String shown(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private boolean checked(View root, int id) {
        return ((SwitchButton) root.findViewById(id)).isChecked();
    }

    /** Taps what shows this text. */
    private void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the button showing this text in the dialog on screen. */
    private void answer(String button) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void system(String action, BluetoothDevice device) {
        app.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle();
    }

    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private BluetoothDevice printer() {
        BluetoothDevice device = adapter().getRemoteDevice(PRINTER_ADDRESS);
        shadowOf(device).setName("GP-58");
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        return device;
    }

    /** Mine → 蓝牙打印机: turn Bluetooth on, find the printer, pair it; returns the settings screen. */
    private BlueToothSettingActivity pairPrinter(Activity home) {
        tap(mine(home), R.id.ll_bluetooth);
        BlueToothSettingActivity bt = next(BlueToothSettingActivity.class);
        assertTrue(text(bt.getWindow().getDecorView()).contains("连接前请打开蓝牙"));
        tap(bt, R.id.rl_blue_status);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        adapter().enable();                                   // the user allows it
        shadowOf(bt).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(adapter().isDiscovering());
        BluetoothDevice printer = printer();
        system(BluetoothAdapter.ACTION_DISCOVERY_STARTED, null);
        system(BluetoothDevice.ACTION_FOUND, printer);
        system(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, null);
        View row = ((ListView) bt.findViewById(R.id.lv_bt_list)).getChildAt(0);
        assertEquals("GP-58\n" + PRINTER_ADDRESS + "\n未配对\n连接\n", text(row));
        shadowOf(printer).setCreatedBond(true);               // the printer accepts the pairing
        tap(row, R.id.tv_bt_connect);
        shadowOf(adapter()).setBondedDevices(Collections.singleton(printer));
        system(BluetoothDevice.ACTION_BOND_STATE_CHANGED, printer);
        return bt;
    }

    /** The printer's end of the connection (the device hands out one socket). */
    private BluetoothSocket socket() throws Exception {
        return printer().createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    private static byte[] receipt(String text) throws Exception {
        byte[] body = text.getBytes("gbk");
        byte[] out = Arrays.copyOf(GPrinterCommand.reset, GPrinterCommand.reset.length + body.length);
        System.arraycopy(body, 0, out, GPrinterCommand.reset.length, body.length);
        return out;
    }

    /** The polling alarm goes off and the system runs the service it starts. */
    private void poll() throws Exception {
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(60000, alarm.interval);
        alarm.operation.send();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PollingService.ACTION, start.getAction());
        Robolectric.buildService(PollingService.class, start).create().startCommand(0, 1);
        settle();
    }

    private List<String> notifications() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    /** A push as the JPush SDK delivers it. */
    private void push(String action, String extra) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }

    // ---------- one test per job ----------

    @Test
    public void offDutyStopsPushAndOnDutyResumesIt() {
        View mine = mine(loginStore());
        assertEquals("上班", shown(mine, R.id.tv_up_or_down));
        assertTrue(checked(mine, R.id.sb_up_or_down));
        flip(mine, R.id.sb_up_or_down);
        waitUntil(() -> workState(STORE) == 0);
        assertTrue(JPushInterface.isPushStopped(app));
        flip(mine, R.id.sb_up_or_down);
        waitUntil(() -> workState(STORE) == 1);
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(checked(mine, R.id.sb_up_or_down));
    }

    @Test
    public void automaticPrintingStaysOnAcrossStarts() {
        flip(mine(loginStore()), R.id.sb_auto_order);
        launch();
        assertTrue(checked(mine(next(HomeActivity.class)), R.id.sb_auto_order));
    }

    @Test
    public void accountShowsTheLoggedInUser() {
        tap(mine(loginStore()), R.id.ll_account);
        AccountInfoActivity info = next(AccountInfoActivity.class);
        assertEquals("store01", shown(info, R.id.login_name));
        assertEquals("YYY10002", shown(info, R.id.YYY_number));
        assertEquals("李晓梅", shown(info, R.id.name));
    }

    @Test
    public void changedPasswordLogsOutAndLogsInAgain() {
        tap(mine(loginStore()), R.id.ll_account);
        tap(next(AccountInfoActivity.class), R.id.alert_password);
        AlertPasswordActivity alert = next(AlertPasswordActivity.class);
        type(alert, R.id.et_primary_pwd, PASSWORD);
        type(alert, R.id.et_new_pwd, "654321");
        type(alert, R.id.et_pwd_again, "654321");
        tap(alert, R.id.login_btn);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("修改成功,请重新登录", toast());
        assertEquals(0, workState(STORE));
        assertTrue(JPushInterface.isPushStopped(app));
        assertEquals(STORE, shown(login, R.id.name_edit));
        type(login, R.id.password, "654321");
        tap(login, R.id.login_btn);
        next(HomeActivity.class);
    }

    @Test
    public void storeCountsPerPlatformAndTheStoreList() {
        tap(mine(loginHeadOffice()), R.id.ll_mall);
        ActivityController<MallInfoActivity> info = Robolectric.buildActivity(MallInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitUntil(() -> text(info.get().findViewById(R.id.rv_mall_info)).startsWith("美团外卖\n营业\n2\n休息\n0\n饿了么\n营业\n2\n休息\n1\n"));
        tap(info.get(), R.id.ll_mall);
        MallListActivity list = next(MallListActivity.class);
        waitUntil(() -> text(list.findViewById(R.id.rv_mall_list)).contains("鲜果超市(人民路店)\n上海市黄浦区人民路88号\n"
                + "鲜果超市(解放路店)\n上海市徐汇区解放路16号\n鲜果超市(滨江店)\n"));
        info.pause().resume();
        assertEquals("3", shown(info.get(), R.id.tv_mall_number));
    }

    @Test
    public void editedStoreNoticeIsSavedAndShown() {
        tap(mine(loginStore()), R.id.ll_mall_setting);
        MallSettingActivity setting = next(MallSettingActivity.class);
        waitUntil(() -> text(setting.getWindow().getDecorView()).contains("XG0101"));
        String shown = text(setting.getWindow().getDecorView());
        assertTrue(shown, shown.contains("08:00-12:00  13:00-22:00") && shown.contains("满39元免配送费，欢迎光临"));
        tap(setting, R.id.ll_notice);
        MallSettingEditActivity edit = next(MallSettingEditActivity.class);
        assertEquals("满39元免配送费，欢迎光临", shown(edit, R.id.et_content));
        type(edit, R.id.et_content, "今日休息");
        tap(edit, R.id.tv_save);
        waitUntil(edit::isFinishing);
        shadowOf(setting).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitUntil(() -> shown(setting, R.id.tv_notice).equals("今日休息"));
    }

    @Test
    public void printerFoundPairedAndKeptAsDefault() {
        HomeActivity home = loginStore();
        BlueToothSettingActivity bt = pairPrinter(home);
        assertEquals("配对成功", toast());
        assertTrue(bt.findViewById(R.id.bt_print_test).isEnabled());
        assertTrue(text(((ListView) bt.findViewById(R.id.lv_bt_list)).getChildAt(0)).contains("当前打印机"));
        tap(home, R.id.tab_1);
        View mine = mine(home);
        assertEquals("已连接GP-58", shown(mine, R.id.tv_bluetooth_status));
    }

    @Test
    public void testPagePrintsOnThePrinter() throws Exception {
        tap(pairPrinter(loginStore()), R.id.bt_print_test);
        tap(next(PrintTestActivity.class), R.id.bt_print_);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BtService.ACTION_PRINT_TEST, start.getAction());
        Robolectric.buildIntentService(BtService.class, start).create().startCommand(0, 1);
        assertArrayEquals(receipt(new PrinterBean().printString()), printed(printer()));
    }

    @Test
    public void alertVolumeAndCameraSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tap(mine(loginStore()), R.id.ll_camera);
        ActivityController<OtherSettingActivity> other = Robolectric.buildActivity(OtherSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ((SeekBar) other.get().findViewById(R.id.sb_volume)).setProgress(5);
        assertEquals(5, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("已禁止(点击前往设置)", shown(other.get(), R.id.tv_camera));
        tap(other.get(), R.id.ll_camera);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.jallero.weidianhui", settings.getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);   // granted there
        other.pause().resume();
        assertEquals("已开启", shown(other.get(), R.id.tv_camera));
        assertFalse(other.get().findViewById(R.id.ll_camera).isEnabled());
    }

    @Test
    public void feedbackIsStoredByTheServer() {
        tap(mine(loginStore()), R.id.feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.et_content, "打印机经常断开");
        tap(feedback, R.id.tv_submit);
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        JsonElement stored = db().get("feedback");
        assertTrue(String.valueOf(stored), String.valueOf(stored).contains("打印机经常断开"));
    }

    @Test
    public void merchantLogsOutOffDuty() {
        tap(mine(loginStore()), R.id.logout_btn);
        answer("确定");
        next(LoginActivity.class);
        assertEquals(0, workState(STORE));
        assertEquals(0, store().getInteger("user_id"));
        assertTrue(JPushInterface.isPushStopped(app));
        launch();
        next(LoginActivity.class);
    }

    @Test
    public void pollingNotifiesPrintsAndAcceptsNewOrders() throws Exception {
        HomeActivity home = loginStore();
        pairPrinter(home);
        flip(mine(home), R.id.sb_auto_order);
        tap(home, R.id.tab_2);
        click(home.getSupportFragmentManager().findFragmentByTag("OrderFragment").getView(), "新订单");
        View orders = home.findViewById(R.id.rv_order);
        waitUntil(() -> text(orders).matches("(?s).*(周先生|吴女士).*"));
        poll();
        waitUntil(() -> order("1001").get("status").getAsInt() != 0 && order("1002").get("status").getAsInt() != 0);
        waitUntil(() -> !text(orders).matches("(?s).*(周先生|吴女士).*"));
        assertTrue(notifications().contains("您有新订单，请注意查收"));
        assertEquals(Arrays.asList(sound(1), sound(1)), played);
        String receipt = new String(printed(printer()), "gbk");
        assertTrue(receipt, receipt.replace("\u001d!\u0000", "").contains("鲜果超市\n鲜果超市(人民路店)\n#1美团外卖订单")  // brand, store
                && receipt.contains("1001") && receipt.contains("实付:￥") && receipt.contains("顾客服务热线: 021-63330101\n"));
    }

    @Test
    public void pushPlaysItsSoundAndItsTapOpensTheOrders() {
        loginStore();
        assertFalse(store().getString("appToken").isEmpty());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"android_source\":1}");  // polling plays it
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"android_source\":0}");  // silent
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"android_source\":3}");
        assertEquals(Collections.singletonList(sound(3)), played);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"android_source\":3}");
        HomeActivity orders = next(HomeActivity.class);
        assertTrue(orders.getIntent().getBooleanExtra("comeFromJpush", false));
        assertTrue(orders.getSupportFragmentManager().findFragmentByTag("OrderFragment").isVisible());
    }

    @Test
    public void deviceAndLocationReportedWhenHomeOpens() {
        ShadowTrafficStats.setMobileRxBytes(3000);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.47);
        here.setLatitude(31.23);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        loginStore();
        waitUntil(() -> record("users", "account", STORE).has("device"));
        JsonObject device = record("users", "account", STORE).getAsJsonObject("device");
        assertEquals("121.47", device.get("lng").getAsString());
        assertEquals("31.23", device.get("lat").getAsString());
        assertEquals("9774d56d682e549c", device.get("device_id").getAsString());
        assertNull(db().get("traffic"));                      // not a SUNMI device
    }

    @Test
    public void sunmiReportsMobileDataUse() {
        ShadowBuild.setManufacturer("SUNMI");
        ShadowTrafficStats.setMobileRxBytes(3000);
        ShadowTrafficStats.setMobileTxBytes(2000);
        loginStore();
        waitUntil(() -> store().getLong("LastFlow") == 5000);
        ShadowTrafficStats.setMobileRxBytes(6000);
        launch();
        next(HomeActivity.class);
        waitUntil(() -> store().getLong("LastFlow") == 8000);
        JsonElement traffic = db().get("traffic");
        assertEquals(8000, ((JsonObject) traffic).get(android.os.Build.SERIAL).getAsInt());
    }

    // ---------- rules, branches and error paths ----------

    @Test
    public void passwordChangeNeedsBothNewOnesAlikeAndTheRightOldOne() {
        tap(mine(loginStore()), R.id.ll_account);
        tap(next(AccountInfoActivity.class), R.id.alert_password);
        AlertPasswordActivity alert = next(AlertPasswordActivity.class);
        tap(alert, R.id.login_btn);
        assertEquals("密码不能为空！", toast());
        type(alert, R.id.et_primary_pwd, "000000");
        type(alert, R.id.et_new_pwd, "654321");
        type(alert, R.id.et_pwd_again, "654320");
        tap(alert, R.id.login_btn);
        assertEquals("两次输入密码不相同！", toast());
        type(alert, R.id.et_pwd_again, "654321");
        tap(alert, R.id.login_btn);
        waitUntil(() -> "原密码错误".equals(toast()));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", record("users", "account", STORE).get("password").getAsString());
        assertEquals(1, workState(STORE));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offDutyTurnsAutomaticPrintingOffAndIsNotPolled() throws Exception {
        View mine = mine(loginStore());
        flip(mine, R.id.sb_auto_order);
        flip(mine, R.id.sb_up_or_down);
        waitUntil(() -> JPushInterface.isPushStopped(app));
        assertFalse(checked(mine, R.id.sb_auto_order));
        poll();
        assertFalse(order("1001").has("polled"));
        assertTrue(played.isEmpty());
        launch();
        View again = mine(next(HomeActivity.class));
        assertFalse(checked(again, R.id.sb_up_or_down));
        assertFalse(checked(again, R.id.sb_auto_order));
    }

    @Test
    public void dutyChangeTheServerDoesNotTakeLeavesTheSwitch() {
        View mine = mine(loginStore());
        server.stop();
        flip(mine, R.id.sb_up_or_down);
        waitUntil(() -> toast() != null);
        assertTrue(checked(mine, R.id.sb_up_or_down));
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void headOfficeMineHasNoAutoPrintAndIsNeverPolled() throws Exception {
        View mine = mine(loginHeadOffice());
        assertEquals("订单推送", shown(mine, R.id.tv_up_or_down));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_auto_order).getVisibility());
        poll();
        assertFalse(order("1001").has("polled"));
        assertFalse(notifications().contains("您有新订单，请注意查收"));
    }

    @Test
    public void pollingWithoutAutomaticPrintingOnlyNotifies() throws Exception {
        loginStore();
        poll();
        waitUntil(() -> played.size() == 2);
        assertTrue(notifications().contains("您有新订单，请注意查收"));
        assertTrue(order("1001").has("polled"));
        assertEquals(0, order("1001").get("status").getAsInt());
    }

    @Test
    public void pollingThatFailsPlaysSoundSeven() throws Exception {
        loginStore();
        server.stop();
        poll();
        waitUntil(() -> played.contains(sound(7)));
        assertTrue(toast() != null);
    }

    @Test
    public void riderHearsSoundOneOpensHisOrdersAndLogsOutThroughTheServer() {
        HomeRiderActivity rider = loginRider();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"android_source\":3}");
        assertEquals(Collections.singletonList(sound(1)), played);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertTrue(next(HomeRiderActivity.class).getIntent().getBooleanExtra("comeFromJpush", false));
        View mine = mine(rider);
        assertEquals("接单中", shown(mine, R.id.tv_up_or_down));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_bluetooth).getVisibility());
        tap(mine, R.id.logout_btn);
        answer("确定");
        next(LoginActivity.class);
        assertEquals(0, workState(RIDER));
    }

    @Test
    public void tappedPushWhenLoggedOutOpensWelcomeAndReconnectResumesPushOnlyOnDuty() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}");
        assertEquals(Welcome.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        View mine = mine(loginStore());
        JPushInterface.stopPush(app);                         // push stopped while on duty
        push(JPushInterface.ACTION_CONNECTION_CHANGE, null);
        assertFalse(JPushInterface.isPushStopped(app));
        flip(mine, R.id.sb_up_or_down);
        waitUntil(() -> JPushInterface.isPushStopped(app));
        push(JPushInterface.ACTION_CONNECTION_CHANGE, null);
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void emptyFeedbackOrStoreNameIsNotSent() {
        View mine = mine(loginStore());
        tap(mine, R.id.feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        tap(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        tap(mine, R.id.ll_mall_setting);
        MallSettingActivity setting = next(MallSettingActivity.class);
        waitUntil(() -> text(setting.getWindow().getDecorView()).contains("XG0101"));
        tap(setting, R.id.ll_name);
        MallSettingEditActivity edit = next(MallSettingEditActivity.class);
        type(edit, R.id.et_content, " ");
        tap(edit, R.id.tv_save);
        assertEquals("请输入门店名称", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void bluetoothRefusedOrMissing() {
        HomeActivity home = loginStore();
        tap(mine(home), R.id.ll_bluetooth);
        BlueToothSettingActivity bt = next(BlueToothSettingActivity.class);
        tap(bt, R.id.rl_blue_status);
        shadowOf(bt).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("您已拒绝使用蓝牙", toast());
        assertFalse(((android.widget.CheckBox) bt.findViewById(R.id.cb_bt_status)).isChecked());
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        tap(home, R.id.tab_1);
        View mine = mine(home);
        assertEquals("该设备不支持蓝牙", shown(mine, R.id.tv_bluetooth_status));
        assertFalse(mine.findViewById(R.id.ll_bluetooth).isEnabled());
    }

    @Test
    public void unreachablePrinterStopsTheTestPage() throws Exception {
        tap(pairPrinter(loginStore()), R.id.bt_print_test);
        PrintTestActivity test = next(PrintTestActivity.class);
        socket().close();                                     // the printer is switched off
        tap(test, R.id.bt_print_);
        Robolectric.buildIntentService(BtService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitUntil(() -> !test.findViewById(R.id.bt_print_).isEnabled());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("蓝牙连接失败,请重启打印机再试"));
    }
}

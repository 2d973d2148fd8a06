/*
 * Drives the app end to end under Robolectric, from the Welcome screen through login, the store,
 * rider and head-office homes, the version check, the activity-order screens and the dashboards.
 * Each test taps views, lets queued work run with settle() or waitUntil, then checks toasts,
 * started intents, fragment visibility or stored values against data that the inherited JobTest
 * helpers read or ask for. The private helpers at the end find views by id or text, scroll
 * RecyclerViews so that every row gets bound, and turn pages, charts and lists into strings or
 * sorted sets. Those results compare directly with expected values built from JSON. The h2000dp
 * qualifier makes the screen 2000dp tall, so more rows are laid out at once.
 */
package com.jallero.weidianhui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.HomeRiderActivity;
import com.jallero.weidianhui.product.activity.LoginActivity;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.customutils.UpdateApkDialog;
import com.jallero.weidianhui.product.fragment.HomeYunFragment;
import com.jallero.weidianhui.product.fragment.HomeYunStoreFragment;
import com.jallero.weidianhui.product.galileo.JDOrderActivity;
import com.jallero.weidianhui.product.galileo.SelectTimeActivity;
import com.jallero.weidianhui.product.receiver.JPushReceiver;
import com.jallero.weidianhui.product.rxevent.JDOrderEvent;
import com.jallero.weidianhui.utils.DeviceInfo;
import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 12 (start, login, the home screens, the version check, the activity orders and the two
 * dashboards), run from Welcome against the stand-in server.
 */
@Config(qualifiers = "h2000dp")
public class StartHomeJobsTest extends JobTest {

    // ---------- start and login ----------

    @Test
    public void start_loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        // Empty fields are refused one at a time: the account is checked before the password, so
        // each tap shows only the first missing field's message.
        launch();
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.login_btn);
        assertEquals("请输入账号", toast());
        type(login, R.id.name_edit, STORE);
        tap(login, R.id.login_btn);
        assertEquals("请输入密码", toast());
        type(login, R.id.password, "654321");
        tap(login, R.id.login_btn);
        // A wrong password reaches the server, so its reply arrives later; waitUntil polls for the
        // toast instead of reading it once.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        // After a refused login the screen stays open and no user_id is stored, which is why the
        // stored value is still 0.
        assertFalse(login.isFinishing());
        assertEquals(0, store().getInteger("user_id"));
    }

    @Test
    public void permissionRefusedWarnsAndStillGoesOn() {
        // With the permission denied, Welcome starts the system request screen, whose Intent is
        // taken next and answered below.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity welcome = launch();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The two extras are the keys Android's permission request screen returns; feeding them
        // back through receiveResult delivers a denied result to the activity's permission
        // callback.
        shadowOf(welcome).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals("部分权限已被禁止,可能导致应用异常", toast());
        // Even after the warning, the app still moves on to the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void loginScreenControlsAndContactUs() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.name_edit, STORE);
        tap(login, R.id.iv_clean_phone);
        // The clear icon empties the account field.
        assertEquals("", text(login, R.id.name_edit));
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.iv_show_pwd);
        // HideReturnsTransformationMethod means the password is now drawn as plain text.
        assertTrue(((TextView) login.findViewById(R.id.password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(login, R.id.tv_login_contact_us);
        // "Contact us" only opens the dialer with the number from resources; it does not place a
        // call.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.contact_number), dial.getDataString());
    }

    @Test
    public void storeUserLogsInToItsStoreHome() {
        HomeActivity home = loginStore();
        settle();
        // The mall is looked up by the user's mall_id, turned into a string with "" + before it is
        // passed to record.
        JsonObject user = record("users", "account", STORE), mall = record("malls", "id", "" + user.get("mall_id").getAsInt());
        // The stored user_id must match the seeded account's id, proving that the login reply was
        // saved.
        assertEquals(user.get("user_id").getAsInt(), store().getInteger("user_id"));
        assertTrue(home(home) instanceof HomeYunStoreFragment);
        assertEquals(mall.get("name").getAsString(), text(home(home).getView(), R.id.home_store_comm_title));
    }

    @Test
    public void riderLogsInToTheRiderHomeAndLeavesWithTwoBacks() {
        HomeRiderActivity home = loginRider();
        settle();
        assertTrue(store().getBoolean("isRider"));
        assertTrue(fragment(home, "OrderRiderFragment").isVisible());
        // The Mine tab hides the orders fragment instead of stacking on top of it.
        touch(home, R.id.tab_4);
        assertTrue(fragment(home, "MineFragment").isVisible());
        assertFalse(fragment(home, "OrderRiderFragment").isVisible());
        // The first back press only warns with a toast; the second, pressed right after it,
        // finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void welcomeOpensTheRiderHomeForAStoredRider() {
        // A completed rider login leaves its state stored, so a fresh Welcome skips the login
        // screen and opens the rider home directly.
        loginRider().finish();
        launch();
        next(HomeRiderActivity.class);
    }

    // ---------- home shell ----------

    @Test
    public void tabsSwitchTheLastIsKeptAndTwoBacksLeave() {
        HomeActivity home = loginStore();
        touch(home, R.id.tab_3);
        assertTrue(fragment(home, "ShopOperationFragment").isVisible());
        touch(home, R.id.tab_2);
        assertTrue(fragment(home, "OrderFragment").isVisible());
        touch(home, R.id.tab_1);
        assertTrue(home(home).isVisible());
        touch(home, R.id.tab_4);
        assertTrue(fragment(home, "MineFragment").isVisible());
        assertFalse(fragment(home, "ShopOperationFragment").isVisible());
        assertFalse(home(home).isVisible());
        // A tab touch must only swap fragments; the message names any activity that was started by
        // mistake.
        assertNull("a tab's touch opened " + shadowOf(app).peekNextStartedActivity(), shadowOf(app).getNextStartedActivity());
        // The screen opened again opens at the tab last chosen; made again (as on rotation) it shows one page.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity again = controller.get();
        assertTrue(((RadioButton) again.findViewById(R.id.tab_4)).isChecked());
        assertTrue(fragment(again, "MineFragment").isVisible());
        touch(again, R.id.tab_3);
        // recreate() runs a configuration change; only one fragment may be visible afterwards, so
        // a restored fragment and a newly added one must not both show.
        again = controller.recreate().get();
        List<String> shown = new ArrayList<>();
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        assertEquals(Arrays.asList("ShopOperationFragment"), shown);
        again.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        // The second back press must finish both HomeActivity instances, not only the one it was
        // pressed on.
        assertTrue(again.isFinishing() && home.isFinishing());
    }

    @Test
    public void arrivalFromWelcomeSetsPushToTheDutyStateTheServerHolds() {
        loginStore().finish();
        settle();
        // A normal login leaves push running, the baseline that the off-duty case below changes.
        assertFalse(JPushInterface.isPushStopped(app));
        // Off duty, set from another device of the store.
        ask("workStatusChange", "state", "0");
        launch();
        next(HomeActivity.class);
        // The duty state is fetched after the home opens, so the test polls until push has been
        // stopped and then checks the stored state.
        waitUntil(() -> JPushInterface.isPushStopped(app));
        assertEquals(0, store().getInteger("device_work_state"));
    }

    @Test
    public void arrivalKeepsPushOnForAHeadOfficeOffDuty() {
        // The head-office user is set off duty before logging in, and push is stopped first, so
        // the test can only pass if arrival turns push back on.
        record("users", "account", HEAD_OFFICE).addProperty("device_work_state", 0);
        JPushInterface.stopPush(app);
        loginHeadOffice();
        waitUntil(() -> !JPushInterface.isPushStopped(app));
        assertEquals(0, store().getInteger("device_work_state"));
    }

    @Test
    public void updateOfferedOnArrivalAndFromAboutInMine() {
        JsonObject version = db().getAsJsonObject("version");
        // A version_code one above the installed build makes the arrival check offer an update.
        version.addProperty("version_code", "" + (DeviceInfo.getVersionCode() + 1));
        HomeActivity home = loginStore();
        settle();
        UpdateApkDialog dialog = shown(UpdateApkDialog.class);
        assertEquals("检测到新版本：" + version.get("version_name").getAsString(), dialog.getTvTitle().getText().toString());
        assertEquals(version.get("change_log").getAsString(), dialog.getChangeLog().getText().toString());
        // Confirming opens apk_path with ACTION_VIEW and must dismiss the dialog.
        tap(dialog.findViewById(R.id.tv_submit));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(version.get("apk_path").getAsString(), view.getDataString());
        assertFalse(dialog.isShowing());
        // About: the server's version is the installed one, then a newer one.
        version.addProperty("version_code", "" + DeviceInfo.getVersionCode());
        tap(home, R.id.tab_4);
        tap(home, R.id.ll_about);
        waitUntil(() -> "已经是最新版本了".equals(toast()));
        version.addProperty("version_code", "" + (DeviceInfo.getVersionCode() + 1));
        version.addProperty("version_name", "9.9.9");
        tap(home, R.id.ll_about);
        // Comparing with the first dialog makes the wait end only when a new UpdateApkDialog
        // instance is shown, not on the dismissed one.
        waitUntil(() -> shown(UpdateApkDialog.class) != dialog);
        assertEquals("检测到新版本：9.9.9", shown(UpdateApkDialog.class).getTvTitle().getText().toString());
        // Contact us in Mine dials the number it shows.
        tap(home, R.id.ll_contact);
        // Mine's contact row dials exactly the number its own text view shows.
        assertEquals("tel:" + text(home, R.id.tv_contact_us), shadowOf(app).getNextStartedActivity().getDataString());
    }

    // ---------- activity orders ----------

    @Test
    public void activityOrdersMoveThroughPreparing() {
        touch(loginStore(), R.id.rl_jd_activity);
        JDOrderActivity jd = next(JDOrderActivity.class);
        settle();
        View list = jd.findViewById(R.id.rv_order);
        // The first tab lists the store's activity orders in status 0.
        assertEquals(activityOrders(0), listed(list, R.id.tv_order_number));
        assertTrue(text(list).contains(record("products", "sku", "A1001").get("goods_name").getAsString()));
        // The first step moves order 1001 to status 7, after which the second tab lists statuses 7
        // and 1.
        tap(row(list, "1001"), R.id.tv_step_1);
        settle();
        assertEquals(7, order("1001").get("status").getAsInt());
        tap(jd, R.id.tab2);
        settle();
        assertEquals(activityOrders(7, 1), listed(list, R.id.tv_order_number));
        tap(row(list, "1001"), R.id.tv_step_2);
        settle();
        // The second step sets status 2, which moves the order onto the third tab.
        assertEquals(2, order("1001").get("status").getAsInt());
        tap(jd, R.id.tab3);
        settle();
        tap(row(list, "1001"), R.id.tv_step_3);
        // The third step's dialog shows the order number as its barcode text.
        assertEquals("1001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_barcode));
        // A new activity order announced while the home screen shows opens this screen.
        jd.finish();
        // The activity screen is closed first so that the event is handled by the home screen; its
        // dialog's confirm button then opens the activity orders again.
        RxBus.getInstance().post(new JDOrderEvent());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        next(JDOrderActivity.class);
    }

    @Test
    public void deliveredActivityOrdersRefusedOrDeliveredAgain() {
        tap(loginStore(), R.id.rl_jd_activity);
        JDOrderActivity jd = next(JDOrderActivity.class);
        settle();                                             // the first tab's reply is in before the switch
        tap(jd, R.id.tab4);
        settle();
        View list = jd.findViewById(R.id.rv_order);
        // The fourth tab holds the delivered-side orders, statuses 3, 6 and 9.
        assertEquals(activityOrders(3, 6, 9), listed(list, R.id.tv_order_number));
        // On order 1018 the third step reads as "refused, back at store", and tapping it sets
        // status 5 without opening another screen.
        assertEquals("拒收到店", text(row(list, "1018"), R.id.tv_step_3));
        tap(row(list, "1018"), R.id.tv_step_3);
        settle();
        assertEquals(5, order("1018").get("status").getAsInt());
        // On order 1010 the same button opens SelectTimeActivity for a second delivery.
        tap(row(list, "1010"), R.id.tv_step_3);
        SelectTimeActivity select = next(SelectTimeActivity.class);
        assertEquals("1010", text(select, R.id.tv_order_number));
        assertTrue(text(select.findViewById(android.R.id.content)).contains(order("1010").getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_name").getAsString()));
        // Confirming is refused until both times are picked: first the start time, then the end
        // time.
        tap(select, R.id.tv_sure);
        assertEquals("请选择派件开始时间", toast());
        tap(select, R.id.tv_start_time);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(select, R.id.tv_sure);
        assertEquals("请选择派件结束时间", toast());
        tap(select, R.id.tv_complete_time);
        ViewGroup content = select.findViewById(android.R.id.content);
        // The end-time picker is added as the last child of the content view, so its confirm
        // button is found there by its text.
        tap(withText(content.getChildAt(content.getChildCount() - 1), "确定"));
        String start = text(select, R.id.tv_start_time), complete = text(select, R.id.tv_complete_time);
        tap(select, R.id.tv_sure);
        waitUntil(() -> "再投成功".equals(toast()));
        assertEquals(3, order("1010").get("status").getAsInt());
        // The saved send_time is the two picked times joined with "-", and a successful second
        // delivery puts the order back to status 3.
        assertEquals(start + "-" + complete, order("1010").get("send_time").getAsString());
        // The picker's result is handed back to the list screen by hand; after it, the row's
        // bottom buttons are hidden.
        shadowOf(jd).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        assertEquals(View.GONE, row(list, "1010").findViewById(R.id.ll_bottom).getVisibility());
    }

    // ---------- dashboards ----------

    @Test
    public void headOfficeDashboardForAPeriodWithPullToRefresh() {
        HomeActivity home = loginHeadOffice();
        settle();
        assertTrue(home(home) instanceof HomeYunFragment);
        View v = home(home).getView();
        ViewPager pages = v.findViewById(R.id.vp_home);
        // With the ViewPager's default off-screen limit of one, the middle page keeps both
        // neighbours as children, so page() can find all three labels.
        pages.setCurrentItem(1);
        settle();
        JsonObject counts = ask("/api/index/goods_mall_act_sales", "date_type", "1").getAsJsonObject();
        assertEquals(figures(ask("/api/index/sales_profile", "date_type", "1"), "昨天 "), page(pages, "总营业额"));
        // Each JsonElement is concatenated as its JSON text, so numeric counts appear as plain
        // digits.
        assertEquals(counts.get("total_number") + "," + counts.get("shelf_number") + "," + counts.get("act_number"), page(pages, "总商品数"));
        assertEquals(counts.get("mall_total_number") + "," + counts.get("mall_helf_number") + "," + counts.get("mall_act_number"),
                page(pages, "总门店数"));
        // Only platforms with a positive share are expected in the pie; button2 switches the same
        // chart from sales to orders.
        assertEquals(slices("sales", 1), slices(v.findViewById(R.id.home_yun_chart)));
        tap(v, R.id.home_check_button2);
        assertEquals(slices("orders", 1), slices(v.findViewById(R.id.home_yun_chart)));
        // The last 7 days, then pulled again after an order of today was cancelled elsewhere.
        tap(v, R.id.home_yun_time);
        // The period popup's row is found by its text "近7天" inside the latest popup window.
        tap(row(shadowOf(app).getLatestPopupWindow().getContentView(), "近7天"));
        settle();
        assertEquals("近7天", text(v, R.id.home_yun_time));
        String week = figures(ask("/api/index/sales_profile", "date_type", "3"), "近7天 ");
        assertEquals(week, page(pages, "总营业额"));
        // Order 1003 is changed to status 5 directly in the data, so the server's 7-day figures
        // differ before and after.
        order("1003").addProperty("status", 5);
        pull(v.findViewById(R.id.home_refresh_layout));
        // This first checks that the change really altered the server's figures, so the next
        // assertion can only pass if the pull reloaded the page.
        assertFalse(week.equals(figures(ask("/api/index/sales_profile", "date_type", "3"), "近7天 ")));
        assertEquals(figures(ask("/api/index/sales_profile", "date_type", "3"), "近7天 "), page(pages, "总营业额"));
    }

    @Test
    public void headOfficeRankingLists() {
        HomeActivity home = loginHeadOffice();
        settle();
        View v = home(home).getView();
        String[] tabs = {"门店营收", "订单效率", "热销商品", "热销分类"};
        String[] paths = {"mall_revenue_rank", "mall_order_efficiency_rank", "hot_sell_goods_rank", "hot_sale_category_rank"};
        String[] names = {"mall_name", "mall_name", "goods_name", "category_name"};
        String[] money = {"total_sales", "efficiency", "total_money", "total_money"};
        // The four arrays run in parallel: index i names the tab, its API path, the JSON field for
        // the name and the one for the amount.
        for (int i = 0; i < tabs.length; i++) {
            tap(withText(v.findViewById(R.id.home_foot_bar), tabs[i]));
            settle();
            JsonArray rank = ask("/api/index/" + paths[i], "date_type", "1").getAsJsonObject().getAsJsonArray("data");
            List<String> expected = new ArrayList<>();
            for (JsonElement e : rank) {
                expected.add(e.getAsJsonObject().get(names[i]).getAsString() + " " + e.getAsJsonObject().get(money[i]).getAsString());
            }
            // A non-empty ranking is required, so the comparison cannot pass on two empty lists.
            assertTrue(tabs[i], rank.size() > 0);
            assertEquals(tabs[i], expected, rows(v.findViewById(R.id.home_foot_list)));
        }
    }

    @Test
    public void storeDashboard() {
        HomeActivity home = loginStore();
        settle();
        View v = home(home).getView();
        // The store dashboard opens on date_type 2, the period whose comparison is labelled "前天".
        JsonObject counts = ask("getHomeAllOrderData", "date_type", "2").getAsJsonObject();
        String[] keys = {"new_orders", "wait_send_orders", "abnormal_orders", "remind_orders", "refund_orders", "refuse_orders"};
        List<String> titles = Arrays.asList("新订单", "待发配送", "异常单", "催单", "退单", "拒单");
        // Only tiles that exist as views are checked; each title text is mapped to its JSON key
        // through the titles list.
        List<View> shown = all(v.findViewById(R.id.ctl_order_index), R.id.tv_bottom1);
        for (View title : shown) {
            TextView number = item(title).findViewById(R.id.tv_tab_number);
            JsonElement count = counts.get(keys[titles.indexOf(((TextView) title).getText().toString())]);
            // A count of zero is expected as no number: the badge must be hidden or show nothing.
            // For example, new_orders 0 expects "", while remind_orders 3 expects a visible "3".
            assertEquals(count.getAsInt() == 0 ? "" : count.getAsString(), number.getVisibility() == View.VISIBLE ? number.getText().toString() : "");
        }
        assertTrue(shown.size() >= 4);
        JsonObject profile = ask("/api/index/sales_profile", "date_type", "2").getAsJsonObject();
        assertEquals(profile.getAsJsonObject("total_sales").get("current").getAsString(), text(v, R.id.home_store_page_data1));
        assertEquals(profile.getAsJsonObject("valid_orders").get("current").getAsString(), text(v, R.id.home_store_page_data2));
        assertEquals(profile.getAsJsonObject("avg_price").get("current").getAsString(), text(v, R.id.home_store_page_data3));
        assertEquals("前天 " + profile.getAsJsonObject("total_sales").get("mom").getAsString() + " 元",
                text(v, R.id.home_store_page_before_data1));
        assertEquals(slices("sales", 2), slices(v.findViewById(R.id.home_store_yun_chart)));
        // Bars low, average, this store, high, each lifted by 2% of the highest so that none is empty.
        JsonObject rank = ask("/api/index/sales_rank", "date_type", "2").getAsJsonObject();
        List<BarEntry> bars = ((BarDataSet) ((BarChart) v.findViewById(R.id.BarChart)).getData().getDataSetByIndex(0)).getEntries();
        // When high is 0 or less, 100 is used instead. For example, high 500 gives a lift of 10,
        // so a low of 0 is drawn as a bar of 10; high 0 gives a lift of 2.
        float high = rank.get("high").getAsFloat(), lift = (high > 0 ? high : 100) * 0.02f;
        String[] sides = {"low", "avg", "this", "high"};
        for (int i = 0; i < 4; i++) {
            assertEquals(sides[i], rank.get(sides[i]).getAsFloat() + lift, bars.get(i).getVal(), 0.01);
        }
        JsonArray hot = ask("/api/index/hot_sell_goods_rank", "date_type", "2").getAsJsonObject().getAsJsonArray("data");
        // The list must have one row per server entry, and the first row must show the top entry's
        // name and amount.
        assertEquals(hot.size(), rows(v.findViewById(R.id.home_store_foot_list)).size());
        assertEquals(hot.get(0).getAsJsonObject().get("goods_name").getAsString() + " " + hot.get(0).getAsJsonObject().get("total_money").getAsString(),
                rows(v.findViewById(R.id.home_store_foot_list)).get(0));
        // pull asserts that the refresh starts and that the spinner stops once the reply is in.
        pull(v.findViewById(R.id.home_store_refresh_layout));
    }

    @Test
    public void counterTileOpensTheOrdersTabAtItsStatus() {
        HomeActivity home = loginStore();
        settle();
        // The "异常单" tile is found by its text among the counter tiles and tapped as a whole row.
        tap(row(home(home).getView().findViewById(R.id.ctl_order_index), "异常单"));
        settle();
        assertTrue(((RadioButton) home.findViewById(R.id.tab_2)).isChecked());
        Fragment orders = fragment(home, "OrderFragment");
        assertTrue(orders.isVisible());
        TreeSet<String> expected = new TreeSet<>();
        // The expected orders are getOrder type 5, page 1, for the stored mallId; each shows as
        // "#" plus its day_sequence.
        for (JsonElement e : ask("getOrder", "type", "5", "page", "1", "mallId", "" + store().getInteger("mallId")).getAsJsonArray("list")) {
            expected.add("#" + e.getAsJsonObject().get("day_sequence").getAsString());
        }
        // A non-empty set is required so that the list comparison means something.
        assertFalse(expected.isEmpty());
        assertEquals(expected, listed(orders.getView().findViewById(R.id.rv_order), R.id.tv_order_number));
    }

    // ---------- rules, branches and error paths ----------

    @Test
    public void pickingAStoreFromTheOrdersTitleReturnsToTheOrders() {
        HomeActivity home = loginStore();
        tap(home, R.id.tab_2);
        settle();
        // Tapping the orders title opens the mall picker.
        tap(fragment(home, "OrderFragment").getView(), R.id.comm_title_layout);
        ShowMallListActivity pick = next(ShowMallListActivity.class);
        settle();
        ListView malls = pick.findViewById(R.id.lv_mall);
        // performItemClick runs the list's click listener for the first mall, which finishes the
        // picker with a result.
        malls.performItemClick(malls.getChildAt(0), 0, 0);
        assertTrue(pick.isFinishing());
        // The picker's result is delivered to the home by hand; the home must stay open with the
        // orders tab showing.
        shadowOf(home).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        settle();
        assertTrue(fragment(home, "OrderFragment").isVisible());
        assertFalse(home.isFinishing());
    }

    @Test
    public void riderHomeOpenedFromANotificationShowsTheToDeliverTab() {
        HomeRiderActivity first = loginRider();
        settle();
        first.finish();
        // An opened-notification broadcast with an empty JSON extra is passed straight to
        // JPushReceiver.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        new JPushReceiver().onReceive(app, opened);
        HomeRiderActivity home = next(HomeRiderActivity.class);
        settle();
        // When the rider home is opened this way, it selects the "待配送" tab.
        assertEquals("待配送", selectedTab(fragment(home, "OrderRiderFragment").getView()));
    }

    // ---------- helpers ----------

    /** The ids of the store's activity orders (seed "activity_orders") that the server holds in these statuses. */
    private TreeSet<String> activityOrders(int... statuses) {
        // A TreeSet makes the comparison ignore order and duplicates. For example,
        // activityOrders(7, 1) collects each seeded id whose order is now in status 7 or 1 and
        // belongs to the stored mall_id.
        TreeSet<String> ids = new TreeSet<>();
        for (JsonElement id : db().getAsJsonArray("activity_orders")) {
            JsonObject o = order(id.getAsString());
            for (int status : statuses) {
                if (o.get("status").getAsInt() == status && o.get("mall_id").getAsInt() == store().getInteger("mall_id")) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    /** Sales, valid orders, average price and the sales a period before, as the first head page shows them. */
    private static String figures(JsonElement profile, String before) {
        // The fields are joined the same way page() joins them. For example, sales 100, orders 4,
        // average 25, mom 80 and before "昨天 " give "100,4,25,昨天 80 元".
        JsonObject p = profile.getAsJsonObject();
        return p.getAsJsonObject("total_sales").get("current").getAsString() + "," + p.getAsJsonObject("valid_orders").get("current").getAsString()
                + "," + p.getAsJsonObject("avg_price").get("current").getAsString() + "," + before
                + p.getAsJsonObject("total_sales").get("mom").getAsString() + " 元";
    }

    /** The figures a head page shows (the comparison line only where visible). */
    private static String page(ViewGroup pages, String label) {
        // Only pages the ViewPager holds as children are searched, and a missing label fails the
        // test.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View p = pages.getChildAt(i);
            if (label.equals(text(p, R.id.home_page_data_view1))) {
                List<String> out = new ArrayList<>();
                for (int id : new int[]{R.id.home_page_data1, R.id.home_page_data2, R.id.home_page_data3, R.id.home_page_before_data1}) {
                    // texts() keeps visible views only, so a hidden comparison line is simply left
                    // out of the joined string.
                    out.addAll(texts(p, id));
                }
                return String.join(",", out);
            }
        }
        throw new AssertionError("no page " + label);
    }

    /** The platforms with a share in the server's pie (sales or orders) for a period. */
    private TreeSet<String> slices(String key, int dateType) {
        TreeSet<String> names = new TreeSet<>();
        for (JsonElement e : ask("/api/index/app_orders_sales", "date_type", "" + dateType).getAsJsonObject().getAsJsonArray(key)) {
            // Entries with a value of 0 or less are left out, so only platforms with a share are
            // compared with the chart.
            if (e.getAsJsonObject().get("value").getAsDouble() > 0) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    private static TreeSet<String> slices(View chart) {
        // The pie's x values are its slice names; the set drops order.
        return new TreeSet<>(((PieChart) chart).getData().getXVals());
    }

    /** Name and amount of each row of a ranking list. */
    private static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        // Only rows that exist as child views are read, so the list must fit on the screen for
        // every row to count.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            out.add(text(row, R.id.item_home_foot_store) + " " + text(row, R.id.item_home_foot_money));
        }
        return out;
    }

    /** A finger drawn down the page; the spinner's animation, which ends only when drawn, is ended here. */
    private void pull(SwipeRefreshLayout layout) {
        // The gesture goes down at y 10 and moves in 60px steps to 900 (15 moves), then lifts,
        // with rising event times, far enough to trigger a refresh.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 900; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        assertTrue(layout.isRefreshing());
        // Calling the listener directly runs the app's refresh; settle then lets the reply arrive,
        // and the spinner must have been turned off by the app.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        settle();
        assertFalse(layout.isRefreshing());
    }

    /** The title of the tab whose indicator shows. */
    private static String selectedTab(View tabs) {
        View hit = null;
        // Every tab's indicator is scanned, and the last visible one decides the result; that
        // tab's title is read from its item view.
        for (View indicator : all(tabs, R.id.indicator_1)) {
            hit = indicator.getVisibility() == View.VISIBLE ? item(indicator) : hit;
        }
        return text(hit, R.id.tv_bottom1);
    }

    private static Fragment home(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    private static Fragment fragment(android.support.v4.app.FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        // The search runs from the most recently shown dialog back, so the newest match is
        // returned, or null if none is found.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return (T) dialogs.get(i);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        // The click's queued work is run right away with settle.
        view.performClick();
        settle();
    }

    /** Every view with this id under root, in order. */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // The search is depth-first in layout order and includes root itself.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The texts of the visible views with this id under root, in order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) {
            // isShown is false if the view or any of its ancestors is not visible.
            if (v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static View withText(View root, String text) {
        // The text must match exactly; the first match found depth-first is returned, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The row of the list under root that shows this text, the list scrolled to it as a finger would. */
    private static View row(View root, String text) {
        RecyclerView list = list(root);
        // Pass 0 searches without scrolling. Each later pass scrolls to one more position and
        // idles the main looper so that the row gets bound. For example, a row at position 15 is
        // found after scrolling to 15 at most.
        for (int i = 0; ; i++) {
            View hit = withText(root, text);
            if (hit != null) {
                return item(hit);
            }
            // Failure comes only after every position has been tried.
            if (i >= list.getAdapter().getItemCount()) {
                throw new AssertionError("no row " + text);
            }
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts with this id in all the rows of the list under root, scrolling it through. */
    private static TreeSet<String> listed(View root, int id) {
        RecyclerView list = list(root);
        TreeSet<String> out = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position binds every item at some point; the set keeps one copy of
            // each trimmed text however often a row is seen.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (String s : texts(root, id)) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static RecyclerView list(View root) {
        // The first RecyclerView found depth-first is returned, or null when there is none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView hit = list(((ViewGroup) root).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static View item(View view) {
        // The climb stops at the view whose parent is the RecyclerView, which is the whole row
        // around the matched view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

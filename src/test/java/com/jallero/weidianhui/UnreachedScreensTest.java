/*
 * Robolectric tests that open screens no other code starts, either by hosting a fragment or by
 * starting an activity from its intent. Each test logs in, opens the screen and waits for its
 * asynchronous loads. It then taps, types or flips controls and checks views, toasts and the
 * records behind them against values fetched again through ask, order, product, account or store.
 * The helpers at the end start activities, host fragments, read chart and list rows, and search
 * view trees for a labelled button. The inherited JobTest supplies the login, polling, tapping and
 * record helpers used throughout.
 */
package com.jallero.weidianhui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.product.activity.AccountInfoActivity;
import com.jallero.weidianhui.product.activity.AfterSaleAuditForWDHActivity;
import com.jallero.weidianhui.product.activity.AfterSaleAuditForWDHActivityNew;
import com.jallero.weidianhui.product.activity.BlueToothSettingActivity;
import com.jallero.weidianhui.product.activity.FeedbackActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.LoginActivity;
import com.jallero.weidianhui.product.activity.ProductEditActivity;
import com.jallero.weidianhui.product.activity.ScanHistoryActivity;
import com.jallero.weidianhui.product.activity.SettingActivity;
import com.jallero.weidianhui.product.activity.TestActivity;
import com.jallero.weidianhui.product.base_calss.BaseFragmentActivity;
import com.jallero.weidianhui.product.fragment.BusinessAnalysisFragment;
import com.jallero.weidianhui.product.fragment.GoodsAnalyzeFragment;
import com.jallero.weidianhui.product.fragment.HomeFragment;
import com.jallero.weidianhui.product.fragment.ManagerDailyFragment;
import com.jallero.weidianhui.product.fragment.OrderAnalysisFragment;
import com.jallero.weidianhui.product.fragment.RollAnalyzeFragment;
import com.jallero.weidianhui.product.fragment.SalesAnalysisFragment;
import com.jallero.weidianhui.product.fragment.THRollAnalyzeFragment;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 77–83: the screens nothing in the code opens, hosted or started by their intent. */
public class UnreachedScreensTest extends JobTest {

    // ---------- HomeFragment ----------

    @Test
    public void homeFragmentShowsCountersStoreAndChartsFromServer() throws Exception {
        // loginStore hands back the HomeActivity, and the fragment is added into it so that tab
        // switches and the store picker's result go through the real home screen.
        HomeActivity home = loginStore();
        View view = host(home, new HomeFragment());
        waitUntil(() -> text(view.findViewById(R.id.tv_yesterday_sale)).contains("昨天"));  // the chart tabs say 昨天 at once
        // Expected values come from the same get_home_page_data reply. section_two holds the order
        // counters, section_one the yesterday figure and section_three the revenues the chart is
        // checked against.
        JsonObject page = ask("get_home_page_data");
        JsonObject counts = page.getAsJsonObject("section_two"), rank = page.getAsJsonObject("section_three");
        // badge turns a count of 0 into "" and any other count n into "n\n", so a counter of 3
        // must read "3\n".
        assertEquals(badge(counts, "unreceive"), text(view.findViewById(R.id.tv_new_order_count)));
        assertEquals(badge(counts, "ready"), text(view.findViewById(R.id.tv_order_waiting)));
        assertEquals(badge(counts, "hangup"), text(view.findViewById(R.id.tv_exception_count)));
        assertEquals(badge(counts, "reminder"), text(view.findViewById(R.id.tv_reminder_count)));
        assertEquals("昨天 " + page.getAsJsonObject("section_one").get("yes_finish_price").getAsString() + " 元\n",
                text(view.findViewById(R.id.tv_yesterday_sale)));
        assertEquals("鲜果超市(人民路店)\n", text(view.findViewById(R.id.home_head_store_name)));
        assertEquals("上海市黄浦区人民路88号\n", text(view.findViewById(R.id.home_head_store_address)));
        // today's bar chart: 最低 平均 本店 最高, each raised by the same offset
        List<BarEntry> bars = bars(view.findViewById(R.id.hbcv_today_sale));
        // Entries 0 and 2 are compared by their difference, so the shared offset cancels out. With
        // min_revenue 100 and this_revenue 250 the bars must differ by 150, within 0.01, whatever
        // offset was added.
        assertEquals(rank.get("this_revenue").getAsFloat() - rank.get("min_revenue").getAsFloat(),
                bars.get(2).getVal() - bars.get(0).getVal(), 0.01);

        // Tapping the new-order row must check the home screen's second tab and make the fragment
        // tagged OrderFragment visible.
        tap(view, R.id.rl_new_order);
        assertTrue(((RadioButton) home.findViewById(R.id.tab_2)).isChecked());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("OrderFragment").isVisible());

        // the store switch: pick the store, the home page reloads from the server
        order("1001").addProperty("status", 1);
        // Order 1001's status was changed before switching, so the later wait compares the badge
        // with a fresh request rather than the page fetched earlier.
        tap(view, R.id.home_head_store_layout);
        ShowMallListActivity picker = next(ShowMallListActivity.class);
        ListView malls = picker.findViewById(R.id.lv_mall);
        waitUntil(() -> malls.getAdapter().getCount() == 2);
        // The picker's row order is not relied on. Row 0 is clicked if its text mentions 人民路店,
        // otherwise row 1.
        malls.performItemClick(null, text(malls.getAdapter().getView(0, null, malls)).contains("人民路店") ? 0 : 1, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the home screen by hand, with the picker's starting
        // intent as the request and its result intent as the data.
        shadowOf(home).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Polls until the new-order badge matches a badge built from a new get_home_page_data
        // reply, which shows the page was loaded again after the switch.
        waitUntil(() -> badge(ask("get_home_page_data").getAsJsonObject("section_two"), "unreceive")
                .equals(text(view.findViewById(R.id.tv_new_order_count))));
        // The picked store's name ends up in store() under mallName.
        assertEquals("鲜果超市(人民路店)", store().getString("mallName"));
    }

    @Test
    public void homeFragmentWithoutLimitedIdKeepsBadgesHiddenAndNoSwitch() {
        HomeActivity home = loginHeadOffice();
        // The head-office login has an empty limited_id, and this is the case the rest of the test
        // depends on.
        assertEquals("", store().getString("limited_id"));
        View view = host(home, new HomeFragment());
        waitUntil(() -> text(view.findViewById(R.id.tv_yesterday_sale)).contains("昨天"));  // the chart tabs say 昨天 at once
        // Without a limited id the badge is INVISIBLE, not GONE, and the store switch header is
        // GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_new_order_count).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.home_head_switch).getVisibility());
        tap(view, R.id.home_head_store_layout);
        settle();
        // Tapping the store header must start nothing, so after settle there is no next started
        // activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------- statistics fragments ----------

    @Test
    public void statisticsFragmentsShowTheirPeriodFromServer() throws Exception {
        loginStore();
        // One bare BaseFragmentActivity hosts every statistics fragment in turn. Each host call
        // replaces the previous one in the content view.
        FragmentActivity hostActivity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();

        // The index argument selects the period. The expected requests here pair index 3 with 30
        // days for goods, 1 with 7 for orders and 2 with 15 for sales.
        View goods = host(hostActivity, new GoodsAnalyzeFragment(), 3);
        JsonObject sorts = ask("goodsBasicByDate", "days", "30");
        waitUntil(() -> text(goods).contains(sorts.get("all_num").getAsString() + "件"));
        assertTrue(text(goods).contains("30天商品概况"));
        // top is the first goodsName in sales_top for ranking type 2, which is what the list
        // should show after button2 is tapped.
        String top = ask("goodsBasicByTop", "days", "30", "type", "2").getAsJsonArray("sales_top").get(0)
                .getAsJsonObject().get("goodsName").getAsString();
        settle();                                             // the first ranking's reply is in before the switch
        tap(goods, R.id.button2);
        // item returns null until the list has that row, so the wait keeps polling instead of
        // failing on an empty or unset adapter.
        waitUntil(() -> top.equals(item(goods, R.id.goods_goods_list, 0)));

        View orders = host(hostActivity, new OrderAnalysisFragment(), 1);
        String all = ask("orderAnalysis", "days", "7").get("all_num").getAsString();
        waitUntil(() -> text(orders).contains(all + "笔"));
        assertTrue(text(orders).contains("7天订单概况"));

        View sales = host(hostActivity, new SalesAnalysisFragment(), 2);
        JsonObject sale = ask("saleAnalysis", "days", "15");
        waitUntil(() -> text(sales).contains("¥" + sale.get("all_sale").getAsString()));
        assertTrue(text(sales).contains("15天销售概况\n"));
        // The sales chart has one x label per day of the period, so 15 labels for index 2.
        assertEquals(15, ((BarChart) sales.findViewById(R.id.barChart)).getData().getXVals().size());

        View daily = host(hostActivity, new ManagerDailyFragment(), 1);
        JsonObject yesterday = ask("saleDaily", "key", "2");
        waitUntil(() -> text(daily).contains(yesterday.getAsJsonObject("saletotal").get("sale").getAsString() + "元"));
        // Both comparison lines must carry the server's proportion followed by a single percent
        // sign.
        assertTrue(text(daily.findViewById(R.id.tv_order_bottom)).contains("较上一周" + yesterday.getAsJsonObject("numtotal").get("proportion").getAsString() + "%"));
        assertTrue(text(daily.findViewById(R.id.tv_kedanjia_bottom)).contains("较上一周" + yesterday.getAsJsonObject("oneprice").get("proportion").getAsString() + "%"));
        // No doubled percent sign may appear anywhere in the daily view, for example "12%%".
        assertFalse(text(daily).contains("%%"));

        View roll = host(hostActivity, new RollAnalyzeFragment(), 1);
        JsonObject coupons = ask("coupon_coupon", "days", "7");
        waitUntil(() -> text(roll).contains("券使用情况(按渠道)"));
        // The used amount must be exactly useMoney with a ¥ in front, with nothing appended.
        assertEquals("¥" + coupons.get("useMoney").getAsString(), ((TextView) roll.findViewById(R.id.text4)).getText().toString());

        View pickup = host(hostActivity, new THRollAnalyzeFragment(), 3);
        JsonObject tickets = ask("coupon_pickticket", "days", "30");
        waitUntil(() -> text(pickup).contains("30天提货券概况"));
        // th_number is polled on its own because it may be filled after the 30-day heading
        // appears.
        waitUntil(() -> tickets.get("useNum").getAsString().equals(((TextView) pickup.findViewById(R.id.th_number)).getText().toString()));

        // Index 0 of the business analysis fragment is only checked for being shown.
        assertTrue(host(hostActivity, new BusinessAnalysisFragment(), 0).isShown());
    }

    // ---------- after-sales audit (own platform) ----------

    @Test
    public void wdhAuditRefundsAmountAndBalance() {
        loginStore();
        // The id extra 1016 names an order that has an after-sales request.
        AfterSaleAuditForWDHActivity audit = start(AfterSaleAuditForWDHActivity.class, new Intent().putExtra("id", "1016"));
        // Loading counts as finished once the bottom buttons are visible and the latest dialog is
        // no longer showing.
        waitUntil(() -> audit.findViewById(R.id.ll_bottom_button).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        tap(audit, R.id.rb_deal_return_money);
        type(audit, R.id.et_return_price, "10");
        type(audit, R.id.et_return_rest_price, "2.5");
        tap(audit, R.id.tv_sure);
        // The screen finishes only after the audit is accepted. It then shows 审核成功 and returns
        // RESULT_OK.
        waitUntil(audit::isFinishing);
        assertEquals("审核成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(audit).getResultCode());
        JsonObject afs = order("1016").getAsJsonObject("order_afs");
        // A refund decision records after_type 1, and the amount and balance are stored as the
        // typed strings "10" and "2.5".
        assertEquals(1, afs.get("after_type").getAsInt());
        assertEquals("10", afs.get("refund_amount").getAsString());
        assertEquals("2.5", afs.get("refund_balance").getAsString());

        // The newer audit screen starts with an empty intent. Only its expand toggle is checked:
        // the detail area becomes visible and the label reads 收起.
        AfterSaleAuditForWDHActivityNew newer = start(AfterSaleAuditForWDHActivityNew.class, new Intent());
        tap(newer, R.id.rl_expand);
        assertEquals(View.VISIBLE, newer.findViewById(R.id.ll_pro_detail).getVisibility());
        assertEquals("收起", ((TextView) newer.findViewById(R.id.tv_expand)).getText().toString());
    }

    @Test
    public void wdhAuditNeedsItsFieldsAndRejectsWithReason() {
        loginStore();
        AfterSaleAuditForWDHActivity audit = start(AfterSaleAuditForWDHActivity.class, new Intent().putExtra("id", "1016"));
        settle();
        // The checks run in order: the amount first, then the balance. Each missing field stops
        // the submit with its own toast.
        tap(audit, R.id.tv_sure);
        assertEquals("请输入退款金额", toast());
        type(audit, R.id.et_return_price, "10");
        tap(audit, R.id.tv_sure);
        assertEquals("请输入退款余额", toast());
        // Choosing refuse shows the reason field, and an empty reason is refused with its own
        // toast.
        tap(audit, R.id.rb_deal_refuse);
        assertTrue(audit.findViewById(R.id.rl_refuse_reason).isShown());
        tap(audit, R.id.tv_sure);
        assertEquals("请输入驳回原因", toast());
        settle();
        // After the three refused submits the record still has after_type 0, so none of them
        // changed the order.
        assertEquals(0, order("1016").getAsJsonObject("order_afs").get("after_type").getAsInt());
        type(audit, R.id.et_refuse_reason, "商品完好");
        tap(audit, R.id.tv_sure);
        waitUntil(audit::isFinishing);
        JsonObject afs = order("1016").getAsJsonObject("order_afs");
        // A rejection records after_type 4 together with the typed reason.
        assertEquals(4, afs.get("after_type").getAsInt());
        assertEquals("商品完好", afs.get("reject_reason").getAsString());

        // an order without an after-sales request: the server's message, nothing to decide
        AfterSaleAuditForWDHActivity none = start(AfterSaleAuditForWDHActivity.class, new Intent().putExtra("id", "1001"));
        // For order 1001, which has no request, the server's message is shown as a toast and the
        // decision buttons stay hidden.
        waitUntil(() -> "该订单没有售后申请".equals(toast()));
        assertFalse(none.findViewById(R.id.ll_bottom_button).isShown());
    }

    // ---------- SettingActivity ----------

    @Test
    public void settingSwitchesDutyAndLogsOut() {
        loginStore();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        View root = setting.getWindow().getDecorView();
        assertTrue(text(root).contains("store01\n"));
        assertTrue(text(root).contains("鲜果超市(人民路店)\n"));
        assertEquals("上班", text(setting, R.id.tv_up_or_down));
        // flip sends a short touch. Going off duty shows 下班 and sets device_work_state to 0, and
        // going back on shows 上班 and sets it to 1.
        flip(setting);
        waitUntil(() -> "下班".equals(text(setting, R.id.tv_up_or_down)));
        assertEquals(0, account(STORE).get("device_work_state").getAsInt());
        flip(setting);
        waitUntil(() -> "上班".equals(text(setting, R.id.tv_up_or_down)));
        assertEquals(1, account(STORE).get("device_work_state").getAsInt());

        tap(setting, R.id.logout_btn);
        // Logging out needs the dialog's 确定. It then opens LoginActivity, resets the stored
        // user_id to 0, leaves the account off duty and finishes the settings screen.
        answer("确定");
        next(LoginActivity.class);
        assertEquals(0, store().getInteger("user_id"));
        assertEquals(0, account(STORE).get("device_work_state").getAsInt());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void settingLogoutTheServerRefusesLeavesTheUserLoggedIn() {
        loginStore();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        flip(setting);
        waitUntil(() -> "下班".equals(text(setting, R.id.tv_up_or_down)));
        JsonObject user = account(STORE);
        JsonElement id = user.get("user_id");
        user.addProperty("user_id", 0);                       // the server no longer knows this user
        tap(setting, R.id.logout_btn);
        answer("确定");
        // The logout request fails with 请先登录. The real id is put back right after so that the next
        // flip can succeed.
        waitUntil(() -> "请先登录".equals(toast()));
        user.add("user_id", id);
        flip(setting);                                        // back on duty, and still logged in
        waitUntil(() -> "上班".equals(text(setting, R.id.tv_up_or_down)));
        // The locally stored user_id is still the original one and the screen stays open, so the
        // failed logout cleared nothing.
        assertEquals(id.getAsInt(), store().getInteger("user_id"));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void settingRowsOpenPrinterAccountFeedbackContactAndCamera() {
        loginStore();
        launch();
        next(HomeActivity.class);
        // The camera permission is denied before the screen starts, so its row reads the denied
        // label.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertEquals("400-820-8820", text(setting, R.id.tv_contact_us));
        assertEquals("未连接", text(setting, R.id.tv_bluetooth_status));
        assertEquals("已禁止(点击前往设置)", text(setting, R.id.tv_camera));
        tap(setting, R.id.ll_camera);
        // The camera row opens the app's details settings, and the contact row dials the number it
        // shows through a tel: URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        tap(setting, R.id.ll_contact);
        assertEquals("tel:400-820-8820", shadowOf(app).getNextStartedActivity().getData().toString());
        tap(setting, R.id.ll_bluetooth);
        assertEquals(BlueToothSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(setting, R.id.ll_account);
        assertEquals(AccountInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(setting, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a failed duty change puts the switch back
        server.stop();
        // Toasts are cleared so the wait below sees only the toast from the failed flip.
        ShadowToast.reset();
        flip(setting);
        waitUntil(() -> toast() != null);
        // After the failed request the switch is checked again and the label still reads 上班.
        assertTrue(((SwitchButton) setting.findViewById(R.id.sb_up_or_down)).isChecked());
        assertEquals("上班", text(setting, R.id.tv_up_or_down));
    }

    // ---------- ProductEditActivity ----------

    @Test
    public void productEditChangesPriceAndStock() throws Exception {
        loginStore();
        ProductEditActivity edit = editProduct("A1001");
        View row = row(edit);
        assertTrue(text(edit.getWindow().getDecorView()).contains("红富士苹果"));
        // trim removes the whitespace around the label before it is compared with the formatted
        // price.
        assertEquals("价格：¥12.80", text(row.findViewById(R.id.tv_price)).trim());
        assertEquals("库存：50", text(row.findViewById(R.id.tv_storage)).trim());
        ((TextView) row.findViewById(R.id.et_price)).setText("13.5");
        ((TextView) row.findViewById(R.id.et_storage)).setText("44");
        // Submitting sends the new price and stock. The screen finishes with 修改成功, and the
        // product's entry for mall 101 holds 13.5 and 44.
        tap(edit, R.id.bt_ok);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject at = product("A1001").getAsJsonObject("malls").getAsJsonObject("101");
        assertEquals(13.5, at.get("price").getAsDouble(), 0);
        assertEquals(44, at.get("stock").getAsInt());
    }

    @Test
    public void productEditChecksInputAndShowsServerRefusal() throws Exception {
        loginStore();
        ProductEditActivity edit = editProduct("A1002");
        View row = row(edit);
        ((TextView) row.findViewById(R.id.et_price)).setText("abc");
        tap(edit, R.id.bt_ok);
        // A price that does not parse is refused before anything is sent.
        assertEquals("请输入正确的商品价格", toast());
        ((TextView) row.findViewById(R.id.et_price)).setText("");
        // Emptying the price disables the OK button.
        assertFalse(edit.findViewById(R.id.bt_ok).isEnabled());
        ((TextView) row.findViewById(R.id.et_storage)).setText("3.5");
        tap(edit, R.id.bt_ok);
        // A fractional stock such as 3.5 is refused with the stock message.
        assertEquals("请输入正确的商品库存", toast());
        // stock only: the current price goes with it
        ((TextView) row.findViewById(R.id.et_storage)).setText("7");
        // With only the stock filled in, the current price is sent along with it, so A1002 keeps
        // 9.9 and gets stock 7.
        tap(edit, R.id.bt_ok);
        waitUntil(edit::isFinishing);
        JsonObject at = product("A1002").getAsJsonObject("malls").getAsJsonObject("101");
        assertEquals(7, at.get("stock").getAsInt());
        assertEquals(9.9, at.get("price").getAsDouble(), 0);

        // a product whose price is locked: the server refuses and the screen stays
        ProductEditActivity locked = editProduct("C3002");
        ((TextView) row(locked).findViewById(R.id.et_storage)).setText("5");
        tap(locked, R.id.bt_ok);
        // For C3002 the server's refusal text is shown as a toast and the screen does not finish.
        waitUntil(() -> "该商品不允许修改价格".equals(toast()));
        assertFalse(locked.isFinishing());
    }

    // ---------- ScanHistoryActivity ----------

    @Test
    public void scanHistoryListsByTypeAndLoadsMore() {
        loginStore();
        ScanHistoryActivity history = start(ScanHistoryActivity.class, new Intent());
        ListView list = history.findViewById(R.id.data_list);
        // The first page has 11 rows, and its top row is coupon code 880005.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        assertTrue(text(list.getAdapter().getView(0, null, list)).contains("券码：880005"));
        list.fling(20000);
        // A fling to the end loads the next page, after which position 10 holds coupon code
        // 770009.
        waitUntil(() -> list.getCount() == 12 && text(list.getAdapter().getView(10, null, list)).contains("券码：770009"));
        list.fling(20000);
        // Another fling finds the last page: the footer is removed and the end-of-list toast is
        // shown.
        waitUntil(() -> list.getFooterViewsCount() == 0);
        assertEquals("最后一页加载完毕,下面没有啦!", toast());

        // ma_btn switches the list to the barcode type, which has a single row for JL1028.
        tap(history, R.id.ma_btn);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(text(list.getAdapter().getView(0, null, list)).contains("条码：JL1028"));
    }

    // ---------- TestActivity ----------

    @Test
    public void testScreenShowsTheOrderTabs() {
        loginStore();
        TestActivity tabs = start(TestActivity.class, new Intent());
        // The tab layout's text lists the tab titles in order, each followed by a newline.
        assertTrue(text(tabs.findViewById(R.id.ctl)).contains("新订单\n待发配送\n"));
    }

    // ---------- helpers ----------

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the intent passed in so that it targets type, and setup takes the
        // activity through to resumed before it is returned.
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /** Shows the fragment in the home screen's container under the tag the home screen looks up. */
    private View host(HomeActivity home, Fragment fragment) {
        // commitNow runs the transaction at once, so getView is already set when it returns. add
        // keeps any fragments the home screen already has.
        home.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "HomeFragment").commitNow();
        return fragment.getView();
    }

    private View host(FragmentActivity activity, Fragment fragment, int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        // replace in android.R.id.content drops the previously hosted fragment, and commitNow
        // makes the new view available immediately.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private JsonObject account(String name) {
        // Looks up a users record by its account field.
        return record("users", "account", name);
    }

    private JsonObject product(String sku) {
        return record("products", "sku", sku);
    }

    private static String badge(JsonObject counts, String key) {
        int n = counts.get(key).getAsInt();
        // For example, a count of 0 gives "" and a count of 5 gives "5\n", matching how the
        // counters read.
        return n == 0 ? "" : n + "\n";
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String item(View root, int listId, int position) {
        ListView list = root.findViewById(listId);
        // Returns null when there is no adapter yet or the list has no row at that position.
        // Otherwise it returns the row's productName text.
        return list.getAdapter() == null || list.getAdapter().getCount() <= position ? null
                : ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.productName)).getText().toString();
    }

    private static List<BarEntry> bars(View chartView) {
        ViewPager pager = chartView.findViewById(R.id.vp_home);
        // Reads the chart on the pager's first child and returns the entries of its first data
        // set.
        return ((BarDataSet) ((BarChart) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.BarChart)).getData().getDataSetByIndex(0)).getEntries();
    }

    /** Opens the edit screen for a product as the server lists it for the store. */
    private ProductEditActivity editProduct(String sku) throws Exception {
        // Finds the product by listing with its sku as keyword and taking the first entry. That
        // entry is parsed with GsonUtil into the bean the edit screen takes as its data extra.
        String list = ask("getProductList", "show_type", "0", "page", "1", "keyword", sku).toString();
        ProductManagerResponse.ListBean bean = GsonUtil.convertJson2Object(list, ProductManagerResponse.class).getList().get(0);
        ProductEditActivity edit = start(ProductEditActivity.class, new Intent().putExtra("data", bean));
        // settle lets the screen fill its list, so row can read the first child.
        settle();
        return edit;
    }

    private static View row(ProductEditActivity edit) {
        // The first child of the recycler view is the edited product's row holding the price and
        // stock fields.
        return ((RecyclerView) edit.findViewById(R.id.rv_list)).getChildAt(0);
    }

    /** A finger's short tap on the duty switch. */
    private void flip(SettingActivity setting) {
        View view = setting.findViewById(R.id.sb_up_or_down);
        // Down and up share the same down time. The up comes 50 ms later at the same point (5, 5)
        // inside the switch, which makes it a short tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
    }

    /** Taps the button showing this text in the dialog on screen. */
    private void answer(String button) {
        // Searches the latest dialog's view tree for a view whose text equals the label exactly,
        // clicks it, and then settles.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        found.performClick();
        settle();
    }

    private static View find(View view, String label) {
        // Depth first, parent before children: the first match is returned, and null if there is
        // none.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

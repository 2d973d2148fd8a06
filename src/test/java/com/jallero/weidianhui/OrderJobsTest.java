/*
 * Drives the store user's order screens under Robolectric and checks what the server ends up
 * holding. Each test logs in through orders, taps rows, buttons and dialogs by the text they show,
 * and waits until the screen settles. It then reads the order back with held. Lists are read row
 * by row: at scrolls each position into view, row and rows build on it, and click climbs from a
 * matching label to the nearest ancestor with a click listener. The field home is set by orders,
 * and search2 and several tests read it, so orders or search must run first.
 */
package com.jallero.weidianhui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.product.activity.AfterSaleAuditActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.MipcaActivityCapture;
import com.jallero.weidianhui.product.activity.OrderDetailActivity;
import com.jallero.weidianhui.product.activity.OrderSearchActivity;
import com.jallero.weidianhui.product.custom_view.MyProgressDialog;
import com.jallero.weidianhui.product.customutils.OrderStatusHelper;
import com.jallero.weidianhui.product.fragment.OrderFragment;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import camera.FrameSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store user's order jobs (13 to 32): the orders tab, its filter drawer, the search and the detail. */
public class OrderJobsTest extends JobTest {

    /**
     * Set on each call to orders and null before it; search2 and the drawer and store tests look
     * up views and fragments through it.
     */
    private HomeActivity home;

    @Test
    public void listsOrdersByStatusTabWithBadgesAndPullToRefresh() throws Exception {
        OrderFragment f = orders("新订单");
        assertEquals("新订单\n2\n", text(row(tabs(f), "新订单")));
        assertEquals("异常单\n3\n", text(row(tabs(f), "异常单")));
        assertEquals("拒单\n1\n", text(row(tabs(f), "拒单")));
        assertEquals(2, size(list(f)));
        assertTrue(rows(list(f)).contains("周先生"));
        // Accepts order 1001 on the server outside the screen, so the list shown is stale until it
        // is refreshed.
        ask("orderOperate", "order_id", "1001", "operation", "接单");
        RecyclerView rv = list(f);
        // Scrolls the first row into view so the list is laid out before the touch events reach
        // it.
        at(rv, 0);
        // A touch down at y 10 and up at y 300 with no moves in between: a 290 pixel drag down on
        // the list, the pull that refreshes it.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 300, 0));
        // After the refresh the accepted order leaves the new-orders list, and the badge drops
        // from 2 to 1 as asserted below.
        waitUntil(() -> !rows(list(f)).contains("周先生"));
        assertTrue(rows(list(f)).contains("吴女士"));
        assertEquals("新订单\n1\n", text(row(tabs(f), "新订单")));
    }

    @Test
    public void filtersAllOrdersInTheDrawer() {
        OrderFragment f = orders("新订单");
        click(f.getView(), "全部订单");
        click(f.getView(), "筛选");
        RecyclerView drawer = home.findViewById(R.id.rv_content);
        DrawerLayout drawers = home.findViewById(R.id.DrawerLayout);
        // The drawer's content comes in asynchronously; its adapter stays null until then.
        waitUntil(() -> drawer.getAdapter() != null);
        // Without playing frames the slide-in animation never advances, and isDrawerOpen would
        // still be false.
        frames(home);
        assertTrue(drawers.isDrawerOpen(Gravity.END));
        choose(drawer, "下单时间", "今天");
        choose(drawer, "订单平台", "京东到家");
        tap(home, R.id.bt_ok);
        // Today's orders on that platform: the three customers checked next.
        waitUntil(() -> size(list(f)) == 3);
        String rows = rows(list(f));
        assertTrue(rows, rows.contains("郑先生") && rows.contains("杨先生") && rows.contains("吕先生"));
        // Reopens the drawer; the list is then checked to narrow to 郑先生 alone.
        click(f.getView(), "筛选");
        frames(home);
        choose(drawer, "订单状态", "已接单");
        tap(home, R.id.bt_ok);
        waitUntil(() -> size(list(f)) == 1 && rows(list(f)).contains("郑先生"));
    }

    @Test
    public void changesTheStoreFromTheTitle() throws Exception {
        // No status tab is chosen, so the fragment stays on all orders, where 杨先生's order shows.
        OrderFragment f = orders(null);
        assertEquals("鲜果超市(人民路店)", ((TextView) f.getView().findViewById(R.id.comm_title)).getText().toString());
        assertTrue(rows(list(f)).contains("杨先生"));
        tap(f.getView(), R.id.comm_title_layout);
        ShowMallListActivity malls = next(ShowMallListActivity.class);
        ListView lv = malls.findViewById(R.id.lv_mall);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // getView with a null convert view builds a fresh row only to read its text; the click
            // goes to the position whose text names 解放路店.
            if (text(lv.getAdapter().getView(i, null, lv)).contains("解放路店")) {
                lv.performItemClick(null, i, 0);
            }
        }
        // Robolectric does not deliver the store list's result by itself, so it is handed to home
        // by hand.
        returnResult(home, malls);
        // Waits out the reload for the newly chosen store before the list is read.
        quiet();
        waitUntil(() -> rows(list(f)).contains("金先生") && !rows(list(f)).contains("杨先生"));
        assertEquals("鲜果超市(解放路店)", ((TextView) f.getView().findViewById(R.id.comm_title)).getText().toString());
    }

    @Test
    public void searchesByKeywordAndByCondition() {
        OrderSearchActivity s = search("吴女士");
        assertEquals(1, size(list(s)));
        assertTrue(rows(list(s)).contains("黄浦区福州路56号"));
        tap(s, R.id.rl_clear);
        // Tapping a filter chip searches by condition and also puts the chip's caption into the
        // search box, as the assertion below checks.
        row(s.findViewById(R.id.rv_filter), "自提订单").performClick();
        waitUntil(() -> size(list(s)) == 3);
        String rows = rows(list(s));
        assertTrue(rows, rows.contains("孔先生") && rows.contains("曹女士") && rows.contains("邹女士"));
        assertEquals("自提订单", ((EditText) s.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(View.GONE, list(search2("金先生")).getVisibility());    // no hits: 解放路店's order, not the current store's
    }

    @Test
    public void showsAnOrdersDetail() {
        OrderDetailActivity d = detail(orders("新订单"), "吴女士");
        String shown = text(d.getWindow().getDecorView());
        // Company name, tax number, items, item count, prices and the order number all have to
        // appear somewhere in the detail's text.
        for (String s : new String[]{"上海某某科技有限公司", "91310000MA1FL0XXXX", "赣南脐橙", "鲜榨橙汁", "商品(3)", "¥39.80", "¥45.80", "单号：JL1002"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    @Test
    public void callsOrCopiesTheCustomer() {
        OrderSearchActivity s = search("卫女士");
        View row = row(list(s), "卫女士");
        row.findViewById(R.id.iv_phone).performClick();
        // The phone icon starts a dial intent whose data is a tel: URI built from the customer's
        // number; the rider icon does the same with the rider's number.
        assertEquals("tel:13811110008", shadowOf(app).getNextStartedActivity().getData().toString());
        row.findViewById(R.id.iv_rider_phone).performClick();
        assertEquals("tel:13700000008", shadowOf(app).getNextStartedActivity().getData().toString());
        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is name, phone and address, joined by two spaces each.
        assertEquals("卫女士  13811110008  黄浦区西藏中路18号", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void acceptsANewOrder() throws Exception {
        OrderFragment f = orders("新订单");
        // The label 接单 is a TextView; click climbs to the button that carries the listener.
        click(row(list(f), "周先生"), "接单");
        waitUntil(() -> ShadowToast.showedToast("订单接单成功") && !rows(list(f)).contains("周先生"));
        // Status 1 is what the server stores once a new order is accepted.
        assertEquals(1, held("1001").get("status").getAsInt());
    }

    @Test
    public void startsAndFinishesPicking() throws Exception {
        OrderDetailActivity d = detail(orders("待发配送"), "郑先生");
        click(d.getWindow().getDecorView(), "配货");
        // The status label is polled, because each operation finishes only after its request
        // returns.
        waitUntil(() -> status(d).equals("配货中"));
        click(d.getWindow().getDecorView(), "配货完成");
        waitUntil(() -> status(d).equals("配货完成"));
        // Status 2 is the stored value once picking is finished.
        assertEquals(2, held("1003").get("status").getAsInt());
    }

    @Test
    public void completesAnOrder() throws Exception {
        OrderSearchActivity s = search("卫女士");
        click(row(list(s), "卫女士"), "完成");
        waitUntil(() -> ShadowToast.showedToast("订单完成") && rows(list(s)).contains("已完成"));
        assertEquals(4, held("1008").get("status").getAsInt());
        // A second search is opened from the orders tab, and its row opens the detail, so
        // completion is also tested from the detail screen.
        row(list(search2("蒋先生")), "蒋先生").findViewById(R.id.all_item).performClick();
        OrderDetailActivity d = next(OrderDetailActivity.class);
        quiet();
        click(d.getWindow().getDecorView(), "完成");
        waitUntil(() -> status(d).equals("已完成"));
        // The detail shows the completion time exactly as the server stored it, after the label.
        assertEquals("完成时间：" + held("1009").get("complete_at").getAsString(), text(d.findViewById(R.id.tv_complete_time)).trim());
    }

    @Test
    public void holdsResolvesAnExceptionAndShipsAgain() throws Exception {
        OrderFragment f = orders("待发配送");
        click(row(list(f), "郑先生"), "挂起");
        waitUntil(() -> !rows(list(f)).contains("郑先生"));
        // Tapping the tab's caption switches the list to held orders.
        click(row(tabs(f), "异常单"), "异常单");
        waitUntil(() -> rows(list(f)).contains("郑先生"));
        click(row(list(f), "郑先生"), "取消异常");
        waitUntil(() -> ShadowToast.showedToast("订单恢复正常") && !rows(list(f)).contains("郑先生"));
        click(row(list(f), "韩女士"), "重新发货");
        waitUntil(() -> !rows(list(f)).contains("韩女士"));
        // Releasing the hold puts hang_up back to 0 on the server.
        assertEquals(0, held("1003").get("hang_up").getAsInt());
        // The reshipped order is stored with status 3, the value the rider shipment below also
        // leaves.
        assertEquals(3, held("1011").get("status").getAsInt());
    }

    @Test
    public void shipsWithOneOfTheStoresRiders() throws Exception {
        OrderFragment f = orders("待发配送");
        click(row(list(f), "陈女士"), "发货");
        View sheet = dialog("分配骑手");
        RecyclerView riders = sheet.findViewById(R.id.lv_reply);
        // A rider row reads name, phone, a count and whether the rider is in the shop; 陈师傅 is
        // listed but away.
        assertTrue(rows(riders).contains("陈师傅 13900000003 0 离店"));
        row(riders, "刘师傅 13900000002 0 在店").performClick();
        click(sheet, "确定");
        waitUntil(() -> ShadowToast.showedToast("订单发货成功") && !rows(list(f)).contains("陈女士"));
        // The rider sheet has to be closed once the shipment succeeds.
        assertEquals(null, shown("分配骑手"));
        JsonObject order = held("1006");
        assertEquals("刘师傅", order.get("rider_name").getAsString());
        assertEquals(3, order.get("status").getAsInt());
    }

    @Test
    public void shipsByCourierWithAScannedTrackingNumber() throws Exception {
        OrderSearchActivity s = search("褚先生");
        click(row(list(s), "褚先生"), "发货");
        // The first scan is started from the search screen and only checks that the number lands
        // in the box; nothing is shipped.
        assertEquals("SF0000000001", scan(s, dialog("快递发货"), "SF0000000001"));
        // Finishing the search leaves home's orders tab, where the same order is then shipped from
        // its detail.
        s.finish();
        OrderFragment f = (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("OrderFragment");
        row(tabs(f), "待发配送").performClick();
        quiet();
        OrderDetailActivity d = detail(f, "褚先生");
        click(d.getWindow().getDecorView(), "发货");
        View deliver = dialog("快递发货");
        click(deliver, "其他快递");
        // 其他快递 opens a popup list of couriers; the latest popup Robolectric saw is the one
        // searched.
        row(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list), "顺丰快递").performClick();
        assertEquals("SF1234567890", scan(d, deliver, "SF1234567890"));
        click(deliver, "确定");
        waitUntil(() -> status(d).equals("配送中"));
        // The shipment is stored as the first entry of the order's express array, with a company
        // code and the scanned number.
        JsonObject express = held("1007").getAsJsonArray("express").get(0).getAsJsonObject();
        assertEquals("SF", express.get("company_id").getAsString());
        assertEquals("SF1234567890", express.get("number").getAsString());
    }

    @Test
    public void cancelsWithAReason() throws Exception {
        OrderFragment f = orders("新订单");
        click(row(list(f), "吴女士"), "取消");
        pick(dialog("请选择取消理由"), "门店已打烊");
        waitUntil(() -> ShadowToast.showedToast("订单取消成功") && !rows(list(f)).contains("吴女士"));
        JsonObject order = held("1002");
        // Status 5 marks a cancelled order; the chosen reason is stored in cause_message.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals("门店已打烊", order.get("cause_message").getAsString());
        click(row(tabs(f), "异常单"), "异常单");                 // a held order, cancelled, is no longer held
        click(row(list(f), "杨先生"), "取消");
        pick(dialog("请选择取消理由"), "门店已打烊");
        waitUntil(() -> !rows(list(f)).contains("杨先生"));
        // The held order cancelled here loses its hold flag as well.
        assertEquals(0, held("1012").get("hang_up").getAsInt());
    }

    @Test
    public void approvesACancelAndAReturnRequest() throws Exception {
        OrderDetailActivity d = detail(orders("退单"), "秦先生");
        click(d.getWindow().getDecorView(), "同意取消");
        waitUntil(() -> status(d).equals("已取消"));
        // Going back closes the detail, so search2 can open the search from home's orders tab.
        d.onBackPressed();
        OrderSearchActivity s = search2("尤女士");
        click(row(list(s), "尤女士"), "同意退单");
        waitUntil(() -> ShadowToast.showedToast("退单完成") && rows(list(s)).contains("已取消"));
        assertEquals(5, held("1014").get("status").getAsInt());
        // Both the cancel approved in the detail and the return approved in the search leave
        // status 5.
        assertEquals(5, held("1015").get("status").getAsInt());
    }

    @Test
    public void refusesARequestWithAReason() throws Exception {
        OrderFragment f = orders("退单");
        click(row(list(f), "秦先生"), "拒绝");
        // The refusal dialog is found by its 提交 button.
        View edit = dialog("提交");
        ((EditText) edit.findViewById(R.id.et_content)).setText("商品已出库");
        click(edit, "提交");
        waitUntil(() -> ShadowToast.showedToast("已成功拒绝") && !rows(list(f)).contains("秦先生"));
        // Refusing clears the request flag apply to 0 and adds the merchant's reason to the
        // order's trace.
        assertEquals(0, held("1014").get("apply").getAsInt());
        assertTrue(held("1014").get("trace").toString().contains("商家拒绝：商品已出库"));
    }

    @Test
    public void answersAReminder() throws Exception {
        OrderFragment f = orders("催单");
        View row = row(list(f), "朱女士");
        // The row shows how many times the customer has sent a reminder.
        assertTrue(text(row).contains("第2次催单"));
        click(row, "回复");
        pick(dialog("请选择回复内容"), "商品正在打包，马上出发");
        // 暂无催单 is the empty row, shown once the only reminder is answered.
        waitUntil(() -> ShadowToast.showedToast("回复成功") && rows(list(f)).contains("暂无催单"));
        assertTrue(held("1013").get("trace").toString().contains("回复用户：商品正在打包，马上出发"));
    }

    @Test
    public void switchesToSelfDeliveryWithAReason() throws Exception {
        OrderDetailActivity d = detail(orders("待发配送"), "冯先生");
        click(d.getWindow().getDecorView(), "转自配送");
        pick(dialog("请选择转自配送原因"), "用户要求商家配送");
        waitUntil(() -> ShadowToast.showedToast("订单转自配送成功") && status(d).equals("待发货"));
        // The reason wheel has to be closed once the switch succeeds.
        assertEquals(null, shown("请选择转自配送原因"));
        // After the switch the server records the order's delivery as riderSend.
        assertEquals("riderSend", held("1005").get("send_index").getAsString());
    }

    @Test
    public void callsARiderAgainFromTheSearch() throws Exception {
        OrderSearchActivity s = search("严先生");
        click(row(list(s), "严先生"), "重新呼叫骑手");
        click(dialog("确认重新呼叫骑手？"), "确认");
        waitUntil(() -> ShadowToast.showedToast("已重新呼叫骑手"));
        // Calling a rider again leaves transport_status at 1 on the server.
        assertEquals(1, held("1023").get("transport_status").getAsInt());
    }

    @Test
    public void agreesToAFailedPickup() throws Exception {
        OrderFragment f = orders("待发配送");
        click(row(list(f), "华女士"), "同意取货失败");
        click(dialog("确认同意取货失败？"), "确认");
        waitUntil(() -> ShadowToast.showedToast("已同意取货失败") && !rows(list(f)).contains("华女士"));
        // Agreeing to a failed pickup cancels the order, status 5.
        assertEquals(5, held("1024").get("status").getAsInt());
    }

    @Test
    public void acceptsARefusedDeliveryAndConfirmsReturnedGoods() throws Exception {
        OrderFragment f = orders("拒单");
        // 许先生's after-sales request, audited elsewhere: the goods are to come back first.
        ask("applyOrderAudit", "order_id", "1016", "afs_id", "AFS1016", "type", "3");
        click(row(list(f), "吕先生"), "同意拒收");
        click(dialog("请确认商品已经退回到店，\n此操作会退款给买家。"), "确认");
        waitUntil(() -> ShadowToast.showedToast("订单同意拒收成功") && rows(list(f)).contains("暂无拒单"));
        assertEquals(5, held("1018").get("status").getAsInt());
        click(row(tabs(f), "退单"), "退单");
        click(row(list(f), "何女士"), "退货");
        waitUntil(() -> text(row(list(f), "何女士")).contains("确认收货"));
        // Starting a return adds the returned goods to the row; two items are listed here.
        assertEquals(2, ((ViewGroup) row(list(f), "何女士").findViewById(R.id.ll_return_list)).getChildCount());
        click(row(list(f), "何女士"), "确认收货");
        click(dialog("此操作会退款给买家,\n请确认收到商品？"), "确认");
        waitUntil(() -> ShadowToast.showedToast("确认收货成功"));
        // Confirming receipt marks the first refund entry with status 1.
        assertEquals(1, held("1017").getAsJsonArray("refund_datas").get(0).getAsJsonObject().get("status").getAsInt());
        click(row(list(f), "许先生"), "确认收货");
        click(dialog("此操作会退款给买家,\n请确认收到商品？"), "确认");
        // For 许先生's after-sales order the confirmation moves afs_status to 3.
        waitUntil(() -> held("1016").getAsJsonObject("order_afs").get("afs_status").getAsInt() == 3);
    }

    // ---------- rules, branches and error paths ----------

    @Test
    public void anOperationTheServerRefusesShowsItsMessage() throws Exception {
        OrderDetailActivity d = detail(orders("新订单"), "周先生");
        // The server accepts the order first, so the accept from the screen is refused, and the
        // server's message is shown as a toast.
        ask("orderOperate", "order_id", "1001", "operation", "接单");
        click(d.getWindow().getDecorView(), "接单");
        waitUntil(() -> ShadowToast.showedToast("当前订单状态不允许此操作"));
        // A refused operation leaves the status label unchanged.
        assertEquals("待接单", status(d));
    }

    @Test
    public void pagingStopsAtTheTotal() throws Exception {
        OrderFragment f = orders(null);
        // The total comes from the same first-page request the list makes for this store.
        int total = ask("getOrder", "type", "0", "page", "1", "mallId", "" + store().getInteger("mallId")).get("total").getAsInt();
        // A page holds 10 orders.
        assertEquals(10, size(list(f)));
        // Each big scroll loads one more page. With a total of 23, for example, the expected
        // counts are 20, then 23, after which loaded equals the total and the loop ends.
        for (int loaded = 10; loaded < total; loaded = Math.min(loaded + 10, total)) {
            int expected = Math.min(loaded + 10, total);
            list(f).scrollBy(0, 100000);
            waitUntil(() -> size(list(f)) == expected);
        }
        // One more scroll after the last page must not load anything further.
        list(f).scrollBy(0, 100000);
        settle();
        assertEquals(total, size(list(f)));
    }

    @Test
    public void aSearchWithNoHitsShowsTheEmptyView() {
        OrderSearchActivity s = search("不存在的顾客");
        waitUntil(() -> s.findViewById(R.id.ll_result_error).getVisibility() == View.VISIBLE);
        assertTrue(text(s.getWindow().getDecorView()).contains("没有找到相关订单"));
    }

    @Test
    public void selfDeliveryOnJddjAndMtfoodOnlyAsksForConfirmation() throws Exception {
        OrderFragment f = orders("待发配送");
        // Per the test's name, for these platforms a plain confirm dialog replaces the reason
        // wheel.
        click(row(list(f), "郑先生"), "转自配送");
        click(dialog("此操作会将订单转为自配送,是否继续？"), "确认");
        waitUntil(() -> ShadowToast.showedToast("订单转自配送成功"));
        assertEquals("riderSend", held("1003").get("send_index").getAsString());
    }

    @Test
    public void shippingRefusesAnOffDutyRiderAndAnEmptyTrackingNumber() throws Exception {
        OrderFragment f = orders("待发配送");
        click(row(list(f), "陈女士"), "发货");
        View sheet = dialog("分配骑手");
        row(sheet.findViewById(R.id.lv_reply), "陈师傅 13900000003 0 离店").performClick();
        click(sheet, "确定");
        // An off-duty rider is refused with a toast before anything is sent.
        waitUntil(() -> ShadowToast.showedToast("该骑手已下班"));
        click(row(list(f), "褚先生"), "发货");
        click(dialog("快递发货"), "确定");
        // The empty tracking number is refused at once, without a request, so no wait is needed.
        assertTrue(ShadowToast.showedToast("请填写物流单号"));
        assertEquals(8, held("1006").get("status").getAsInt());
        // Neither refusal changes either order; both keep status 8.
        assertEquals(8, held("1007").get("status").getAsInt());
    }

    @Test
    public void theAuditButtonOpensTheAfterSaleReviewFromTheListAndTheSearch() {
        OrderFragment f = orders("退单");
        click(row(list(f), "许先生"), "审核");
        // The audit screen receives the order id in the extra "id", from the list and from the
        // search alike.
        assertEquals("1016", next(AfterSaleAuditActivity.class).getIntent().getStringExtra("id"));
        OrderSearchActivity s = search2("许先生");
        click(row(list(s), "许先生"), "审核");
        assertEquals("1016", next(AfterSaleAuditActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void statusHelperLeavesOutWhatTheCodesOrThePlatformDoNotAllow() {
        // The helper is built after logging in, since the rights it checks belong to the logged-in
        // user.
        loginStore();
        assertEquals("|", buttons(0, "mtfood"));         // 接单 without its code
        assertEquals("配货|", buttons(1, "jddj", 5));        // no print, hold or change without theirs
        assertEquals("null|null", buttons(9, "eleme", 13));  // 同意拒收 only on 京东到家
        assertEquals("null|null", buttons(42, "eleme", 4));  // a status it does not know
    }

    @Test
    public void statusHelperOffersHeadOfficeNoButtons() {
        loginHeadOffice();
        // The same status and platform with every code passed still give the head-office user no
        // buttons.
        assertEquals("null|null", buttons(0, "mtfood", 4, 46, 48));
    }

    // ---------- helpers ----------

    /** The captions OrderStatusHelper gives an order: buttons 1 and 2, then each extra button it shows. */
    private String buttons(int status, String platform, Integer... codes) {
        // status and platform choose the buttons; codes is the list of operation codes the user
        // holds. Fewer codes hide buttons, as the cases above show.
        OrderStatusHelper.OrderHelper h = new OrderStatusHelper(app).generateHelper(status, 0, 0, platform, Arrays.asList(codes), null);
        // The flags and the captions below are paired by index, so both arrays must keep the same
        // order and length.
        boolean[] shown = {h.showHangUp, h.canModify, h.hasReminder, h.showCancel, h.showTurnSelfSend, h.showRefundPro,
                h.showPickerAgain, h.showPickeFailAgree, h.showPickeFailRefuse, h.showHandlingExceptions, h.showChangePro};
        String[] captions = {"挂起", "修改订单", "催单", "取消", "转自配送", "发起退款", "重新呼叫骑手", "同意取货失败", "拒绝取货失败",
                "处理异常", "发起换货"};
        // A missing caption is null and prints as "null". For status 1 on jddj with code 5, the
        // first button is 配货, the second is empty and no flag is set, so the result is "配货|".
        StringBuilder out = new StringBuilder(h.buttonText1 + "|" + h.buttonText2);
        for (int i = 0; i < shown.length; i++) {
            out.append(shown[i] ? "|" + captions[i] : "");
        }
        return out.toString();
    }

    /** Logs in as the store user and opens the orders tab, then the status tab with this title (null: all orders). */
    private OrderFragment orders(String tab) {
        // Each call logs in again and replaces home.
        home = loginStore();
        tap(home, R.id.tab_2);
        OrderFragment f = (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("OrderFragment");
        // size leaves out the header row, so this waits until at least two orders are loaded.
        waitUntil(() -> size(list(f)) > 1);
        if (tab != null) {
            row(tabs(f), tab).performClick();
            // Switching tabs starts a request; quiet waits for its progress dialog to close.
            quiet();
        }
        return f;
    }

    /** Opens the search from the orders tab and searches the keyword. */
    private OrderSearchActivity search(String keyword) {
        orders(null);
        return search2(keyword);
    }

    /** Opens the search from the orders tab already shown and searches the keyword. */
    private OrderSearchActivity search2(String keyword) {
        OrderFragment f = (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("OrderFragment");
        tap(f.getView(), R.id.search_img);
        OrderSearchActivity s = next(OrderSearchActivity.class);
        EditText box = s.findViewById(R.id.tv_number);
        box.setText(keyword);
        // Sends the keyboard's search action, which starts the search as the search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        quiet();
        return s;
    }

    /** Taps the order row that shows this text and returns the detail screen it opens. */
    private OrderDetailActivity detail(OrderFragment f, String text) {
        // The click listener is on all_item inside the row, not on the row view itself.
        row(list(f), text).findViewById(R.id.all_item).performClick();
        OrderDetailActivity d = next(OrderDetailActivity.class);
        quiet();
        return d;
    }

    private static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.bill_status)).getText().toString();
    }

    private static RecyclerView list(OrderFragment f) {
        return f.getView().findViewById(R.id.rv_order);
    }

    private static RecyclerView list(OrderSearchActivity s) {
        return s.findViewById(R.id.rv_search_result);
    }

    /** The rows of an order list (below the list's refresh header). */
    private static int size(RecyclerView list) {
        // The adapter's first item is the refresh header, so 3 items mean 2 orders.
        return list.getAdapter().getItemCount() - 1;
    }

    private static RecyclerView tabs(OrderFragment f) {
        return f.getView().findViewById(R.id.rv_tab_content);
    }

    /** The row at this position, scrolled into view. */
    private static View at(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Idles at least once, then keeps going while the holder is missing, for at most 10 rounds
        // of 50 ms of looper time.
        for (int i = 0; i == 0 || i < 10 && rv.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The item view of the holder that layout made for this position.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of every row of a list. */
    private static String rows(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Every adapter item, the header included, is joined with '|', so a contains check can
            // match any row's text.
            out.append(text(at(rv, i))).append('|');
        }
        return out.toString();
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = at(rv, i);
            if (text(row).contains(text)) {
                return row;
            }
        }
        // The message lists every row's text so a failing lookup shows what was there.
        throw new AssertionError("no row shows " + text + ": " + rows(rv));
    }

    /** Taps the shown view whose text is this label (or its nearest ancestor that takes taps). */
    private void click(View root, String label) {
        // Lets pending layout and posted work run before the label is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View view = find(root, label);
        if (view == null) {
            throw new AssertionError("no " + label + " in " + text(root));
        }
        // Labels are often plain TextViews inside a clickable row or button, so the nearest
        // ancestor with a listener takes the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // settle lets the tap's own work run; quiet then waits for any request it started.
        settle();
        quiet();
    }

    /** Waits until no request keeps a progress dialog up. */
    private void quiet() {
        // Returns at once when no progress dialog is showing.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof MyProgressDialog && d.isShowing()));
    }

    private static View find(View view, String label) {
        // Views that are not VISIBLE are skipped together with their children, so a hidden button
        // with the same caption is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The label must equal the whole text, so 完成 does not match 配货完成.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth first, in child order; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The content of the latest shown dialog that shows this text. */
    private View dialog(String text) {
        // shown runs again after the wait so the newest matching dialog is returned.
        waitUntil(() -> shown(text) != null);
        return shown(text);
    }

    private static View shown(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Goes from the newest dialog back; the list can hold dialogs already closed, hence the
        // isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View decor = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && text(decor).contains(text)) {
                return decor;
            }
        }
        return null;
    }

    /** Turns a reason wheel to this entry and confirms it. */
    private void pick(View sheet, String entry) {
        // The reason sheets hold a WheelView under the id lv_reply.
        WheelView<?> wheel = sheet.findViewById(R.id.lv_reply);
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            if (entry.equals(wheel.getAdapter().getItem(i))) {
                // Selects every position whose item equals the entry; no match leaves the wheel as
                // it was.
                wheel.performItemClick(null, i, i);
            }
        }
        click(sheet, "确定");
    }

    /** Taps an entry of a section of the filter drawer. */
    private static void choose(RecyclerView drawer, String section, String entry) {
        // Each drawer section holds its own list of entries, searched only inside the section's
        // row.
        row(row(drawer, section).findViewById(R.id.rv_filter_item), entry).performClick();
    }

    /** Draws frames of the screen while its clock runs, so that its animations (the sliding drawer) play. */
    private static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap has the decor's size, so the whole screen is drawn each time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 steps of 20 ms give 600 ms of looper time, one draw per step, so animations advance
        // frame by frame.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    /** Scans a tracking number into the courier dialog from its scan button; what the box shows then. */
    private String scan(Activity caller, View deliver, String number) throws Exception {
        deliver.findViewById(R.id.img_button).performClick();
        MipcaActivityCapture scanner = next(MipcaActivityCapture.class);
        // A Code 128 barcode of the number, 400 by 60 modules.
        BitMatrix code = new Code128Writer().encode(number, BarcodeFormat.CODE_128, 400, 60);
        // One byte per pixel of a 400 by 60 grey image, 24000 bytes.
        byte[] frame = new byte[400 * 60];
        for (int i = 0; i < frame.length; i++) {
            // Row-major order: index 401 is x 1, y 1. A set module becomes black 0 and the rest
            // white 255.
            frame[i] = (byte) (code.get(i % 400, i / 400) ? 0 : 255);
        }
        // FrameSource gets the image with its width and height, and the scanner reads the barcode
        // from it.
        FrameSource.push(frame, 400, 60);
        // The scanner finishes once it has decoded the number and set its result.
        waitUntil(scanner::isFinishing);
        returnResult(caller, scanner);
        // The number the courier dialog put into its box from the scanner's result.
        return ((EditText) deliver.findViewById(R.id.et_odd_number)).getText().toString();
    }

    /** Hands what a finished screen returns to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity callee) {
        // The callee's own intent, result code and result data are handed to the caller, as the
        // platform does when a started-for-result screen finishes.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Runs the caller's handling of that result before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order as the server holds it now. */
    private JsonObject held(String id) {
        // Reads the order back through the getOrderDetail request, so assertions see the server's
        // state, not the screen's.
        return ask("getOrderDetail", "order_id", id);
    }
}

/*
 * Drives the store-operations tab of the home screen, and each screen its tool grid opens, through
 * Robolectric, and checks every figure against what the server returns through ask and record.
 * Each test logs in as a store user or a head-office user and opens a tool through open or
 * scanner. It then works the UI only through the view helpers at the bottom: seek and tapText find
 * views by their shown text and scroll RecyclerViews to reach rows, and the helpers that tap,
 * search or scroll end in settle so requests and redraws finish before the next assertion.
 * Expected figures are requested with the same parameters the screen should send, while row
 * counts, product and record rely on fixed seed records such as SKU A1001 in mall 101. Scanner
 * tests push QR frames rendered by scan into FrameSource and read results from toasts, dialogs and
 * the next started activity.
 */
package com.jallero.weidianhui;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;
import com.jallero.weidianhui.product.activity.BusinessActivity;
import com.jallero.weidianhui.product.activity.BusinessAnalysisActivity;
import com.jallero.weidianhui.product.activity.BusinessEditActivity;
import com.jallero.weidianhui.product.activity.CouponRecordSearchActivity;
import com.jallero.weidianhui.product.activity.DailyKnotsActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.InputBarcodeActivity;
import com.jallero.weidianhui.product.activity.ListAnalysisActivity;
import com.jallero.weidianhui.product.activity.MipcaActivityCapture;
import com.jallero.weidianhui.product.activity.ProductManagerActivity;
import com.jallero.weidianhui.product.activity.ProductSearchActivity;
import com.jallero.weidianhui.product.activity.SaleAnalysisActivity;
import com.jallero.weidianhui.product.activity.ScanOrderResultActivity;
import com.jallero.weidianhui.product.activity.SelectChangeProductActivity;
import com.jallero.weidianhui.product.activity.SelectProductSearchActivity;
import com.jallero.weidianhui.product.activity.SmartAnalyzeActivity;
import com.jallero.weidianhui.product.activity.VerifyCompleteActivity;
import com.jallero.weidianhui.product.activity.WriteOffRecordActivity;
import com.jallero.weidianhui.product.adapter.GuideGridAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import camera.FrameSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44 to 61: home tab 3 (store operations) and the screens it opens. */
public class StoreOperationJobsTest extends JobTest {

    // ---------- jobs ----------

    @Test
    public void figuresAndToolGrid() {
        // Head-office login, and the tab is opened only once the store holds a non-empty home6
        // string. Today's figures are the current values of a date_type 1 sales profile, and the
        // three 昨日 lines are the mom values of that same request. The grid has six cells, the last
        // blank and read back as null by tools.
        HomeActivity home = loginHeadOffice();
        waitUntil(() -> !store().getString("home6").isEmpty());
        View shop = operations(home);
        JsonElement today = ask("/api/index/sales_profile", "date_type", "1");
        assertEquals(str(today, "total_sales", "current"), text(shop, R.id.tv_today_sale));
        assertEquals(str(today, "valid_orders", "current"), text(shop, R.id.tv_today_order));
        assertEquals(str(today, "avg_price", "current"), text(shop, R.id.tv_today_unit_price));
        assertEquals("昨日 " + str(today, "total_sales", "mom") + " 元", text(shop, R.id.tv_yesterday_sale));
        assertEquals("昨日 " + str(today, "valid_orders", "mom") + " 单", text(shop, R.id.tv_yesterday_order));
        assertEquals("昨日 " + str(today, "avg_price", "mom") + " 元", text(shop, R.id.tv_yesterday_unit_price));
        assertEquals(Arrays.asList("智能分析", "日结单", "营业管理", "商品管理", "多规格库存", null), tools(shop, R.id.gv_shop_operation));
    }

    /**
     * A store user's list starts with a page of 10 rows, and one call to more grows it to 12. The
     * 已禁用 tab then shows a single product whose button reads 启用. Search opens its own screen,
     * where a keyboard search for 苹果 gives two rows, each asserted by seek, which scrolls if a row
     * is off screen.
     */
    @Test
    public void productsByTabPagedAndSearched() {
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        settle();
        View screen = decor(pm);
        assertEquals("鲜果超市(人民路店)", text(screen, R.id.tv_title));
        // rows subtracts the refresh header, so 10 here is the number of products on the first
        // page.
        assertEquals(10, rows(screen, R.id.rv_list));
        assertEquals("库存：50", text(row(screen, "红富士苹果"), R.id.tv_product_storage));
        more(screen, R.id.rv_list);
        assertEquals(12, rows(screen, R.id.rv_list));
        tapText(screen, "已禁用");
        assertEquals(1, rows(screen, R.id.rv_list));
        assertEquals("启用", text(row(screen, "菠菜"), R.id.tv_up_or_down));
        tap(pm, R.id.iv_search);
        View found = decor(next(ProductSearchActivity.class));
        search(found, R.id.tv_number, "苹果");
        assertEquals(2, rows(found, R.id.rv_list));
        seek(found, "红富士苹果");
        seek(found, "苹果汁");
    }

    /**
     * A head-office user starts on the same store as the store user. Picking another store from
     * the title popup reloads the list in place, and the same product then shows that store's
     * stock, 30 instead of 50, while 菠菜 shows the other button text. Stock and status are
     * therefore held per store.
     */
    @Test
    public void headOfficePicksTheStore() {
        ProductManagerActivity pm = open(loginHeadOffice(), "商品管理", ProductManagerActivity.class);
        settle();
        View screen = decor(pm);
        assertEquals("鲜果超市(人民路店)", text(screen, R.id.tv_title));
        assertEquals("库存：50", text(row(screen, "红富士苹果"), R.id.tv_product_storage));
        tap(pm, R.id.tv_title);
        // popup returns the latest popup window, which here is the store menu opened by tapping
        // the title.
        tapText(popup(), "鲜果超市(解放路店)");
        assertEquals("鲜果超市(解放路店)", text(screen, R.id.tv_title));
        assertEquals("库存：30", text(row(screen, "红富士苹果"), R.id.tv_product_storage));
        assertEquals("禁用", text(row(screen, "菠菜"), R.id.tv_up_or_down));
    }

    /**
     * The filter panel is reopened for each choice, and settle follows every step so the panel
     * opens and the list reloads before the next tap or count. The label 特价 leaves three named
     * products, and the category 蔬菜 on the second opening leaves two.
     */
    @Test
    public void filterByLabelAndCategory() {
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        settle();
        tap(pm, R.id.tv_filter);
        settle();
        tapText(decor(pm), "特价");
        tap(pm, R.id.bt_ok);
        settle();
        assertEquals(3, rows(decor(pm), R.id.rv_list));
        for (String name : new String[]{"赣南脐橙", "上海青", "白萝卜"}) {
            seek(decor(pm), name);
        }
        tap(pm, R.id.tv_filter);
        settle();
        tapText(decor(pm), "蔬菜");
        tap(pm, R.id.bt_ok);
        settle();
        assertEquals(2, rows(decor(pm), R.id.rv_list));
    }

    /**
     * Disabling one product goes through a confirmation dialog, after which the server's status
     * for A1001 in mall 101 is 2. The batch uses bt_down_or_up twice: the first tap turns it into
     * a counted label, checking two rows makes it read 启用(2), and the second tap asks for
     * confirmation. Once both are enabled the 已禁用 tab is empty, so ll_product_null is visible.
     */
    @Test
    public void onOrOffSaleOneOrABatch() {
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        settle();
        View screen = decor(pm);
        tap(row(screen, "红富士苹果"), R.id.tv_up_or_down);
        assertNotNull(find(dialog(), "确认禁用该商品？"));
        tapText(dialog(), "确认");
        assertEquals("禁用成功", toast());
        assertEquals(2, product("A1001", 101).get("status").getAsInt());
        // The 已禁用 tab held one product before, so the apple disabled just now makes two.
        tapText(screen, "已禁用");
        assertEquals(2, rows(screen, R.id.rv_list));
        tap(pm, R.id.bt_down_or_up);
        // cb_checked is looked up inside each row, so the two taps tick two different products.
        tap(row(screen, "红富士苹果"), R.id.cb_checked);
        tap(row(screen, "菠菜"), R.id.cb_checked);
        assertEquals("启用(2)", text(screen, R.id.bt_down_or_up));
        tap(pm, R.id.bt_down_or_up);
        assertNotNull(find(dialog(), "已选2件商品\n确认启用？"));
        tapText(dialog(), "确认");
        assertEquals("启用成功2条，启用失败0条", toast());
        assertEquals(1, product("A1001", 101).get("status").getAsInt());
        assertEquals(1, product("B2002", 101).get("status").getAsInt());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_product_null).getVisibility());
    }

    /**
     * Price and stock edits share one dialog: its tv_pro_price label reads 价格 or 库存, and the value
     * always goes into et_price. The saved price 13.5 is shown with two decimals as 售价：¥13.50, and
     * a stock of 88 updates both the server and the row without leaving the screen.
     */
    @Test
    public void editPriceOrStock() {
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        settle();
        View screen = decor(pm);
        tap(row(screen, "红富士苹果"), R.id.tv_change_price);
        assertEquals("价格", text(dialog(), R.id.tv_pro_price));
        ((TextView) dialog().findViewById(R.id.et_price)).setText("13.5");
        tap(dialog(), R.id.bt_confirm);
        settle();
        assertEquals("修改成功", toast());
        // A delta of 0 requires the stored double to be exactly 13.5.
        assertEquals(13.5, product("A1001", 101).get("price").getAsDouble(), 0);
        assertEquals("售价：¥13.50", text(row(screen, "红富士苹果"), R.id.tv_product_sale_price));
        tap(row(screen, "红富士苹果"), R.id.tv_change_number);
        assertEquals("库存", text(dialog(), R.id.tv_pro_price));
        ((TextView) dialog().findViewById(R.id.et_price)).setText("88");
        tap(dialog(), R.id.bt_confirm);
        settle();
        assertEquals(88, product("A1001", 101).get("stock").getAsInt());
        assertEquals("库存：88", text(row(screen, "红富士苹果"), R.id.tv_product_storage));
    }

    /**
     * The multi-spec screen edits stock through the same dialog as the product list, reached from
     * tv_multi_change_number. Its filter takes a label and a category in one opening, where 新品
     * plus 水果 gives two rows. Its search opens SelectProductSearchActivity rather than
     * ProductSearchActivity.
     */
    @Test
    public void multiSpecStockWithLabelAndSearch() {
        SelectChangeProductActivity sc = open(loginStore(), "多规格库存", SelectChangeProductActivity.class);
        settle();
        View screen = decor(sc);
        assertEquals("鲜果超市(人民路店)", text(screen, R.id.tv_title));
        tap(row(screen, "库尔勒香梨"), R.id.tv_multi_change_number);
        ((TextView) dialog().findViewById(R.id.et_price)).setText("66");
        tap(dialog(), R.id.bt_confirm);
        settle();
        assertEquals("修改成功", toast());
        assertEquals(66, product("A1002", 101).get("stock").getAsInt());
        assertEquals("库存：66", text(row(screen, "库尔勒香梨"), R.id.tv_product_storage));
        tap(sc, R.id.tv_filter);
        settle();
        tapText(screen, "新品");
        tapText(screen, "水果");
        tap(sc, R.id.bt_ok);
        settle();
        assertEquals(2, rows(screen, R.id.rv_list));
        seek(screen, "泰国山竹");
        tap(sc, R.id.iv_search);
        View found = decor(next(SelectProductSearchActivity.class));
        search(found, R.id.tv_number, "香蕉");
        assertEquals(1, rows(found, R.id.rv_list));
        assertEquals("库存：35", text(row(found, "菲律宾香蕉"), R.id.tv_product_storage));
    }

    /**
     * Head office sees three stores. A keyboard search for 滨江 narrows the list to one, and
     * iv_clear brings back all three; settle runs after the clear because the list reloads.
     */
    @Test
    public void listAndSearchStores() {
        BusinessActivity stores = open(loginHeadOffice(), "营业管理", BusinessActivity.class);
        settle();
        View screen = decor(stores);
        assertEquals(3, rows(screen, R.id.rv_mall_store));
        search(screen, R.id.tv_number, "滨江");
        assertEquals(1, rows(screen, R.id.rv_mall_store));
        seek(screen, "鲜果超市(滨江店)");
        tap(stores, R.id.iv_clear);
        settle();
        assertEquals(3, rows(screen, R.id.rv_mall_store));
    }

    /**
     * The store user's store opens the channel editor with five channel rows. Pausing 饿了么 after
     * confirmation sets the mall's eleme channel to 0 on the server. The row then shows 已暂停, and
     * its operate button offers 开始营业.
     */
    @Test
    public void pauseOrOpenAChannel() {
        BusinessActivity stores = open(loginStore(), "营业管理", BusinessActivity.class);
        settle();
        tapText(decor(stores), "鲜果超市(人民路店)");
        BusinessEditActivity edit = next(BusinessEditActivity.class);
        settle();
        View screen = decor(edit);
        assertEquals(5, rows(screen, R.id.rv_mall_edit));
        assertEquals("营业中", text(row(screen, "饿了么"), R.id.tv_channel_status));
        tapText(screen, "饿了么");
        assertNotNull(find(dialog(), "确定暂停营业鲜果超市(人民路店)门店的饿了么渠道？"));
        tapText(dialog(), "确定");
        // str reads channels.eleme with getAsString, so the number 0 compares as the text "0".
        assertEquals("0", str(record("malls", "id", "101"), "channels", "eleme"));
        assertEquals("已暂停", text(row(screen, "饿了么"), R.id.tv_channel_status));
        assertEquals("开始营业", text(row(screen, "饿了么"), R.id.tv_channel_operate));
    }

    /**
     * The statement opens on today's date. Tapping iv_date opens a calendar, and pickDay clicks
     * yesterday's cell. Each time, assertStatement compares the screen with getDayData for the
     * date shown.
     */
    @Test
    public void dailyStatementByDate() {
        DailyKnotsActivity daily = open(loginStore(), "日结单", DailyKnotsActivity.class);
        settle();
        View screen = decor(daily);
        assertEquals("鲜果超市(人民路店)", text(screen, R.id.tv_title));
        assertStatement(screen, LocalDate.now().toString());
        tap(daily, R.id.iv_date);
        pickDay(screen, LocalDate.now().minusDays(1));
        assertStatement(screen, LocalDate.now().minusDays(1).toString());
    }

    /**
     * Bluetooth is switched on in the shadow adapter, and PRINTER is stored as the default device,
     * before print is tapped. printed returns the bytes written to that remote device, which are
     * decoded as GBK. The receipt must hold the store name, the title with today's date, and the
     * totals of the last getDayData row, joined by exactly these newlines and tabs. It must not
     * mention wdhsaas.
     */
    @Test
    public void printTheDailyStatement() throws Exception {
        DailyKnotsActivity daily = open(loginStore(), "日结单", DailyKnotsActivity.class);
        settle();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintUtil.setDefaultBluetoothDeviceAddress(app, PRINTER);
        tap(daily, R.id.bt_print);
        String receipt = new String(printed(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER)), "gbk");
        // The last getDayData row is the one assertStatement matches to the 合计 row on screen.
        JsonObject total = last(list(ask("getDayData", "date", LocalDate.now().toString())));
        assertTrue(receipt, receipt.contains("鲜果超市(人民路店)\n") && !receipt.contains("wdhsaas"));
        assertTrue(receipt, receipt.contains("日结单\n\n日期：" + LocalDate.now() + "\n"));
        assertTrue(receipt, receipt.contains("合计\n总订单量：\t" + str(total, "total_orders") + "笔\n有效订单：\t"
                + str(total, "valid_orders") + "笔\n营业额：\t" + str(total, "sales_fee") + "元\n"));
    }

    /**
     * All six figures come from one smartAnalyse request: t_data against y_data for today, s_data
     * against t_s_data for the week, and m_data against t_m_data for the month. A store user's
     * analysis grid has four tools and two blank cells.
     */
    @Test
    public void smartAnalysis() {
        SmartAnalyzeActivity smart = open(loginStore(), "智能分析", SmartAnalyzeActivity.class);
        settle();
        View screen = decor(smart);
        JsonElement s = ask("smartAnalyse");
        assertEquals(str(s, "t_data"), text(screen, R.id.tv_today_sale));
        assertEquals("昨日 " + str(s, "y_data"), text(screen, R.id.tv_today_sale_compare));
        assertEquals(str(s, "s_data"), text(screen, R.id.tv_week_sale));
        assertEquals("同期" + str(s, "t_s_data"), text(screen, R.id.tv_week_sale_compare));
        assertEquals(str(s, "m_data"), text(screen, R.id.tv_month_sale));
        assertEquals("同期" + str(s, "t_m_data"), text(screen, R.id.tv_month_sale_compare));
        assertEquals(Arrays.asList("商品分析", "商品类别分析", "销售分析", "营业分析", null, null), tools(screen, R.id.gv_shop_operation));
    }

    /**
     * The goods ranking opens with date_type 1, sorted by sales_number descending, and choosing
     * 近30天 switches it to date_type 4. After one call to more, the row count must equal the total
     * of an unfiltered date_type 4 request. Then the platform 美团外卖, a tap on column 4 and a search
     * for 苹果 must give the server's first page for mtfood, 苹果, date_type 4, sorted by sales_fee
     * ascending.
     */
    @Test
    public void goodsAnalysisFilteredSortedAndPaged() {
        SmartAnalyzeActivity smart = open(loginStore(), "智能分析", SmartAnalyzeActivity.class);
        tool(decor(smart), R.id.gv_shop_operation, "商品分析");
        ListAnalysisActivity la = next(ListAnalysisActivity.class);
        settle();
        View screen = decor(la);
        assertRanking(screen, "", "", 1, "sales_number", "desc");
        tap(la, R.id.tv_time_select);
        tapText(popup(), "近30天");
        assertRanking(screen, "", "", 4, "sales_number", "desc");
        more(screen, R.id.rv_data_list);
        assertEquals(str(ask("goodsAnalysis", "date_type", "4"), "total"), "" + rows(screen, R.id.rv_data_list));
        tap(la, R.id.tv_condition_1);
        settle();
        tapText(dialog(), "美团外卖");
        tap(la, R.id.sv_column_4);
        settle();
        // The arrow is identified by the resource id its drawable was created from, which the
        // Robolectric shadow records.
        assertEquals(R.drawable.ic_sort_asc, shadowOf(((ImageView) la.findViewById(R.id.sv_column_4).findViewById(R.id.iv_sort_status)).getDrawable()).getCreatedFromResId());
        search(screen, R.id.et_condition_2, "苹果");
        assertRanking(screen, "mtfood", "苹果", 4, "sales_fee", "asc");
    }

    /**
     * With 近7天 chosen (date_type 3), the board figures match sellBoard and the table has seven
     * rows. After rb_valid_order is selected, the chart's first data set must hold, at each x
     * index, the valid_orders of sub entry 1 of that day in saleAnalysis. The x labels must be the
     * cal_date values in the same order.
     */
    @Test
    public void salesBoardAndChart() {
        SmartAnalyzeActivity smart = open(loginStore(), "智能分析", SmartAnalyzeActivity.class);
        tool(decor(smart), R.id.gv_shop_operation, "销售分析");
        SaleAnalysisActivity sale = next(SaleAnalysisActivity.class);
        settle();
        tap(sale, R.id.sale_analysis_time);
        tapText(popup(), "近7天");
        View screen = decor(sale);
        JsonElement board = ask("sellBoard", "date_type", "3");
        assertEquals(str(board, "total_turnover"), text(screen, R.id.tv_turnover));
        assertEquals(str(board, "expected_income"), text(screen, R.id.tv_expected_income));
        assertEquals(str(board, "valid_orders"), text(screen, R.id.tv_valid_order));
        assertEquals(str(board, "unit_price"), text(screen, R.id.tv_avg_unit_price));
        JsonArray days = list(ask("saleAnalysis", "date_type", "3"));
        assertEquals(7, rows(screen, R.id.recycle_sale_analysis));
        tap(sale, R.id.rb_valid_order);
        BarData chart = ((BarChart) screen.findViewById(R.id.BarChart)).getData();
        for (int day = 0; day < 7; day++) {
            JsonObject mt = days.get(day).getAsJsonObject().getAsJsonArray("sub").get(1).getAsJsonObject();
            // Day d of saleAnalysis is x index d of the chart: for d = 0, the bar must equal
            // days[0].sub[1].valid_orders, and the label must equal days[0].cal_date.
            assertEquals(mt.get("valid_orders").getAsInt(), chart.getDataSetByIndex(0).getEntryForXIndex(day).getVal(), 0);
            assertEquals(str(days.get(day), "cal_date"), chart.getXVals().get(day));
        }
    }

    /**
     * The profit-and-loss screen first matches businessAnalysis with an empty platform_id for
     * date_type 1. Tapping 美团外卖 must reload it to match the same request with mtfood.
     */
    @Test
    public void profitAndLossPerPlatform() {
        SmartAnalyzeActivity smart = open(loginStore(), "智能分析", SmartAnalyzeActivity.class);
        tool(decor(smart), R.id.gv_shop_operation, "营业分析");
        BusinessAnalysisActivity ba = next(BusinessAnalysisActivity.class);
        settle();
        View screen = decor(ba);
        assertBusiness(screen, "");
        tapText(screen, "美团外卖");
        assertBusiness(screen, "mtfood");
    }

    /**
     * A store user's grid has nine cells, holding the head-office tools plus 订单核销 and 券核销.
     * Choosing 订单核销 shows a two-row channel dialog. Picking 微电汇saas stores wdhsaas under
     * channel_id_scan and opens the scanner titled 订单核销, which then refuses an order from another
     * channel with a toast.
     */
    @Test
    public void pickTheChannelToScanFor() {
        View shop = operations(loginStore());
        assertEquals(Arrays.asList("智能分析", "日结单", "营业管理", "商品管理", "多规格库存", "订单核销", "券核销", null, null),
                tools(shop, R.id.gv_shop_operation));
        tool(shop, R.id.gv_shop_operation, "订单核销");
        settle();
        assertEquals(2, rows(dialog(), R.id.rv_list));
        // find matches whole texts, so 微电汇 and 微电汇saas are two separate rows here.
        assertNotNull(find(dialog(), "微电汇"));
        tapText(dialog(), "微电汇saas");
        MipcaActivityCapture scanner = next(MipcaActivityCapture.class);
        assertEquals("wdhsaas", store().getString("channel_id_scan"));
        assertEquals("订单核销", text(decor(scanner), R.id.tv_title));
        scan("JL1022");                                     // a pick-up order of 微电汇, not of the channel picked
        assertEquals("该订单不属于所选渠道", toast());
    }

    /**
     * scanner(true) reaches the order scanner on the 微电汇 channel, and scanning JL1022 opens order
     * 1022 as 待支付 with its user_fee. Verifying it needs a confirmation, after which a dialog
     * offers 继续核销, and the server order is marked paid, given verified_at, and set to status 4.
     */
    @Test
    public void verifyAnUnpaidScannedOrder() {
        scanner(true);
        scan("JL1022");
        ScanOrderResultActivity result = next(ScanOrderResultActivity.class);
        View screen = decor(result);
        JsonObject order = record("orders", "order_id", "1022");
        assertEquals("1022", text(screen, R.id.tv_bill_no));
        assertEquals("待支付", text(screen, R.id.tv_pay_text));
        assertEquals("¥" + order.get("user_fee").getAsString(), text(screen, R.id.tv_price));
        tap(result, R.id.tv_order);
        tapText(dialog(), "确认");
        assertNotNull(find(dialog(), "继续核销"));
        // order was read before the taps and is checked after them, so these assertions see the
        // server's changes only because record hands back the stored object itself.
        assertTrue(order.has("verified_at"));
        assertEquals(1, order.get("is_payed").getAsInt());
        assertEquals(4, order.get("status").getAsInt());
    }

    /**
     * A scanned coupon shows its number, type, name and detail. Writing it off stores used_time on
     * the server and hides tv_audit so it cannot be tapped again. tv_audit_continue returns to a
     * new scanner, whose tv_input opens manual entry. Typing 880002 there opens the same result
     * screen, now for a 折扣券 valued 9折.
     */
    @Test
    public void checkAndWriteOffAScannedOrTypedCoupon() {
        scanner(false);
        scan("880001");
        VerifyCompleteActivity coupon = next(VerifyCompleteActivity.class);
        View screen = decor(coupon);
        assertEquals("880001", text(screen, R.id.tv_coupon_number));
        assertEquals("兑换券", text(screen, R.id.tv_coupon_type));
        assertEquals("红富士苹果兑换券", text(screen, R.id.tv_coupon_name));
        assertEquals("红富士苹果500g", text(screen, R.id.tv_coupon_detail));
        tap(coupon, R.id.tv_audit);
        settle();
        assertEquals("核销成功", toast());
        assertTrue(record("coupons", "card_number", "880001").has("used_time"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_audit).getVisibility());
        tap(coupon, R.id.tv_audit_continue);
        MipcaActivityCapture scanner = next(MipcaActivityCapture.class);
        tap(scanner, R.id.tv_input);
        InputBarcodeActivity input = next(InputBarcodeActivity.class);
        type(input, R.id.txm_edit, "880002");
        tap(input, R.id.verify);
        View typed = decor(next(VerifyCompleteActivity.class));
        assertEquals("折扣券", text(typed, R.id.tv_coupon_type));
        assertEquals("9折", text(typed, R.id.tv_coupon_value));
    }

    /**
     * After 880003 is written off, the hint link opens the write-off records with one row and its
     * amount line. Moving the date four days back through the DatePicker dialog shows a single
     * other coupon. The search screen then checks text search, paging through all written-off
     * coupons, and paging starting over on each new query.
     */
    @Test
    public void writeOffRecordsByDateAndSearch() {
        scanner(false);
        scan("880003");
        VerifyCompleteActivity coupon = next(VerifyCompleteActivity.class);
        tap(coupon, R.id.tv_audit);
        settle();
        tap(coupon, R.id.hint);
        WriteOffRecordActivity records = next(WriteOffRecordActivity.class);
        settle();
        View screen = decor(records);
        assertEquals(1, rows(screen, R.id.rv_write_off_data));
        assertEquals("券码：880003", text(row(screen, "满100减20代金券"), R.id.tv_off_code));
        assertEquals("金额  20.00", text(screen, R.id.tv_money));
        tap(records, R.id.ll_data);
        // DatePicker months count from 0, so getMonthValue() - 1 turns March (3) into 2. all(...,
        // DatePicker.class).get(0) takes the first picker found depth-first.
        LocalDate day = LocalDate.now().minusDays(4);
        ((DatePicker) all(screen, DatePicker.class).get(0)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tapText(screen, "确定");
        assertEquals(day.toString(), text(screen, R.id.tv_data));
        assertEquals(1, rows(screen, R.id.rv_write_off_data));
        seek(screen, "香梨兑换券");
        tap(records, R.id.tv_search);
        View found = decor(next(CouponRecordSearchActivity.class));
        search(found, R.id.tv_number, "代金券");
        // Two rows match 代金券, and seek asserts that 满50减5代金券 is one of them.
        assertEquals(2, rows(found, R.id.rv_data));
        seek(found, "满50减5代金券");
        search(found, R.id.tv_number, "0");                 // all 12 written off: a page of 10, then the rest
        assertEquals(10, rows(found, R.id.rv_data));
        more(found, R.id.rv_data);
        assertEquals(12, rows(found, R.id.rv_data));
        more(found, R.id.rv_data);                          // the end: 没有更多数据
        search(found, R.id.tv_number, "880");               // a new search starts at its first page
        assertEquals(3, rows(found, R.id.rv_data));
        search(found, R.id.tv_number, "0");                 // after a search has reached its end, the next pages again
        more(found, R.id.rv_data);
        assertEquals(12, rows(found, R.id.rv_data));
        search(found, R.id.tv_number, "999");               // no hits: no rows left from before
        // A fresh search with no hits must leave no row that shows a 券码 label.
        assertFalse(text(found.findViewById(R.id.rv_data)).contains("券码"));
    }

    // ---------- rules, branches and errors ----------

    @Test
    public void productInputAndLocksAreChecked() {
        // A blank search is refused with a toast. In the C300 results, a price of abc and a price
        // of 0 each get their own message, and the stored price stays 12.0. A fractional stock of
        // 2.5 is refused too. 纯牛奶's price and 苹果汁's status toggle are both refused as locked
        // goods.
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        tap(pm, R.id.iv_search);
        ProductSearchActivity found = next(ProductSearchActivity.class);
        View screen = decor(found);
        search(screen, R.id.tv_number, " ");
        assertEquals("请输入搜索条件", toast());
        search(screen, R.id.tv_number, "C300");
        tap(row(screen, "鲜榨橙汁"), R.id.tv_change_price);
        // The expected toast depends on the value: abc gets the price message, and 0 gets the
        // combined price-and-stock message.
        for (String bad : new String[]{"abc", "0"}) {
            ((TextView) dialog().findViewById(R.id.et_price)).setText(bad);
            tap(dialog(), R.id.bt_confirm);
            settle();
            assertEquals(bad.equals("abc") ? "请输入正确的商品价格" : "请输入正确的库存和价格", toast());
        }
        assertEquals(12.0, product("C3001", 101).get("price").getAsDouble(), 0);
        tap(row(screen, "鲜榨橙汁"), R.id.tv_change_number);
        ((TextView) dialog().findViewById(R.id.et_price)).setText("2.5");
        tap(dialog(), R.id.bt_confirm);
        assertEquals("请输入正确的商品库存", toast());
        tap(row(screen, "纯牛奶"), R.id.tv_change_price);
        assertEquals("该商品被禁用，不允许修改", toast());
        tap(row(screen, "苹果汁"), R.id.tv_up_or_down);
        assertEquals("该商品被禁用，不允许修改", toast());
    }

    /**
     * On the search results' 已启用 tab, the first tap on bt_down_or_up shows 禁用(0), and a second tap
     * with nothing chosen is refused. cb_check_all then selects both rows. Confirming disables
     * A1001 while C3003 stays at status 1, the toast reports one success and one failure, and one
     * row remains.
     */
    @Test
    public void batchNeedsAChoiceAndSkipsLockedGoods() {
        ProductManagerActivity pm = open(loginStore(), "商品管理", ProductManagerActivity.class);
        tap(pm, R.id.iv_search);
        ProductSearchActivity found = next(ProductSearchActivity.class);
        View screen = decor(found);
        search(screen, R.id.tv_number, "苹果");
        tapText(screen, "已启用");
        tap(found, R.id.bt_down_or_up);
        assertEquals("禁用(0)", text(screen, R.id.bt_down_or_up));
        tap(found, R.id.bt_down_or_up);
        assertEquals("请至少选择一件商品", toast());
        tap(found, R.id.cb_check_all);
        assertEquals("禁用(2)", text(screen, R.id.bt_down_or_up));
        tap(found, R.id.bt_down_or_up);
        tapText(dialog(), "确认");
        assertEquals("禁用成功1条，禁用失败1条", toast());
        assertEquals(2, product("A1001", 101).get("status").getAsInt());
        assertEquals(1, product("C3003", 101).get("status").getAsInt());
        assertEquals(1, rows(screen, R.id.rv_list));
    }

    /**
     * Head office opens 鲜果超市(解放路店), mall 102, whose eleme channel starts paused; confirming sets
     * eleme to 1 and the row to 营业中. channels is the live server object, so setting mtfood to 0
     * behind the screen's back makes its row stale. Confirming that row is then refused, and
     * mtfood stays 0.
     */
    @Test
    public void pausedChannelOpensAndAStaleStatusIsRefused() {
        BusinessActivity stores = open(loginHeadOffice(), "营业管理", BusinessActivity.class);
        settle();
        tapText(decor(stores), "鲜果超市(解放路店)");
        BusinessEditActivity edit = next(BusinessEditActivity.class);
        settle();
        View screen = decor(edit);
        JsonObject channels = record("malls", "id", "102").getAsJsonObject("channels");
        assertEquals("已暂停", text(row(screen, "饿了么"), R.id.tv_channel_status));
        tapText(screen, "饿了么");
        assertNotNull(find(dialog(), "确定开始营业鲜果超市(解放路店)门店的饿了么渠道？"));
        tapText(dialog(), "确定");
        assertEquals(1, channels.get("eleme").getAsInt());
        assertEquals("营业中", text(row(screen, "饿了么"), R.id.tv_channel_status));
        channels.addProperty("mtfood", 0);
        tapText(screen, "美团外卖");
        tapText(dialog(), "确定");
        assertEquals("渠道状态已变化，请刷新", toast());
        assertEquals(0, channels.get("mtfood").getAsInt());
    }

    /**
     * Head office opens on 全部门店, whose 合计 row matches getDayData with mall_id 0. Choosing
     * 鲜果超市(滨江店) from the title popup reloads the statement to match mall_id 103, showing
     * total_orders with 笔 and sales_fee with 元.
     */
    @Test
    public void headOfficeDailyStatementForAllStoresOrOne() {
        DailyKnotsActivity daily = open(loginHeadOffice(), "日结单", DailyKnotsActivity.class);
        settle();
        View screen = decor(daily);
        String today = LocalDate.now().toString();
        assertEquals("全部门店", text(screen, R.id.tv_title));
        assertEquals(last(list(ask("getDayData", "date", today, "mall_id", "0"))).get("total_orders").getAsInt() + "笔",
                text(row(screen, "合计"), R.id.tv_daily_order_num));
        tap(daily, R.id.tv_title);
        tapText(popup(), "鲜果超市(滨江店)");
        assertEquals("鲜果超市(滨江店)", text(screen, R.id.tv_title));
        JsonObject total = last(list(ask("getDayData", "date", today, "mall_id", "103")));
        assertEquals(total.get("total_orders").getAsInt() + "笔", text(row(screen, "合计"), R.id.tv_daily_order_num));
        assertEquals(total.get("sales_fee").getAsString() + "元", text(row(screen, "合计"), R.id.tv_daily_amount));
    }

    /**
     * Head office gets a fifth analysis tool, 门店分析. The same ListAnalysisActivity serves both
     * stores and categories. For stores, column 2 is headed 门店名称 and the typed text is sent as
     * search; for categories, the search field is gone. The last loop asserts that no category
     * name appears twice among the tv_column_2 labels.
     */
    @Test
    public void headOfficeAnalysesStoresAndCategories() {
        SmartAnalyzeActivity smart = open(loginHeadOffice(), "智能分析", SmartAnalyzeActivity.class);
        settle();
        assertEquals(Arrays.asList("商品分析", "商品类别分析", "销售分析", "营业分析", "门店分析", null), tools(decor(smart), R.id.gv_shop_operation));
        tool(decor(smart), R.id.gv_shop_operation, "门店分析");
        ListAnalysisActivity stores = next(ListAnalysisActivity.class);
        settle();
        View screen = decor(stores);
        assertEquals("门店名称", text(screen, R.id.tv_column_2));
        search(screen, R.id.et_condition_2, "滨江");
        JsonArray expected = list(ask("mallAnalysis", "search", "滨江", "date_type", "1", "page", "1", "sort_name", "sales_number", "sort_order", "desc"));
        assertEquals(expected.size(), rows(screen, R.id.rv_data_list));
        assertEquals(str(expected.get(0), "mall_name"), text(row(screen, "1"), R.id.tv_column_2));
        // The earlier analysis grid is tapped directly, and next then yields a second
        // ListAnalysisActivity, this time for categories.
        tool(decor(smart), R.id.gv_shop_operation, "商品类别分析");
        View categories = decor(next(ListAnalysisActivity.class));
        settle();
        assertEquals(View.GONE, categories.findViewById(R.id.et_condition_2).getVisibility());
        expected = list(ask("categoryAnalysis", "date_type", "1", "page", "1", "sort_name", "sales_number", "sort_order", "desc"));
        assertEquals(expected.size(), rows(categories, R.id.rv_data_list));
        assertEquals(str(expected.get(0), "one_category_name"), text(row(categories, "1"), R.id.tv_column_2));
        Set<String> shown = new HashSet<>();
        for (View name : all(categories.findViewById(R.id.rv_data_list), TextView.class)) {
            // A view with another id passes at once; otherwise HashSet.add must return true, so
            // the names A, B, A fail on the second A.
            assertTrue(name.getId() != R.id.tv_column_2 || shown.add(((TextView) name).getText().toString()));
        }
    }

    /**
     * An unknown code only raises a toast, and the same camera goes on to read JL1021, a paid
     * order. Its verification needs no confirmation: the dialog that follows offers 继续核销, and
     * tapping it finishes the result screen. The controller pauses the camera while the result is
     * in front and resumes it afterwards. Scanning the now verified order again is then refused.
     */
    @Test
    public void scannerKeepsScanningAfterABadCodeAndPaidOrdersNeedNoConfirmation() {
        ActivityController<MipcaActivityCapture> camera = scanner(true);
        scan("JL9999");
        assertEquals("订单不存在", toast());
        scan("JL1021");
        ScanOrderResultActivity result = next(ScanOrderResultActivity.class);
        camera.pause();
        assertEquals("已支付", text(decor(result), R.id.tv_pay_text));
        tap(result, R.id.tv_order);
        settle();
        tapText(dialog(), "继续核销");
        assertTrue(result.isFinishing());
        assertTrue(record("orders", "order_id", "1021").has("verified_at"));
        camera.resume();
        scan("JL1021");
        tap(next(ScanOrderResultActivity.class), R.id.tv_order);
        settle();
        assertEquals("该订单已核销", toast());
    }

    @Test
    public void usedUnknownOrMissingCouponsAreRefused() {
        // get() unwraps the controller to reach the scanner activity itself, whose title confirms
        // the coupon mode.
        MipcaActivityCapture scanner = scanner(false).get();
        assertEquals("券核销", text(decor(scanner), R.id.tv_title));
        // Coupon 880005 is already used, so the scan itself is refused.
        scan("880005");
        assertEquals("该券已核销", toast());
        tap(scanner, R.id.tv_input);
        InputBarcodeActivity input = next(InputBarcodeActivity.class);
        // Tapping verify with an empty field is refused before any lookup.
        tap(input, R.id.verify);
        assertEquals("请输入条形码", toast());
        type(input, R.id.txm_edit, "123");
        tap(input, R.id.verify);
        settle();
        assertEquals("券码不存在", toast());
        type(input, R.id.txm_edit, "880004");               // a coupon of 微电汇saas, not of the channel picked
        tap(input, R.id.verify);
        settle();
        assertEquals("该券不属于所选渠道", toast());
        // Robolectric's getNextStartedActivity returns null when no activity start is left to
        // read, so none of the refusals opened a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------- helpers ----------

    private static final String PRINTER = "00:11:22:33:44:55";

    /** A product's price, stock and status in one store, as the server holds them. */
    private JsonObject product(String sku, int mall) {
        // Walks products, then the entry with this sku, then malls, then the mall id as a text
        // key, so product("A1001", 101) reads malls["101"].
        return record("products", "sku", sku).getAsJsonObject("malls").getAsJsonObject("" + mall);
    }

    private static JsonArray list(JsonElement data) {
        // Responses that hold rows keep them in an array under list.
        return data.getAsJsonObject().getAsJsonArray("list");
    }

    private static JsonObject last(JsonArray array) {
        // Index size - 1: an array of five rows gives index 4, and an empty array throws
        // IndexOutOfBoundsException.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /** A value (as text) at a path of keys. */
    private static String str(JsonElement o, String... path) {
        // Each key steps one object deeper, so str(b, "orders_data", "valid", "avg_price") reads
        // b.orders_data.valid.avg_price. With no keys, the element itself is returned as text.
        for (String key : path) {
            o = o.getAsJsonObject().get(key);
        }
        return o.getAsString();
    }

    /** Home tab 3 (store operations): its view. */
    private View operations(FragmentActivity home) {
        // The fragment tagged ShopOperationFragment is read only after settle has let the tab tap
        // take effect.
        tap(home, R.id.tab_3);
        settle();
        return home.getSupportFragmentManager().findFragmentByTag("ShopOperationFragment").getView();
    }

    /** The titles of a tool grid, blanks as null. */
    private static List<String> tools(View root, int grid) {
        // Each item is cast to GuideGridAdapter.GuideBean and its title collected. A blank cell's
        // title is null, which is why the expected lists end in nulls.
        GridView g = root.findViewById(grid);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            titles.add(((GuideGridAdapter.GuideBean) g.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    private void tool(View root, int grid, String title) {
        // indexOf picks the first cell with this title, and that position is passed as both
        // position and id. No item view is passed, so the grid's listener gets null for it.
        int i = tools(root, grid).indexOf(title);
        ((GridView) root.findViewById(grid)).performItemClick(null, i, i);
    }

    /** Opens a tool of tab 3 and returns the screen it starts. */
    private <T extends Activity> T open(FragmentActivity home, String title, Class<T> screen) {
        // next then supplies the screen the tool started, typed as the class asked for.
        tool(operations(home), R.id.gv_shop_operation, title);
        return next(screen);
    }

    private static View decor(Activity activity) {
        // Searching from the decor view covers the whole window, including views outside the
        // content layout.
        return activity.getWindow().getDecorView();
    }

    private static View dialog() {
        // ShadowDialog keeps the most recently shown dialog even after it has closed, so callers
        // use it right after the tap that opens it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    private View popup() {
        // The latest popup window the shadow application recorded, such as the store or time-range
        // menu opened by a title tap.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException on a view that is not a TextView, and with a
        // NullPointerException when no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<View> all(View root, Class<?> type) {
        // Depth-first, with a parent before its children and the root itself included when it
        // matches. The order decides which match find and get(0) return.
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static View find(View root, String text) {
        // Only an exact, whole-text match on a VISIBLE view counts, and visibility is that of the
        // view alone, not of its parents. Returns null when nothing matches.
        for (View view : all(root, TextView.class)) {
            if (view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** Finds what shows this text, scrolling the lists on screen to it if need be (their rows fill the list). */
    private View seek(View root, String text) {
        // Tries the screen as it is first. Only while the text is missing does it scroll each
        // RecyclerView one position at a time, idling the main looper 50 ms so new rows bind, and
        // it stops once found. The list stays scrolled to where the match appeared.
        View view = find(root, text);
        for (View list : all(root, RecyclerView.class)) {
            for (int i = 0; view == null && i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
                ((RecyclerView) list).scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                view = find(root, text);
            }
        }
        assertNotNull("nothing shows " + text, view);
        return view;
    }

    /** Taps what shows this text: the text itself or the row or button around it. */
    private void tapText(View root, String text) {
        // Climbs from the matched text to the nearest ancestor with a click listener, such as the
        // row around a store name, so the click lands on the view that handles it.
        View view = seek(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The list row that shows this text. */
    private View row(View root, String text) {
        View view = seek(root, text);
        // Stops at the view whose parent is the RecyclerView, i.e. the row item, so later id
        // lookups stay inside that row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The rows of a list (an XRecyclerView also holds its refresh header). */
    private static int rows(View root, int list) {
        View rv = root.findViewById(list);
        // For an XRecyclerView, an adapter count of 11 means 10 rows; for a plain RecyclerView the
        // count is taken as it is.
        return ((RecyclerView) rv).getAdapter().getItemCount() - (rv instanceof XRecyclerView ? 1 : 0);
    }

    /** Scrolls a list to its end, which loads the next page. */
    private void more(View root, int list) {
        ((RecyclerView) root.findViewById(list)).scrollBy(0, 100000);
        // settle lets the next page arrive before rows are counted again.
        settle();
    }

    /** Types into a field and presses the keyboard's search key. */
    private void search(View root, int field, String words) {
        // The field must be a TextView. onEditorAction with IME_ACTION_SEARCH runs its editor
        // listener as a press of the keyboard's search key would, and a blank " " is sent the same
        // way.
        TextView view = root.findViewById(field);
        view.setText(words);
        view.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Taps a day in the calendar drawer. */
    private void pickDay(View root, LocalDate day) {
        // Checks only cells of the shown month that carry a tag. getDate is called on the tag by
        // reflection and compared by year and day of year, so the time of day plays no part.
        // Throws AssertionError when no cell matches.
        for (View cell : all(root, CalendarCellView.class)) {
            if (((CalendarCellView) cell).isCurrentMonth() && cell.getTag() != null) {
                Calendar c = Calendar.getInstance();
                c.setTime(ReflectionHelpers.callInstanceMethod(cell.getTag(), "getDate"));
                if (c.get(Calendar.YEAR) == day.getYear() && c.get(Calendar.DAY_OF_YEAR) == day.getDayOfYear()) {
                    cell.performClick();
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The daily statement on screen is the server's for that day. */
    private void assertStatement(View screen, String day) {
        // The screen must show one row per server row, with the last row, 合計's totals, matched to
        // the row that shows 合计. The whole screen's text must not contain wdhsaas.
        JsonArray rows = list(ask("getDayData", "date", day));
        assertEquals("日期：" + day, text(screen, R.id.tv_data));
        assertFalse(text(screen).contains("wdhsaas"));
        assertEquals(rows.size(), rows(screen, R.id.rv_daily_content));
        View total = row(screen, "合计");
        assertEquals(str(last(rows), "total_orders") + "笔", text(total, R.id.tv_daily_order_num));
        assertEquals(str(last(rows), "valid_orders") + "笔", text(total, R.id.tv_daily_effective_num));
        assertEquals(str(last(rows), "sales_fee") + "元", text(total, R.id.tv_daily_amount));
    }

    /** The goods ranking on screen is the server's first page for these choices. */
    private void assertRanking(View screen, String platform, String search, int dateType, String sort, String order) {
        // Only page 1 is requested, so only the first page's size and the top row, the one that
        // shows 1, are compared.
        JsonArray expected = list(ask("goodsAnalysis", "platform_id", platform, "search", search, "date_type", "" + dateType, "page", "1",
                "sort_name", sort, "sort_order", order));
        assertEquals(expected.size(), rows(screen, R.id.rv_data_list));
        View first = row(screen, "1");
        assertEquals(str(expected.get(0), "goods_name"), text(first, R.id.tv_column_2));
        assertEquals(str(expected.get(0), "sales_number"), text(first, R.id.tv_column_3));
        assertEquals(str(expected.get(0), "sales_fee"), text(first, R.id.tv_column_4));
    }

    /** The profit and loss on screen is the server's for a platform (today). */
    private void assertBusiness(View screen, String platform) {
        JsonElement b = ask("businessAnalysis", "platform_id", platform, "date_type", "1");
        // Each figure sits two levels down, as in turnover_board.turnover.turnover, and the
        // average price is wrapped as 平均客单价 … 元.
        assertEquals(str(b, "turnover_board", "turnover", "turnover"), text(screen, R.id.tv_today_turnover));
        assertEquals(str(b, "turnover_board", "pay", "pay"), text(screen, R.id.tv_today_expenditure));
        assertEquals(str(b, "turnover_board", "income", "income"), text(screen, R.id.tv_net_income));
        assertEquals(str(b, "orders_data", "valid", "valid"), text(screen, R.id.tv_effective_order_number));
        assertEquals("平均客单价 " + str(b, "orders_data", "valid", "avg_price") + " 元", text(screen, R.id.tv_avg_unit_price));
    }

    /** Store user: tab 3 → 订单核销 or 券核销 → the 微电汇 channel → the scanner. */
    private ActivityController<MipcaActivityCapture> scanner(boolean order) {
        // Picks the exact 微电汇 row of the channel dialog, not 微电汇saas. The started intent is
        // checked, then used to build the scanner with setup(), which takes it through create,
        // start and resume. The returned controller lets tests pause and resume the camera screen.
        tool(operations(loginStore()), R.id.gv_shop_operation, order ? "订单核销" : "券核销");
        settle();
        tapText(dialog(), "微电汇");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MipcaActivityCapture.class, started).setup();
    }

    /** Holds a code in front of the camera: a frame rendered from its QR code. */
    private void scan(String code) {
        try {
            // Encodes the code as a 240×240 QR matrix laid out row by row: index i is x = i % 240,
            // y = i / 240, so i = 481 is (1, 2). Dark modules become 0 and light ones 255, one
            // byte per pixel, and the frame is pushed to FrameSource. settle then lets the decode
            // show its screen or toast.
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
            byte[] frame = new byte[240 * 240];
            for (int i = 0; i < frame.length; i++) {
                frame[i] = (byte) (m.get(i % 240, i / 240) ? 0 : 255);
            }
            FrameSource.push(frame, 240, 240);
        } catch (Exception e) {
            // WriterException is checked, so any failure to encode is rethrown as a test failure.
            throw new AssertionError(e);
        }
        settle();
    }
}

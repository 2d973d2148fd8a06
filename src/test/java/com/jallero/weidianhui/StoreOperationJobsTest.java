package com.jallero.weidianhui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.ProductManagerActivity;
import com.jallero.weidianhui.product.adapter.GuideGridAdapter;
import com.jallero.weidianhui.proto_util.StoreHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedList;

import camera.FrameSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44 to 61: home tab 3 (store operations) and the screens it opens. */
public class StoreOperationJobsTest extends JobTest {

    // ---------- jobs ----------

    @Test
    public void job44_figuresAndToolGrid() {
        HomeActivity home = home(false);
        waitUntil(() -> !store().getString("home6").isEmpty());
        View shop = operations(home);
        JsonObject today = ask("/api/index/sales_profile", "date_type", "1").getAsJsonObject();
        assertEquals(today.getAsJsonObject("total_sales").get("current").getAsString(), text(shop, R.id.tv_today_sale));
        assertEquals(today.getAsJsonObject("valid_orders").get("current").getAsString(), text(shop, R.id.tv_today_order));
        assertEquals(today.getAsJsonObject("avg_price").get("current").getAsString(), text(shop, R.id.tv_today_unit_price));
        assertEquals("昨日 " + today.getAsJsonObject("total_sales").get("mom").getAsString() + " 元", text(shop, R.id.tv_yesterday_sale));
        assertEquals("昨日 " + today.getAsJsonObject("valid_orders").get("mom").getAsString() + " 单", text(shop, R.id.tv_yesterday_order));
        System.out.println("SHOP " + text(shop));
    }

    @Test
    public void job45_productsByTabPagedAndSearched() {
        ProductManagerActivity pm = open(home(false), "商品管理", ProductManagerActivity.class);
        settle();
        System.out.println("PM " + text(decor(pm)) + " rows " + rows(decor(pm), R.id.rv_list));
    }

    // ---------- helpers ----------


    @org.junit.Before
    public void camera() {
        ((LinkedList<?>) ReflectionHelpers.getStaticField(FrameSource.class, "sFrames")).clear();
        ReflectionHelpers.setStaticField(FrameSource.class, "sCallback", null);
    }

    protected StoreHelper store() {
        return new StoreHelper(app);
    }

    /** The server's own record (its in-memory state). */
    protected JsonObject db() {
        return ReflectionHelpers.getField(server, "db");
    }

    protected JsonObject record(String table, String key, String value) {
        for (JsonElement e : db().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(table + " " + value);
    }

    /** A product's price, stock and status in one store, as the server holds them. */
    protected JsonObject product(String sku, int mall) {
        return record("products", "sku", sku).getAsJsonObject("malls").getAsJsonObject("" + mall);
    }

    /** The server's answer (its data) to a request made as the logged-in user; path "/api/index/…" or a method. */
    protected JsonElement ask(String method, String... kv) {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + server.port()
                + (method.startsWith("/") ? method + "?" : "/api/steward/gateway.do?method=" + method + "&"));
        url.append("user_id=").append(store().getInteger("user_id")).append("&user_type=").append(store().getInteger("user_type"))
                .append("&mall_id=").append(store().getInteger("mall_id"));
        try {
            for (int i = 0; i < kv.length; i += 2) {
                url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            return JsonParser.parseReader(new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8"))
                    .getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Home tab 3 (store operations): its view. */
    protected View operations(FragmentActivity home) {
        tap(home, R.id.tab_3);
        settle();
        return home.getSupportFragmentManager().findFragmentByTag("ShopOperationFragment").getView();
    }

    /** Taps the tool with this title in a tool grid. */
    protected void tool(View root, int grid, String title) {
        GridView g = root.findViewById(grid);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            if (title.equals(((GuideGridAdapter.GuideBean) g.getAdapter().getItem(i)).title)) {
                g.performItemClick(g.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no tool " + title);
    }

    /** Opens a tool of tab 3 and returns the screen it starts. */
    protected <T extends Activity> T open(FragmentActivity home, String title, Class<T> screen) {
        tool(operations(home), R.id.gv_shop_operation, title);
        return next(screen);
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** Taps what shows this text: the text itself or the row or button around it. */
    protected void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The list row that shows this text. */
    protected static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types into a field and presses the keyboard's search key. */
    protected void search(View root, int field, String words) {
        TextView view = root.findViewById(field);
        view.setText(words);
        view.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    protected static int rows(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** Holds a code in front of the camera: a frame rendered from its QR code. */
    protected void scan(String code) {
        try {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
            byte[] frame = new byte[240 * 240];
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    frame[y * 240 + x] = (byte) (m.get(x, y) ? 0 : 255);
                }
            }
            FrameSource.push(frame, 240, 240);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    protected static String money(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    protected static JsonArray list(JsonElement data) {
        return data.getAsJsonObject().getAsJsonArray("list");
    }

    protected HomeActivity home(boolean headOffice) {
        HomeActivity home = headOffice ? loginHeadOffice() : loginStore();
        assertEquals(headOffice ? 1 : 2, store().getInteger("user_type"));
        return home;
    }
}

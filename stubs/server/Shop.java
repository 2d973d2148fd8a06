/*
 * Part of the stand-in backend server: stores and their channels, products (price, stock and
 * status per store), and coupon / pick-up order write-offs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StubServer.*;

class Shop {

    private final StubServer s;

    Shop(StubServer s) {
        this.s = s;
        List<JsonObject> malls = objs(s.db.getAsJsonArray("malls"));
        for (JsonObject p : objs(s.db.getAsJsonArray("products"))) {
            JsonObject per = new JsonObject();
            for (int i = 0; i < malls.size(); i++) {
                per.add(gs(malls.get(i), "id"), obj("stock", ga(p, "stock").get(i), "price", gd(p, "price"),
                        "status", ga(p, "off").contains(malls.get(i).get("id")) ? 2 : 1));
            }
            p.add("malls", per);
            p.addProperty("image", s.base + "/img/" + gs(p, "sku") + ".png");
        }
        for (JsonObject c : objs(s.db.getAsJsonArray("coupons"))) {
            c.addProperty("card_start_time", gs(c, "got") + " 00:00:00");
            c.addProperty("card_end_time", day(gs(c, "got")).plusDays(30) + " 23:59:59");
            c.addProperty("use_des", "每单限用一张，不与其他优惠同享");
        }
        s.on("getMallList", this::mallList);
        s.on("getMallInfo", this::mallInfo);
        s.on("getMallStoreList", r -> channels(s.malls(r, "store_id").get(0)));
        s.on("change", this::change);
        s.on("getMallSettingInfo", r -> setting(r, false));
        s.on("editMallSetting", r -> setting(r, true));
        s.on("getProductCategoryInfo", r -> s.db.get("categories"));
        s.on("getProductLabelInfo", r -> s.db.get("labels"));
        s.on("getProductList", this::products);
        s.on("editProductStockPrice", r -> edit(r, r.d("price")));
        s.on("editMultiProductStock", r -> edit(r, -1));
        s.on("productDownOrUp", this::downOrUp);
        s.on("getChannel", this::scanChannels);
        s.on("getScanTXMData", r -> coupon(r, r.s("barcode")));
        s.on("RollHeXiao", r -> set(coupon(r, r.s("card_number")), "used_time", now()));
        s.on("getWriterOffHistory", this::writeOffs);
        s.on("getScanHistory", this::scans);
    }

    // ---------- 门店 ----------

    private JsonElement mallList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.malls(r, "")) {
            List<String> logos = new ArrayList<>();
            for (Map.Entry<String, JsonElement> c : m.getAsJsonObject("channels").entrySet()) {
                if (c.getValue().getAsInt() == 1) {
                    logos.add(gs(s.platform(c.getKey()), "logo"));
                }
            }
            if ((gs(m, "name") + gs(m, "address")).contains(r.s("keyword"))) {
                rows.add(obj("id", gi(m, "id"), "name", gs(m, "name"), "address", gs(m, "address"), "app_logo", logos));
            }
        }
        return obj("total", rows.size(), "list", page(rows, r.i("page"), r.i("page_size")));
    }

    /** Per platform, how many of the caller's stores have its channel open or paused. */
    private JsonElement mallInfo(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : objs(s.db.getAsJsonArray("platforms"))) {
            int open = 0, close = 0;
            for (JsonObject m : s.malls(r, "")) {
                JsonElement status = m.getAsJsonObject("channels").get(gs(p, "id"));
                open += status != null && status.getAsInt() == 1 ? 1 : 0;
                close += status != null && status.getAsInt() != 1 ? 1 : 0;
            }
            a.add(obj("channel_logo", gs(p, "logo"), "platform_name", gs(p, "name"), "open", open, "close", close));
        }
        return a;
    }

    private JsonElement channels(JsonObject m) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> c : m.getAsJsonObject("channels").entrySet()) {
            a.add(obj("status", c.getValue().getAsInt(), "channel_id", c.getKey(), "channel_name", gs(s.platform(c.getKey()), "name")));
        }
        return a;
    }

    /** Opens a paused channel or pauses an open one; status is the state the screen showed. */
    private JsonElement change(Req r) {
        JsonObject channels = s.malls(r, "store_id").get(0).getAsJsonObject("channels");
        check(channels.has(r.s("channel_id")), "渠道不存在");
        check(gi(channels, r.s("channel_id")) == r.i("status"), "渠道状态已变化，请刷新");
        return set(channels, r.s("channel_id"), r.i("status") == 1 ? 0 : 1);
    }

    /** The store's settings; edit: key (mall_name, mobile, business_time or shop_notice) gets value. */
    private JsonElement setting(Req r, boolean edit) {
        JsonObject m = s.malls(r, "mall_id").get(0), res = new JsonObject();
        String[] keys = {"mall_name", "name", "mobile", "mobile", "business_time", "hours", "shop_notice", "notice", "mall_code", "code"};
        for (int i = 0; i < keys.length; i += 2) {
            if (edit && keys[i].equals(r.s("key")) && i < 8) {
                return set(m, keys[i + 1], r.s("value"));
            }
            res.add(keys[i], m.get(keys[i + 1]));
        }
        check(!edit, "不能修改该项");
        return res;
    }

    // ---------- 商品 ----------

    private static JsonObject item(JsonObject p, int mall) {
        JsonObject at = p.getAsJsonObject("malls").getAsJsonObject(String.valueOf(mall));
        JsonObject lock = p.has("lock") ? p.getAsJsonObject("lock") : new JsonObject();
        return obj("goods_id", gi(p, "goods_id"), "mall_id", mall, "sku", gs(p, "sku"), "upc", gs(p, "upc"),
                "goods_name", gs(p, "goods_name"), "spec", gs(p, "spec"), "image", gs(p, "image"), "price", gd(at, "price"),
                "enable_number", gi(at, "stock"), "status", gi(at, "status"), "status_type", lock.has("status_type") ? gs(lock, "status_type") : "1",
                "stock_type", lock.has("stock_type") ? gs(lock, "stock_type") : "1", "price_type", lock.has("price_type") ? gs(lock, "price_type") : "1");
    }

    /** Status (1 on, 2 off), keyword, label and category filters, in one store. */
    private JsonElement products(Req r) {
        int mall = gi(s.malls(r, "mall_id").get(0), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : objs(s.db.getAsJsonArray("products"))) {
            JsonObject row = item(p, mall);
            List<JsonObject> path = path(s.db.getAsJsonArray("categories"), gi(p, "cat"));
            boolean match = (r.i("status") == 0 || gi(row, "status") == r.i("status"))
                    && (gs(p, "goods_name") + gs(p, "sku") + gs(p, "upc")).contains(r.s("keyword"))
                    && (r.i("label") <= 0 || ga(p, "labels").contains(el(r.i("label"))));
            String[] levels = {"bid_id", "mid_id", "small_id"};
            for (int i = 0; i < levels.length; i++) {
                match &= r.i(levels[i]) <= 0 || gi(path.get(i), "id") == r.i(levels[i]);
            }
            if (match) {
                rows.add(row);
            }
        }
        return obj("total", rows.size(), "list", page(rows, r.i("page"), 10));
    }

    /** Stock (-1 unchanged) and price (-1 unchanged) of a product in a store. */
    private JsonElement edit(Req r, double price) {
        JsonObject p = s.product(r.s("sku")), lock = p.has("lock") ? p.getAsJsonObject("lock") : new JsonObject();
        JsonObject at = p.getAsJsonObject("malls").getAsJsonObject(gs(s.malls(r, "mall_id").get(0), "id"));
        int stock = r.i("storage");
        check(stock != -1 || price != -1, "请输入库存或价格");
        check(stock == -1 || !"2".equals(gs(lock, "stock_type")), "该商品不允许修改库存");
        check(price == -1 || !"2".equals(gs(lock, "price_type")), "该商品不允许修改价格");
        check(stock >= -1 && (price == -1 || price > 0), "请输入正确的库存和价格");
        if (stock != -1) {
            set(at, "stock", stock);
        }
        return price == -1 ? null : set(at, "price", Math.round(price * 100) / 100.0);
    }

    private JsonElement downOrUp(Req r) {
        check(r.i("status") == 1 || r.i("status") == 2, "状态错误");
        String mall = gs(s.malls(r, "mall_id").get(0), "id");
        int ok = 0, fail = 0;
        for (String id : r.s("goods_ids").split(",")) {
            JsonObject p = find(s.db.getAsJsonArray("products"), "goods_id", id);
            boolean locked = p == null || p.has("lock") && "2".equals(gs(p.getAsJsonObject("lock"), "status_type"));
            if (!locked) {
                set(p.getAsJsonObject("malls").getAsJsonObject(mall), "status", r.i("status"));
            }
            ok += locked ? 0 : 1;
            fail += locked ? 1 : 0;
        }
        return obj("success_total", ok, "fail_total", fail);
    }

    // ---------- 核销 ----------

    /** Ids of the channels whose orders and coupons can be verified by scanning (sales platforms and scan-only channels) among the store's channels. */
    private JsonElement scanChannels(Req r) {
        List<String> names = new ArrayList<>();
        JsonArray all = s.db.getAsJsonArray("platforms").deepCopy();
        all.addAll(s.db.getAsJsonArray("scan_channels"));
        for (JsonObject p : objs(all)) {
            for (JsonObject m : s.malls(r, "mall_id")) {
                if (gi(p, "verify") == 1 && m.getAsJsonObject("channels").has(gs(p, "id")) && !names.contains(gs(p, "id"))) {
                    names.add(gs(p, "id"));
                }
            }
        }
        return obj("index", names);
    }

    /** A coupon of the channel picked on the scanner (channel_id). */
    private JsonObject coupon(Req r, String number) {
        JsonObject c = find(s.db.getAsJsonArray("coupons"), "card_number", number);
        check(c != null, "券码不存在");
        check(gs(c, "channel").equals(r.s("channel_id")), "该券不属于所选渠道");
        check(!c.has("used_time"), "该券已核销");
        return c;
    }

    private JsonElement writeOffs(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject c : used()) {
            if (gs(c, "used_time").startsWith(r.s("date")) && (gs(c, "card_number") + gs(c, "card_name")).contains(r.s("keyword"))) {
                rows.add(obj("code", Long.parseLong(gs(c, "card_number")), "discount", gd(c, "total_money"),
                        "coupon_name", gs(c, "card_name"), "used_time", gs(c, "used_time")));
                total += gd(c, "total_money");
            }
        }
        return obj("count", rows.size(), "total_discount", Math.round(total * 100) / 100.0,
                "list", page(rows, r.i("page"), r.i("page_size")));
    }

    private List<JsonObject> used() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objs(s.db.getAsJsonArray("coupons"))) {
            if (c.has("used_time")) {
                list.add(c);
            }
        }
        list.sort((a, b) -> gs(b, "used_time").compareTo(gs(a, "used_time")));
        return list;
    }

    /** Scan history: 2 the coupons written off, 1 the pick-up orders verified. */
    private JsonElement scans(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        if (r.i("coupon_type") == 2) {
            for (JsonObject c : used()) {
                rows.add(obj("createTime", gs(c, "used_time"), "mobile", gs(c, "mobile"), "userName", gs(c, "user"),
                        "code_amount", gs(c, "total_money"), "code_use_amount", gs(c, "total_money"), "code_type", gi(c, "card_type_code"),
                        "goods_num", 1, "goods_name", gs(c, "product_name"), "sale_price", gs(c, "total_money"),
                        "barcode", gs(c, "card_number"), "barcode_name", gs(c, "card_name")));
            }
        } else {
            for (JsonObject o : s.orders.list(r, "mall_id")) {
                if (o.has("verified_at")) {
                    rows.add(obj("createTime", gs(o, "verified_at"), "mobile", gs(o, "deliver_mobile"), "userName", gs(o, "deliver_name"),
                            "code_amount", gs(o, "user_fee"), "code_use_amount", gs(o, "user_fee"), "code_type", 0,
                            "goods_num", Integer.parseInt(gs(o, "total_goods_number")),
                            "goods_name", gs(ga(o, "goods").get(0).getAsJsonObject(), "goods_name"), "sale_price", gs(o, "user_fee"),
                            "barcode", gs(o, "order_code"), "barcode_name", "自提订单"));
                }
            }
        }
        return obj("count", rows.size(), "data", page(rows, r.i("page"), r.i("rp")));
    }
}

/*
 * Part of the stand-in backend server: the orders. An operation is allowed only when its button
 * code is in the order's current button_list (buttons()); it changes the stored order and adds a
 * line to its trace.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.StubServer.*;

class Orders {

    private static final String[] STATUS = {"待接单", "已接单", "配货完成", "配送中", "已完成", "已取消", "异常", "配货中", "待发货", "用户拒收"};
    /** Caption, button code (0: checked in special()), then the fields it sets. */
    private static final Object[][] OPS = {{"接单", 4, "status", 1, "accept_at", NOW}, {"配货", 5, "status", 7}, {"配货完成", 6},
            {"发货", 7}, {"完成", 8, "status", 4, "complete_at", NOW}, {"挂起", 9, "hang_up", 1}, {"取消异常", 10, "cause_message", ""},
            {"重新发货", 11, "status", 3, "transport_status", 2, "cause_message", ""},
            {"同意拒收", 13, "status", 5, "cause_message", "用户拒收，已退款"}, {"同意取消", 10001}, {"同意退单", 0}, {"确认收货", 0}};
    private final StubServer s;
    private final JsonArray all;

    Orders(StubServer s) {
        this.s = s;
        all = s.db.getAsJsonArray("orders");
        JsonArray history = s.db.getAsJsonArray("history");
        for (int i = 0; i < history.size(); i++) {
            JsonArray h = history.get(i).getAsJsonArray();
            LocalDateTime at = today().minusDays(h.get(0).getAsInt()).atTime(10 + i % 10, i % 60);
            boolean done = h.get(4).getAsInt() == 4;
            all.add(obj("order_id", "" + (9001 + i), "mall_id", h.get(1), "platform", h.get(2), "goods", h.get(3), "status", h.get(4),
                    "day_sequence", 100 + i, "created_at", at.format(TIME), "complete_at", done ? at.plusMinutes(20 + i).format(TIME) : "",
                    "cause_message", done ? "" : "用户取消订单", "send_fee", 4, "bale_fee", 1, "deliver_name", "顾客" + (i + 1),
                    "deliver_mobile", "1380000" + (1001 + i), "deliver_address", "上海市黄浦区", "rider_id", h.size() > 5 ? h.get(5) : 0));
        }
        for (JsonObject o : objs(all)) {
            load(o);
        }
        s.on("getOrder", r -> result(r, null));
        s.on("orderSearch", r -> r.has("condition") ? result(r, "") : result(r, r.s("keyword")));
        s.on("getOrderCondition", r -> s.db.get("conditions"));
        s.on("getOrderFilterInfo", r -> s.db.get("filters"));
        s.on("getOrderDetail", r -> view(r.has("channel_id") ? scanned(r) : order(r)));
        s.on("orderOperate", this::operate);
        s.on("remindReply", r -> change(r, 12, "回复用户：" + r.s("reply"), "apply", 0));
        s.on("callDeliver", r -> change(r, 105, "重新呼叫骑手", "transport_status", 1, "cause_message", ""));
        s.on("receiveAudit", r -> r.i("status") == 1
                ? change(r, 107, "同意取货失败", "status", 5, "transport_status", 0, "cause_message", "骑手取货失败，订单已取消")
                : change(r, 108, "拒绝取货失败", "transport_status", 1, "cause_message", ""));
        s.on("cancelOrder", r -> change(r, 46, "取消订单：" + r.s("content"), "status", 5, "hang_up", 0, "cause_message", r.s("content")));
        s.on("handleReport", r -> change(r, 106, "上报异常", "exception_images", Arrays.asList(r.s("images").split(","))));
        s.on("refuseCancel", this::refuse);
        s.on("turnSelfSend", this::turnSelfSend);
        s.on("applyOrderAudit", this::audit);
        s.on("getAuditOrderDetail", r -> afs(order(r)));
        s.on("ensureAcceptGood", this::acceptGood);
        s.on("sendRider", this::riders);
        s.on("orderProRefund", this::refund);
        s.on("changePro", this::changePro);
        s.on("orderModify", this::modify);
        s.on("orderCancel", this::verify);
        s.on("diliveryAgain", r -> change(r, 0, "预约再次配送", "status", 3, "send_time", r.s("start_time") + "-" + r.s("complete_time")));
        s.on("getRiderOrder", this::riderOrders);
        s.on("changeRiderOrder", this::riderChange);
        s.on("getPollPrintList", this::poll);
        s.on("getPrintList", r -> each(r, this::print));
        s.on("acceptOrderSyn", r -> each(r, o -> buttons(o).contains(4) ? change(o, r, "自动接单", "status", 1, "accept_at", NOW) : null));
    }

    /** Fills in what the seed leaves out: goods, amounts, codes, after-sales goods and the trace. */
    private void load(JsonObject o) {
        String id = gs(o, "order_id");
        o.add("goods", goods(gs(o, "goods")));
        Object[] defaults = {"order_code", "JL" + id, "send_index", "platformSend", "source", 1, "send_type", 1, "send_time", "尽快送达",
                "is_payed", 1, "pay_type", "在线支付", "payed_at", gs(o, "created_at"), "order_number", 1,
                "app_order_id", gs(o, "platform").toUpperCase() + gs(o, "created_at").replaceAll("\\D", "") + id,
                "accept_at", in(st(o), 0, 5) ? "" : gs(o, "created_at")};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!o.has((String) defaults[i])) {
                set(o, (String) defaults[i], defaults[i + 1]);
            }
        }
        set(o, "bill_no", gs(o, "order_code"));
        set(o, "trace", Arrays.asList(obj("created_at", gs(o, "created_at"), "creator", "用户", "content", "用户下单")));
        if (o.has("order_afs")) {
            JsonObject afs = afs(o);
            JsonArray src = goods(gs(afs, "goods")), goods = new JsonArray();
            for (JsonObject g : objs(src)) {
                goods.add(obj("name", g.get("goods_name"), "price", gd(g, "goods_price"), "number", g.get("goods_number"),
                        "dis_price", 0, "cash_price", gd(g, "total_price")));
            }
            sets(afs, "goods", goods, "order_id", Integer.parseInt(id), "user_fee", Math.round(sum(src, null) * 100) / 100.0);
        }
        for (String key : new String[]{"refund_datas", "refund_data"}) {
            for (JsonObject rec : objs(ga(o, key))) {
                JsonArray goods = goods(gs(rec, "goods"));
                set(rec, "refund_goods", refundGoods(goods));
                set(rec, "all_price", money(sum(goods, null)));
                set(rec, "cancel_time", System.currentTimeMillis() / 1000 + gi(rec, "cancel_time"));
                rec.remove("goods");
            }
        }
        fees(o);
    }

    // ---------- 状态与按钮 ----------

    private static int st(JsonObject o) {
        return gi(o, "status");
    }

    private static boolean riderSend(JsonObject o) {
        return "riderSend".equals(gs(o, "send_index"));
    }

    /** The store hands the order over itself: its riders, a courier, or the buyer picks it up. */
    private static boolean storeDelivers(JsonObject o) {
        return riderSend(o) || gi(o, "source") == 3 || gi(o, "send_type") == 2;
    }

    /** The button codes (see OrderStatusHelper) that the order's current state allows. */
    static List<Integer> buttons(JsonObject o) {
        int st = st(o), apply = gi(o, "apply"), ts = gi(o, "transport_status");
        boolean hung = gi(o, "hang_up") == 1, request = apply == 1 || apply == 2, free = !hung && !request;
        boolean[] when = {st != 0, free && st == 0, free && st == 1, free && st == 7,
                free && st == 8 && (riderSend(o) || gi(o, "source") == 3), free && st == 3, free && in(st, 1, 7, 8),
                hung || st == 6 && ts != 5, st == 6 && ts == 5, st == 6 && !o.has("exception_images"), apply == 3, st == 9,
                request, apply == 2, apply == 1, !request && in(st, 0, 1, 7, 8),
                "jddj".equals(gs(o, "platform")) && gi(o, "is_edit") == 0 && in(st, 1, 2, 7, 8),
                !storeDelivers(o) && in(st, 1, 2, 7, 8) && ts != 4, in(st, 1, 2, 3, 4, 7, 8) && !refundable(o).isEmpty(),
                ts == 3, ts == 4, ts == 4, !hung && in(st, 1, 7, 8) && !o.has("exchanged")};
        int[] codes = {10002, 4, 5, 6, 7, 8, 9, 10, 11, 106, 12, 13, 14, 15, 10001, 46, 47, 48, 50, 105, 107, 108, 109};
        List<Integer> b = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            if (when[i]) {
                b.add(codes[i]);
            }
        }
        return b;
    }

    private static void need(JsonObject o, int code) {
        check(buttons(o).contains(code), "当前订单状态不允许此操作");
    }

    private JsonElement trace(JsonObject o, Req r, String content) {
        ga(o, "trace").add(obj("created_at", now(), "creator", gs(s.user(r), "full_name"), "content", content));
        return null;
    }

    private JsonElement change(JsonObject o, Req r, String what, Object... kv) {
        return trace(sets(o, kv), r, what);
    }

    /** Changes an order once the button code is allowed (0: in delivery or in an exception). */
    private JsonElement change(Req r, int code, String what, Object... kv) {
        JsonObject o = order(r);
        check(code == 0 ? in(st(o), 3, 6) : buttons(o).contains(code), "当前订单状态不允许此操作");
        return change(o, r, what, kv);
    }

    /** The order in the caller's stores, by order id or by its code (a scanned barcode). */
    JsonObject order(Req r) {
        for (JsonObject o : list(r, "mall_id")) {
            if (Arrays.asList(gs(o, "order_id"), gs(o, "order_code"), gs(o, "app_order_id")).contains(r.s("order_id"))) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The orders of the stores a request covers, newest first. */
    List<JsonObject> list(Req r, String mallKey) {
        List<JsonObject> list = new ArrayList<>(), malls = s.malls(r, mallKey);
        for (JsonObject o : objs(all)) {
            if (malls.contains(s.mall(gi(o, "mall_id")))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> gs(b, "created_at").compareTo(gs(a, "created_at")));
        return list;
    }

    /** Runs f on each order of order_ids; the non-null results are the answer. */
    private JsonElement each(Req r, Function<JsonObject, JsonElement> f) {
        JsonArray list = new JsonArray();
        for (String id : r.s("order_ids").split(",")) {
            r.p.put("order_id", id);
            JsonElement e = id.isEmpty() ? null : f.apply(order(r));
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject afs(JsonObject o) {
        check(o.has("order_afs"), "该订单没有售后申请");
        return o.getAsJsonObject("order_afs");
    }

    // ---------- 商品与金额 ----------

    /** "sku:n,sku:n" → order goods. */
    private JsonArray goods(String spec) {
        JsonArray a = new JsonArray();
        for (String item : spec.split(",")) {
            JsonObject p = s.product(item.split(":")[0]);
            int n = Integer.parseInt(item.split(":")[1]);
            a.add(obj("sku", gs(p, "sku"), "upc", gs(p, "upc"), "goods_name", gs(p, "goods_name"), "goods_spec", gs(p, "spec"),
                    "goods_price", money(gd(p, "price")), "goods_number", n, "goods_image", gs(p, "image"), "total_price", money(gd(p, "price") * n)));
        }
        return a;
    }

    private static JsonArray refundGoods(JsonArray goods) {
        JsonArray list = new JsonArray();
        for (JsonObject g : objs(goods)) {
            list.add(obj("goods_name", g.get("goods_name"), "goods_price", g.get("goods_price"), "goods_number", g.get("goods_number"),
                    "goods_image", g.get("goods_image")));
        }
        return list;
    }

    /** Price × number (less refunded when charged) over goods; key "number" or "price". */
    private static double sum(JsonArray goods, String less) {
        double sum = 0;
        for (JsonObject g : objs(goods)) {
            sum += gd(g, "goods_price") * (gi(g, "goods_number") - (less == null ? 0 : gi(g, less)));
        }
        return sum;
    }

    /** Recomputes the amounts from the goods still charged (ordered less refunded). */
    private static void fees(JsonObject o) {
        int count = 0;
        for (JsonObject g : objs(ga(o, "goods"))) {
            set(g, "total_price", money(gd(g, "goods_price") * gi(g, "goods_number")));
            count += gi(g, "goods_number");
        }
        double total = sum(ga(o, "goods"), "refund_number"), bale = gd(o, "bale_fee"), send = gd(o, "send_fee");
        double discount = gd(o, "discount_fee"), user = Math.max(total + bale + send - discount, 0);
        double service = "wdhshop".equals(gs(o, "platform")) ? 0 : Math.round(total * 8) / 100.0;
        Object[] fees = {"total_fee", total, "bale_fee", bale, "package_fee", bale, "send_fee", send, "discount_fee", discount,
                "mall_act_fee", discount, "app_act_fee", 0, "points_fee", 0, "balance_fee", 0, "user_fee", user,
                "service_fee", service, "mall_fee", user - service - (storeDelivers(o) ? 0 : send)};
        for (int i = 0; i < fees.length; i += 2) {
            set(o, (String) fees[i], money(((Number) fees[i + 1]).doubleValue()));
        }
        set(o, "total_goods_number", "" + count);
    }

    private static List<JsonObject> refundable(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objs(ga(o, "goods"))) {
            if (gi(g, "goods_number") > gi(g, "refund_number")) {
                list.add(g);
            }
        }
        return list;
    }

    // ---------- 列表 ----------

    /** What the screens get: the stored order plus names, logos, reasons and the allowed buttons. */
    JsonObject view(JsonObject o) {
        JsonObject p = s.platform(gs(o, "platform")), m = s.mall(gi(o, "mall_id")), reasons = s.db.getAsJsonObject("reasons");
        JsonObject rider = find(s.db.getAsJsonArray("riders"), "rider_id", gs(o, "rider_id"));
        String send = gi(o, "send_type") == 2 ? "pickup" : gi(o, "source") == 3 ? "express" : riderSend(o) ? "store" : "platform";
        return sets(o.deepCopy(), "status_name", gi(o, "hang_up") == 1 ? "已挂起" : STATUS[st(o)], "app_logo", p.get("logo"),
                "platform_name", p.get("name"), "channel", p.get("id"), "channel_name", p.get("name"),
                "send_logo", s.base + "/img/send_" + send + ".png", "mall_name", m.get("name"), "mall_code", m.get("code"),
                "mall_address", m.get("address"), "button_list", buttons(o), "cancel_reason", reasons.get("cancel"),
                "send_reason", reasons.get("send"), "remind_reply", reasons.get("remind"),
                "rider_name", rider == null ? gs(o, "rider_name") : rider.get("rider_name"),
                "rider_tel", rider == null ? gs(o, "rider_tel") : rider.get("rider_mobile"));
    }

    /** Order tabs: 1 新订单, 4 待发配送, 5 异常单, 6 催单, 7 退单, 10 拒单; 0 all. */
    private static boolean inTab(JsonObject o, int type) {
        int st = st(o), apply = gi(o, "apply");
        boolean hung = gi(o, "hang_up") == 1;
        JsonObject afs = o.has("order_afs") ? afs(o) : new JsonObject();
        boolean pending = apply == 1 || apply == 2 || afs.has("afs_id") && (gi(afs, "after_type") == 0 || gi(afs, "afs_status") == 2);
        for (JsonObject rec : objs(ga(o, "refund_datas"))) {
            pending |= in(gi(rec, "status"), 0, 3);
        }
        return type == 1 ? st == 0 : type == 4 ? !hung && in(st, 1, 2, 7, 8) : type == 5 ? hung || st == 6
                : type == 6 ? apply == 3 : type == 7 ? pending : type != 10 || st == 9;
    }

    /** The tab badge counts. */
    static JsonObject extend(List<JsonObject> orders) {
        String[] keys = {"new_orders", "wait_send_orders", "abnormal_orders", "remind_orders", "refund_orders", "refuse_orders"};
        int[] tabs = {1, 4, 5, 6, 7, 10};
        JsonObject counts = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            int n = 0;
            for (JsonObject o : orders) {
                n += inTab(o, tabs[i]) ? 1 : 0;
            }
            counts.addProperty(keys[i], n);
        }
        return counts;
    }

    /**
     * getOrder (tab type and the all-orders filter: time_type, platform, order_status, send_type)
     * and orderSearch (a keyword, or a search condition used as such a filter).
     */
    private JsonElement result(Req r, String keyword) {
        if (r.has("condition")) {
            JsonObject c = JsonParser.parseString(r.s("condition")).getAsJsonObject();
            r.p.put(gs(c, "search_key"), gs(c, "search_value"));
        }
        List<JsonObject> scope = list(r, keyword == null ? "mallId" : "mall_id"), views = new ArrayList<>();
        for (JsonObject o : scope) {
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"order_id", "app_order_id", "order_code", "deliver_name", "deliver_mobile", "deliver_address"}) {
                text.append(gs(o, key)).append('|');
            }
            for (JsonObject g : objs(ga(o, "goods"))) {
                text.append(gs(g, "goods_name")).append('|');
            }
            boolean match = inTab(o, r.i("type")) && (keyword == null || text.toString().contains(keyword));
            if (r.has("time_type")) {
                LocalDateTime at = LocalDateTime.parse(gs(o, "created_at"), TIME);
                java.time.LocalDate[] range = Stats.range(r.i("time_type"), 0);
                match &= !at.toLocalDate().isBefore(range[0]) && !at.toLocalDate().isAfter(range[1]);
            }
            String[][] fields = {{"platform", gs(o, "platform")}, {"send_type", gs(o, "send_type")},
                    {"order_status", "" + (gi(o, "hang_up") == 1 ? 6 : st(o))}};
            for (String[] f : fields) {
                match &= !r.has(f[0]) || Arrays.asList(r.s(f[0]).split(",")).contains(f[1]);
            }
            if (match) {
                views.add(view(o));
            }
        }
        return obj("total", views.size(), "list", page(views, r.i("page"), 10), "extend", extend(scope));
    }

    // ---------- 操作 ----------

    private JsonElement operate(Req r) {
        JsonObject o = order(r);
        String op = r.s("operation");
        for (Object[] def : OPS) {
            if (def[0].equals(op)) {
                if ((int) def[1] > 0) {
                    need(o, (int) def[1]);
                }
                special(o, op, r);
                return change(o, r, "商家" + op, Arrays.copyOfRange(def, 2, def.length));
            }
        }
        throw new Fail("不支持的操作：" + op);
    }

    private void special(JsonObject o, String op, Req r) {
        JsonObject rec = record(o, null), afs = o.has("order_afs") ? afs(o) : new JsonObject();
        for (JsonObject e : objs(ga(o, "refund_datas"))) {
            rec = op.equals("确认收货") && gi(e, "status") == 3 ? e : rec;
        }
        if (op.equals("配货完成")) {
            sets(o, "status", storeDelivers(o) ? 8 : 2, "transport_status", storeDelivers(o) ? 0 : 1);
        } else if (op.equals("发货")) {
            ship(o, r);
        } else if (op.equals("取消异常")) {
            set(o, gi(o, "hang_up") == 1 ? "hang_up" : "status", gi(o, "hang_up") == 1 ? 0 : o.has("prev") ? gi(o, "prev") : 1);
        } else if (op.equals("同意取消") || op.equals("同意退单") && gi(o, "apply") == 2) {
            sets(o, "status", 5, "apply", 0, "cause_message", gs(o, "apply_reason")).remove("refund_data");
        } else if (op.equals("同意退单")) {
            check(rec != null, "当前订单状态不允许此操作");
            set(rec, "status", 1);
        } else if (op.equals("确认收货") && rec != null && gi(rec, "status") == 3) {
            sets(rec, "status", 1, "btn_status", new JsonArray());
        } else if (op.equals("确认收货")) {
            check(gi(afs, "after_type") == 3 && gi(afs, "afs_status") == 2, "当前订单状态不允许此操作");
            set(afs, "afs_status", 3);
        }
    }

    /** 发货 to one of the store's riders (way 1), or by courier with a tracking number (way 0). */
    private void ship(JsonObject o, Req r) {
        String id = r.s("official_id"), company = gs(s.db.getAsJsonObject("couriers"), id);
        JsonObject rider = find(s.db.getAsJsonArray("riders"), "rider_id", id);
        if (r.i("way") == 1) {
            check(riderSend(o) && rider != null && gi(rider, "mall_id") == gi(o, "mall_id"), "请选择本店骑手");
            check(onDuty(rider), "该骑手已下班");
            sets(o, "rider_id", gi(rider, "rider_id"), "transport_status", 2);
        } else {
            check(gi(o, "source") == 3 && !company.isEmpty() && r.has("courier_num"), "请选择快递公司并填写快递单号");
            set(o, "express", Arrays.asList(obj("company_id", id, "company", company, "number", r.s("courier_num"))));
            trace(o, r, company + "发货，单号" + r.s("courier_num"));
        }
        set(o, "status", 3);
    }

    private boolean onDuty(JsonObject rider) {
        JsonObject u = find(s.db.getAsJsonArray("users"), "user_id", gs(rider, "user_id"));
        return gi(u == null ? rider : u, u == null ? "on" : "device_work_state") == 1;
    }

    /** 拒绝 a cancel/return request, or an after-sales record waiting for 同意/拒绝. */
    private JsonElement refuse(Req r) {
        JsonObject o = order(r), rec = record(o, null);
        check(buttons(o).contains(14) || rec != null, "当前订单状态不允许此操作");
        if (buttons(o).contains(14)) {
            o.remove("refund_data");
            return change(o, r, "商家拒绝：" + r.s("content"), "apply", 0, "apply_reason", "");
        }
        set(rec, "status", 4);
        return trace(o, r, "商家拒绝售后：" + r.s("content"));
    }

    private JsonElement turnSelfSend(Req r) {
        JsonObject o = order(r), reason = find(s.db.getAsJsonObject("reasons").getAsJsonArray("send"), "id", r.s("option"));
        need(o, 48);
        check(reason != null || Arrays.asList("jddj", "mtfood").contains(gs(o, "platform")), "请选择原因");
        change(o, r, "转自配送 " + gs(reason, "name"), "send_index", "riderSend", "transport_status", 0, "status", st(o) == 2 ? 8 : st(o));
        fees(o);
        return null;
    }

    /** A pending after-sales record: by afs id, or (null) one waiting for 同意/拒绝 (no btn_status). */
    private static JsonObject record(JsonObject o, String afsId) {
        for (JsonObject rec : objs(ga(o, "refund_datas"))) {
            if (gi(rec, "status") == 0 && (afsId == null ? ga(rec, "btn_status").size() == 0 : gs(rec, "afs_id").equals(afsId))) {
                return rec;
            }
        }
        return null;
    }

    /** After-sales audit: 1 refund, 3 return the goods first, 4 reject with a reason. */
    private JsonElement audit(Req r) {
        JsonObject o = order(r), rec = record(o, r.s("afs_id")), afs = o.has("order_afs") ? afs(o) : new JsonObject();
        int type = r.i("type");
        check(in(type, 1, 3, 4), "审核类型错误");
        if (gs(afs, "afs_id").equals(r.s("afs_id")) && gi(afs, "after_type") == 0) {
            sets(afs, "after_type", type, "afs_status", type == 3 ? 2 : 1, "reject_reason", type == 4 ? r.s("reason") : "", "refund_time", NOW,
                    "refund_amount", r.s("amount"), "refund_balance", r.s("balance"));
        } else {
            check(rec != null && ga(rec, "btn_status").contains(el(type == 1 ? 10 : type == 3 ? 11 : 12)), "当前售后状态不允许此操作");
            sets(rec, "status", type == 1 ? 1 : type == 3 ? 3 : 4, "btn_status", type == 3 ? Arrays.asList(13) : new JsonArray());
        }
        return trace(o, r, "售后审核：" + (type == 1 ? "退款" : type == 3 ? "退货" : "驳回，" + r.s("reason")));
    }

    private JsonElement acceptGood(Req r) {
        JsonObject o = order(r), afs = afs(o);
        check(gi(afs, "after_type") == 3 && gi(afs, "afs_status") == 2, "当前售后状态不允许确认收货");
        set(afs, "afs_status", 3);
        return trace(o, r, "确认收到退货，已退款");
    }

    private JsonElement riders(Req r) {
        List<JsonObject> list = new ArrayList<>(), malls = s.malls(r, "mall_id");
        for (JsonObject rider : objs(s.db.getAsJsonArray("riders"))) {
            int busy = 0;
            for (JsonObject o : objs(all)) {
                busy += gi(o, "rider_id") == gi(rider, "rider_id") && st(o) == 3 ? 1 : 0;
            }
            if (malls.contains(s.mall(gi(rider, "mall_id")))) {
                list.add(obj("rider_id", rider.get("rider_id"), "rider_name", rider.get("rider_name"),
                        "rider_mobile", rider.get("rider_mobile"), "order_num", busy, "is_on_store", onDuty(rider) ? 1 : 0));
            }
        }
        return obj("list", list);
    }

    /** Quantities keyed "<orderId>-<sku>" (JSON text) → the order's goods. */
    private static Map<JsonObject, Integer> quantities(JsonObject o, String json) {
        Map<JsonObject, Integer> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonObject good = find(ga(o, "goods"), "sku", e.getKey().substring(e.getKey().lastIndexOf('-') + 1));
            check(good != null && e.getKey().startsWith(gs(o, "order_id") + "-"), "商品不在该订单中");
            map.put(good, e.getValue().getAsInt());
        }
        return map;
    }

    /** 发起退款: without goods it lists what can be refunded; with goods and a reason it refunds them. */
    private JsonElement refund(Req r) {
        JsonObject o = order(r);
        need(o, 50);
        JsonArray list = new JsonArray(), goods = new JsonArray();
        for (JsonObject g : r.has("goods") ? new ArrayList<JsonObject>() : refundable(o)) {
            list.add(obj("sku", g.get("sku"), "name", g.get("goods_name"), "img", g.get("goods_image"),
                    "number", gi(g, "goods_number") - gi(g, "refund_number"), "price", g.get("goods_price")));
        }
        if (!r.has("goods")) {
            return list;
        }
        for (Map.Entry<JsonObject, Integer> e : quantities(o, r.s("goods")).entrySet()) {
            JsonObject g = e.getKey();
            check(e.getValue() > 0 && e.getValue() <= gi(g, "goods_number") - gi(g, "refund_number"), "退款数量超出可退数量");
            set(g, "refund_number", gi(g, "refund_number") + e.getValue());
            goods.add(sets(g.deepCopy(), "goods_number", e.getValue()));
        }
        check(goods.size() > 0, "请选择退款商品");
        set(o, "refund_datas", ga(o, "refund_datas"));
        ga(o, "refund_datas").add(obj("afs_id", "R" + gs(o, "order_id") + "-" + ga(o, "refund_datas").size(), "name", "商家发起退款",
                "created_at", now(), "all_price", money(sum(goods, null)), "reason", r.s("reason"), "status", 1, "review_type", 1,
                "btn_status", new JsonArray(), "pic", new JsonArray(), "refund_goods", refundGoods(goods)));
        fees(o);
        return trace(o, r, "部分退款¥" + money(sum(goods, null)) + "：" + r.s("reason"));
    }

    private JsonElement changePro(Req r) {
        JsonObject o = order(r);
        need(o, 109);
        for (JsonElement e : JsonParser.parseString(r.s("list")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject(), g = find(ga(o, "goods"), "sku", gs(c, "b_sku")), p = s.product(gs(c, "n_sku"));
            int n = gi(c, "mun");
            check(g != null && n > 0 && n <= gi(g, "goods_number"), "换货商品或数量错误");
            sets(g, "e_sku", p.get("sku"), "e_goods_name", p.get("goods_name"), "e_upc", p.get("upc"), "e_goods_spec", p.get("spec"),
                    "e_goods_number", "" + n, "e_goods_price", money(gd(p, "price")), "e_goods_image", p.get("image"),
                    "e_total_price", money(gd(p, "price") * n));
        }
        return change(o, r, "发起换货", "exchanged", 1);
    }

    /** 修改订单 (京东到家, once): the lines left out go to 0 and are refunded. */
    private JsonElement modify(Req r) {
        JsonObject o = order(r);
        need(o, 47);
        Map<JsonObject, Integer> q = quantities(o, r.s("goods"));
        check(!q.isEmpty(), "无法删除所有商品");
        for (JsonObject g : objs(ga(o, "goods"))) {
            check(q.getOrDefault(g, 0) >= 0 && q.getOrDefault(g, 0) <= gi(g, "goods_number"), "修改数量不能大于原数量");
        }
        for (JsonObject g : objs(ga(o, "goods"))) {
            set(g, "goods_number", q.getOrDefault(g, 0));
        }
        fees(o);
        return change(o, r, "修改订单，缺货商品已退款", "is_edit", 1);
    }

    /** 订单核销 of a pick-up order, once. */
    /** An order scanned for the channel picked on the scanner (channel_id). */
    private JsonObject scanned(Req r) {
        JsonObject o = order(r);
        check(gs(o, "platform").equals(r.s("channel_id")), "该订单不属于所选渠道");
        return o;
    }

    private JsonElement verify(Req r) {
        r.p.put("order_id", r.s("bill_no"));
        JsonObject o = scanned(r);
        check(gi(o, "send_type") == 2, "该订单不是自提订单");
        check(!o.has("verified_at"), "该订单已核销");
        check(in(st(o), 1, 2, 7, 8), "当前订单状态不能核销");
        if (gi(o, "is_payed") == 0) {
            sets(o, "is_payed", 1, "payed_at", NOW);
        }
        return change(o, r, "订单核销", "status", 4, "complete_at", NOW, "verified_at", NOW);
    }

    // ---------- 骑手 ----------

    /** Rider tabs: 1 抢订单, 2 待配送, 3 配送中, 4 已取消, 5 已完成; 0 its own and grabbable ones. */
    private static boolean riderTab(JsonObject o, int type, int rider) {
        int st = st(o);
        boolean mine = gi(o, "rider_id") == rider, free = gi(o, "rider_id") == 0 && riderSend(o) && in(st, 1, 7, 8)
                && gi(o, "hang_up") == 0 && !in(gi(o, "apply"), 1, 2);
        return type == 1 ? free : type == 2 ? mine && in(st, 1, 2, 7, 8) : type == 3 ? mine && st == 3
                : type == 4 ? mine && st == 5 : type == 5 ? mine && st == 4 : mine || free;
    }

    private JsonElement riderOrders(Req r) {
        int rider = gi(s.user(r), "rider_id");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : list(r, "")) {
            String text = gs(o, "order_id") + gs(o, "deliver_name") + gs(o, "deliver_mobile") + gs(o, "deliver_address");
            int button = gi(o, "rider_id") == 0 ? 1 : st(o) == 8 ? 2 : st(o) == 3 ? 3 : 0;
            if (riderTab(o, r.i("type"), rider) && text.contains(r.s("keyword"))) {
                hits.add(sets(view(o), "button_status", button, "button_name", new String[]{"", "抢单", "确认取货", "确认送达"}[button]));
            }
        }
        return obj("count", hits.size(), "list", page(hits, r.i("page"), 10));
    }

    /** Rider buttons: 1 grab, 2 picked up (delivering), 3 delivered. */
    private JsonElement riderChange(Req r) {
        JsonObject u = s.user(r), o = order(r);
        int rider = gi(u, "rider_id"), button = r.i("button_type");
        check(button != 1 || riderTab(o, 1, rider), "该订单已被抢");
        check(button != 1 || gi(u, "device_work_state") == 1, "请先开启接单");
        check(button == 1 || gi(o, "rider_id") == rider && st(o) == (button == 2 ? 8 : 3), "当前订单状态不允许此操作");
        return button == 1 ? change(o, r, "骑手抢单", "rider_id", rider) : button == 2
                ? change(o, r, "骑手已取货", "status", 3, "transport_status", 2) : change(o, r, "骑手已送达", "status", 4, "complete_at", NOW);
    }

    // ---------- 轮询与打印 ----------

    /** New orders not reported yet; each is reported once. */
    private JsonElement poll(Req r) {
        JsonArray ids = new JsonArray();
        for (JsonObject o : list(r, "mall_id")) {
            if (st(o) == 0 && !o.has("polled")) {
                set(o, "polled", 1);
                ids.add(o.get("order_id"));
            }
        }
        return ids;
    }

    /** The receipt data (PrintDataResponse.DataBean) of an order. */
    private JsonObject print(JsonObject o) {
        JsonObject v = view(o);
        JsonArray goods = new JsonArray(), contents = new JsonArray();
        for (JsonObject g : objs(ga(o, "goods"))) {
            goods.add(obj("sku", g.get("sku"), "upc", g.get("upc"), "name", g.get("goods_name"), "cate_name", s.category(gs(g, "sku")),
                    "number", g.get("goods_number"), "price", g.get("goods_price"), "total_price", g.get("total_price"),
                    "refund_number", gi(g, "refund_number"), "e_sku", gs(g, "e_sku"), "e_upc", gs(g, "e_upc"), "e_name", gs(g, "e_goods_name"),
                    "e_cate_name", g.has("e_sku") ? s.category(gs(g, "e_sku")) : "", "e_number", gi(g, "e_goods_number"),
                    "e_price", gs(g, "e_goods_price"), "e_total_price", gs(g, "e_total_price")));
        }
        String[] rows = {"商品总额", "total_fee", "打包费", "bale_fee", "配送费", "send_fee", "优惠", "discount_fee", "实付", "user_fee"};
        for (int i = 0; i < rows.length; i += 2) {
            contents.add(obj("name", rows[i], "value", "￥" + gs(o, rows[i + 1])));
        }
        JsonObject d = obj("goods", goods, "print_contents", contents, "title", s.db.get("brand"), "print_time", now(),
                "hot_call", s.mall(gi(o, "mall_id")).get("mobile"), "service_phone", s.db.get("contact"),
                "is_refund", st(o) == 5 && !gs(o, "accept_at").isEmpty() ? 2 : sum(ga(o, "goods"), null) > gd(o, "total_fee") ? 1 : 0,
                "page_num", 1, "id_code", 1, "font_size", 1, "sku_upc", 1, "goods_cate", 1);
        for (String key : ("order_id app_order_id order_code day_sequence created_at status status_name total_fee user_fee points_fee "
                + "balance_fee bale_fee send_fee mall_fee service_fee total_goods_number mall_act_fee app_act_fee discount_fee remark "
                + "mall_name mall_code send_time send_type channel_name deliver_name deliver_mobile deliver_address").split(" ")) {
            d.add(key, v.get(key));
        }
        return d;
    }
}

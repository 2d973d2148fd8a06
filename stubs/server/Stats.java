/*
 * Part of the stand-in backend server: dashboards, rankings, analyses and daily statements, all
 * computed from the stored orders (valid = not cancelled; sales = what the buyer paid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static server.StubServer.*;

class Stats {

    /** Totals of some orders. */
    static class M {
        int all, valid, goods;
        double sales, income, goodsFee, bale, send, service, discount, loss;
        long minutes;
        int done;

        double avg() {
            return valid == 0 ? 0 : sales / valid;
        }

        double effic() {
            return done == 0 ? 0 : (double) minutes / done;
        }
    }

    private final StubServer s;

    Stats(StubServer s) {
        this.s = s;
        s.on("sales_profile", this::profile);
        s.on("goods_mall_act_sales", this::counts);
        s.on("app_orders_sales", this::pie);
        s.on("sales_rank", this::salesRank);
        s.on("mall_revenue_rank", r -> rank(r, (o, g) -> mallName(o), "mall_name", false));
        s.on("mall_order_efficiency_rank", r -> rank(r, (o, g) -> mallName(o), "mall_name", true));
        s.on("hot_sell_goods_rank", r -> rank(r, (o, g) -> gs(g, "goods_name"), "goods_name", false));
        s.on("hot_sale_category_rank", r -> rank(r, (o, g) -> s.category(gs(g, "sku")), "category_name", false));
        s.on("getHomeAllOrderData", r -> Orders.extend(s.orders.list(r, "mall_id")));
        s.on("get_home_page_data", this::homePage);
        s.on("smartAnalyse", this::smart);
        s.on("sellBoard", r -> board(sum(orders(r, range(r.i("date_type"), 0), ""))));
        s.on("saleAnalysis", this::saleAnalysis);
        s.on("orderAnalysis", this::orderAnalysis);
        s.on("saleDaily", this::saleDaily);
        s.on("coupon_coupon", r -> coupons(r, false));
        s.on("coupon_pickticket", r -> coupons(r, true));
        s.on("goodsBasicByDate", this::goodsByDate);
        s.on("goodsBasicByTop", this::goodsTop);
        s.on("businessAnalysis", this::business);
        s.on("getPlatformList", r -> obj("list", s.db.get("platforms")));
        s.on("goodsAnalysis", r -> analysis(r, (o, g) -> gs(g, "goods_name"), "goods_name"));
        s.on("mallAnalysis", r -> analysis(r, (o, g) -> mallName(o), "mall_name"));
        s.on("categoryAnalysis", r -> analysis(r, (o, g) -> String.join("|", s.categories(gs(g, "sku"))), null));
        s.on("getDayData", this::dayData);
    }

    // ---------- 期间与汇总 ----------

    /** Date types 1 today, 2 yesterday, 3 last 7 days, 4 last 30 days; back = periods earlier. */
    static LocalDate[] range(int dateType, int back) {
        return days(dateType == 3 ? 7 : dateType == 4 ? 30 : 1, dateType == 2 ? 1 : 0, back);
    }

    /** The last len days ending offset days ago, moved back by whole periods. */
    static LocalDate[] days(int len, int offset, int back) {
        LocalDate end = today().minusDays(offset + (long) len * back);
        return new LocalDate[]{end.minusDays(len - 1), end};
    }

    /** "1" today, "2" yesterday, else the last n days (the days/key arguments). */
    private static LocalDate[] days(String days, int back) {
        int n = Math.max(1, (int) Double.parseDouble(days.isEmpty() ? "1" : days));
        return n == 2 ? days(1, 1, back) : days(n, 0, back);
    }

    private static boolean within(JsonObject o, LocalDate[] range) {
        LocalDate day = day(gs(o, "created_at"));
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    private List<JsonObject> orders(Req r, LocalDate[] range, String platform) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.orders.list(r, "mall_id")) {
            if (within(o, range) && (platform.isEmpty() || platform.equals(gs(o, "platform")))) {
                list.add(o);
            }
        }
        return list;
    }

    static M sum(List<JsonObject> orders) {
        M m = new M();
        for (JsonObject o : orders) {
            m.all++;
            if (gi(o, "status") == 5) {
                m.loss += gd(o, "user_fee");
                continue;
            }
            m.valid++;
            m.sales += gd(o, "user_fee");
            m.income += gd(o, "mall_fee");
            m.goodsFee += gd(o, "total_fee");
            m.bale += gd(o, "bale_fee");
            m.send += gd(o, "send_fee");
            m.service += gd(o, "service_fee");
            m.discount += gd(o, "discount_fee");
            m.goods += Integer.parseInt(gs(o, "total_goods_number"));
            if (done(o)) {
                m.done++;
                m.minutes += minutes(o);
            }
        }
        return m;
    }

    private static boolean done(JsonObject o) {
        return gi(o, "status") == 4 && !gs(o, "complete_at").isEmpty();
    }

    /** Minutes from ordering to completion. */
    private static long minutes(JsonObject o) {
        return java.time.Duration.between(java.time.LocalDateTime.parse(gs(o, "created_at"), TIME),
                java.time.LocalDateTime.parse(gs(o, "complete_at"), TIME)).toMinutes();
    }

    private static String pct(double part, double whole) {
        return String.format("%.1f", whole == 0 ? 0 : part * 100 / whole);
    }

    /** Change against the earlier value, e.g. "+12.5%" or "-3.0%". */
    private static String lift(double now, double before) {
        return (now >= before ? "+" : "-") + pct(Math.abs(now - before), before == 0 ? (now == 0 ? 1 : Math.abs(now)) : before) + "%";
    }

    private String mallName(JsonObject o) {
        return gs(s.mall(gi(o, "mall_id")), "name");
    }

    /** Valid orders grouped by key(order, good) → {goods number, goods money, done, minutes, sales, orders}. */
    private static Map<String, double[]> group(List<JsonObject> orders, BiFunction<JsonObject, JsonObject, String> key) {
        Map<String, double[]> map = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            if (gi(o, "status") == 5) {
                continue;
            }
            List<String> seen = new ArrayList<>();
            for (JsonElement e : ga(o, "goods")) {
                JsonObject g = e.getAsJsonObject();
                String k = key.apply(o, g);
                double[] v = map.computeIfAbsent(k, x -> new double[6]);
                int n = gi(g, "goods_number") - gi(g, "refund_number");
                v[0] += n;
                v[1] += n * gd(g, "goods_price");
                if (!seen.contains(k)) {
                    seen.add(k);
                    v[2] += done(o) ? 1 : 0;
                    v[3] += done(o) ? minutes(o) : 0;
                    v[4] += gd(o, "user_fee");
                    v[5]++;
                }
            }
        }
        return map;
    }

    /** Keys sorted by the value at i (2: minutes per completed order). */
    private static List<String> sorted(Map<String, double[]> map, int i, boolean asc) {
        List<String> keys = new ArrayList<>(map.keySet());
        keys.sort((a, b) -> Double.compare(value(map.get(a), i), value(map.get(b), i)) * (asc ? 1 : -1));
        return keys;
    }

    private static double value(double[] v, int i) {
        return i != 2 ? v[i] : v[2] == 0 ? Double.MAX_VALUE : v[3] / v[2];
    }

    // ---------- 首页 ----------

    private JsonElement profile(Req r) {
        M now = sum(orders(r, range(r.i("date_type"), 0), "")), before = sum(orders(r, range(r.i("date_type"), 1), ""));
        return obj("total_sales", kpi(money(now.sales), money(before.sales), now.sales, before.sales),
                "package_sales", kpi(money(now.bale), money(before.bale), now.bale, before.bale),
                "expect_sales", kpi(money(now.income), money(before.income), now.income, before.income),
                "valid_orders", kpi("" + now.valid, "" + before.valid, now.valid, before.valid),
                "total_orders", kpi("" + now.all, "" + before.all, now.all, before.all),
                "avg_price", kpi(money(now.avg()), money(before.avg()), now.avg(), before.avg()));
    }

    private static JsonObject kpi(String current, String mom, double now, double before) {
        return obj("current", current, "mom", mom, "lift", lift(now, before));
    }

    private JsonElement counts(Req r) {
        List<JsonObject> malls = s.malls(r, "mall_id"), sold = orders(r, range(r.i("date_type"), 0), "");
        int shelf = 0, open = 0, active = 0;
        for (JsonElement e : s.db.getAsJsonArray("products")) {
            for (JsonObject m : malls) {
                if (gi(e.getAsJsonObject().getAsJsonObject("malls").getAsJsonObject(gs(m, "id")), "status") == 1) {
                    shelf++;
                    break;
                }
            }
        }
        for (JsonObject m : malls) {
            open += m.getAsJsonObject("channels").entrySet().stream().anyMatch(c -> c.getValue().getAsInt() == 1) ? 1 : 0;
            for (JsonObject o : sold) {
                if (gi(o, "mall_id") == gi(m, "id")) {
                    active++;
                    break;
                }
            }
        }
        return obj("total_number", s.db.getAsJsonArray("products").size(), "shelf_number", shelf,
                "act_number", group(sold, (o, g) -> gs(g, "sku")).size(), "mall_total_number", malls.size(),
                "mall_helf_number", open, "mall_act_number", active);
    }

    private JsonElement pie(Req r) {
        JsonArray sales = new JsonArray(), count = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("platforms")) {
            JsonObject p = e.getAsJsonObject();
            M m = sum(orders(r, range(r.i("date_type"), 0), gs(p, "id")));
            sales.add(obj("name", gs(p, "name"), "value", money(m.sales)));
            count.add(obj("name", gs(p, "name"), "value", m.valid));
        }
        return obj("sales", sales, "orders", count);
    }

    /** min, max, this store's value, average and its rank (1 = best) over all stores. */
    private double[] among(Req r, LocalDate[] range, boolean effic) {
        List<Double> values = new ArrayList<>();
        double mine = 0;
        int me = gi(s.malls(r, "mall_id").get(0), "id");
        for (JsonElement e : s.db.getAsJsonArray("malls")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.orders.all()) {
                if (gi(o, "mall_id") == gi(e.getAsJsonObject(), "id") && within(o, range)) {
                    list.add(o);
                }
            }
            double v = effic ? sum(list).effic() : sum(list).sales;
            values.add(v);
            mine = gi(e.getAsJsonObject(), "id") == me ? v : mine;
        }
        double min = Double.MAX_VALUE, max = 0, total = 0;
        int rank = 1;
        for (double v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
            total += v;
            rank += (effic ? v < mine && v > 0 : v > mine) ? 1 : 0;
        }
        return new double[]{min, max, mine, total / values.size(), rank};
    }

    private JsonElement salesRank(Req r) {
        double[] v = among(r, range(r.i("date_type"), 0), false);
        return obj("low", money(v[0]), "high", money(v[1]), "this", money(v[2]), "avg", money(v[3]), "rank", (int) v[4]);
    }

    /** The home rankings (data is the list): revenue, efficiency, hot goods, hot categories. */
    private JsonElement rank(Req r, BiFunction<JsonObject, JsonObject, String> key, String name, boolean effic) {
        Map<String, double[]> map = group(orders(r, range(r.i("date_type"), 0), ""), key);
        JsonArray a = new JsonArray();
        for (String k : sorted(map, effic ? 2 : name.equals("mall_name") ? 4 : 0, effic)) {
            double[] v = map.get(k);
            a.add(obj(name, k, "total_number", (int) v[0], "total_money", money(v[1]), "total_orders", (int) v[5],
                    "total_sales", money(v[4]), "efficiency", String.format("%.1f", v[2] == 0 ? 0 : v[3] / v[2])));
            if (a.size() == 10) {
                break;
            }
        }
        return a;
    }

    private JsonElement homePage(Req r) {
        M t = sum(orders(r, range(1, 0), "")), y = sum(orders(r, range(2, 0), ""));
        JsonObject counts = Orders.extend(s.orders.list(r, "mall_id"));
        double[] rt = among(r, range(1, 0), false), ry = among(r, range(2, 0), false);
        double[] et = among(r, range(1, 0), true), ey = among(r, range(2, 0), true);
        return obj("section_one", obj("all_bill", t.valid, "yes_all_bill", y.valid, "one_price", money(t.avg()),
                "yes_one_price", money(y.avg()), "finish_price", money(t.sales), "yes_finish_price", money(y.sales)),
                "section_two", obj("ready", counts.get("wait_send_orders"), "unreceive", counts.get("new_orders"),
                        "hangup", counts.get("abnormal_orders"), "reminder", counts.get("remind_orders"), "return", counts.get("refund_orders")),
                "section_three", obj("min_revenue", money(rt[0]), "max_revenue", money(rt[1]), "this_revenue", money(rt[2]),
                        "aver_revenue", money(rt[3]), "this_rank", (int) rt[4], "yes_min_revenue", money(ry[0]),
                        "yes_max_revenue", money(ry[1]), "yes_this_revenue", money(ry[2]), "yes_aver_revenue", money(ry[3]),
                        "yes_this_rank", (int) ry[4]),
                "section_four", obj("min_effic", money(et[0]), "max_effic", money(et[1]), "this_effic", money(et[2]),
                        "aver_effic", money(et[3]), "effic_rank", (int) et[4], "yes_min_effic", money(ey[0]),
                        "yes_max_effic", money(ey[1]), "yes_this_effic", money(ey[2]), "yes_aver_effic", money(ey[3]),
                        "yes_effic_rank", (int) ey[4]));
    }

    // ---------- 分析 ----------

    private JsonElement smart(Req r) {
        double today = sum(orders(r, range(1, 0), "")).sales, week = sum(orders(r, range(3, 0), "")).sales;
        double month = sum(orders(r, range(4, 0), "")).sales;
        return obj("t_data", money(today), "y_data", money(sum(orders(r, range(2, 0), "")).sales), "s_data", money(week),
                "t_s_data", lift(week, sum(orders(r, range(3, 1), "")).sales), "m_data", money(month),
                "t_m_data", lift(month, sum(orders(r, range(4, 1), "")).sales));
    }

    private static JsonObject board(M m) {
        return obj("total_turnover", money(m.sales), "expected_income", money(m.income), "valid_orders", m.valid, "unit_price", money(m.avg()));
    }

    /** By days: a daily sales list; by date type: per day, all platforms then each one. */
    private JsonElement saleAnalysis(Req r) {
        LocalDate[] range = r.has("days") ? days(r.s("days"), 0) : range(r.i("date_type"), 0);
        JsonArray list = new JsonArray();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            LocalDate[] day = {d, d};
            JsonArray sub = new JsonArray();
            sub.add(board(sum(orders(r, day, ""))));
            for (JsonElement p : s.db.getAsJsonArray("platforms")) {
                sub.add(board(sum(orders(r, day, gs(p.getAsJsonObject(), "id")))));
                set(sub.get(sub.size() - 1).getAsJsonObject(), "platform_name", gs(p.getAsJsonObject(), "name"));
            }
            set(sub.get(0).getAsJsonObject(), "platform_name", "全部");
            list.add(r.has("days") ? obj("createTime", d.toString().substring(5), "sale", gs(sub.get(0).getAsJsonObject(), "total_turnover"))
                    : obj("cal_date", d.toString().substring(5), "sub", sub));
        }
        M m = sum(orders(r, range, ""));
        return r.has("days") ? obj("all_sale", money(m.sales), "all_num", m.valid, "total", list) : obj("list", list);
    }

    private JsonElement orderAnalysis(Req r) {
        List<JsonObject> list = orders(r, days(r.s("days"), 0), "");
        M m = sum(list);
        int[] send = new int[3], pay = new int[2];
        int afs = 0;
        for (JsonObject o : list) {
            send[gi(o, "send_type") == 2 ? 2 : "platformSend".equals(gs(o, "send_index")) ? 0 : 1]++;
            pay[gs(o, "pay_type").equals("在线支付") ? 0 : 1]++;
            afs += o.has("order_afs") || o.has("refund_datas") || o.has("refund_data") ? 1 : 0;
        }
        return obj("all_num", m.all, "base", list("title", "num", new String[]{"有效订单", "无效订单", "售后订单"},
                        "" + m.valid, "" + (m.all - m.valid), "" + afs),
                "send", list("title", "portion", new String[]{"平台配送", "商家配送", "到店自提"},
                        pct(send[0], m.all) + "%", pct(send[1], m.all) + "%", pct(send[2], m.all) + "%"),
                "pay", list("title", "portion", new String[]{"在线支付", "到店支付"}, pct(pay[0], m.all) + "%", pct(pay[1], m.all) + "%"));
    }

    private static JsonArray list(String key, String valueKey, String[] names, String... values) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(obj(key, names[i], valueKey, values[i]));
        }
        return a;
    }

    private JsonElement saleDaily(Req r) {
        M now = sum(orders(r, days(r.s("key"), 0), "")), before = sum(orders(r, days(r.s("key"), 1), ""));
        double[][] v = {{now.sales, before.sales}, {now.valid, before.valid}, {now.avg(), before.avg()},
                {now.valid == 0 ? 0 : (double) now.goods / now.valid, before.valid == 0 ? 0 : (double) before.goods / before.valid}};
        String[][] keys = {{"saletotal", "sale"}, {"numtotal", "num"}, {"oneprice", "price"}, {"oneamount", "amount"}};
        JsonObject res = new JsonObject();
        for (int i = 0; i < 4; i++) {
            res.add(keys[i][0], obj(keys[i][1], i == 1 ? "" + now.valid : money(v[i][0]), "proportion", lift(v[i][0], v[i][1]).substring(1),
                    "compareFlg", v[i][0] > v[i][1] ? 2 : v[i][0] < v[i][1] ? 0 : 1));
        }
        JsonArray pay = new JsonArray();
        for (JsonElement p : s.db.getAsJsonArray("platforms")) {
            pay.add(obj("title", gs(p.getAsJsonObject(), "name"),
                    "portion", pct(sum(orders(r, days(r.s("key"), 0), gs(p.getAsJsonObject(), "id"))).sales, now.sales)));
        }
        res.add("paytotal", pay);
        return res;
    }

    /** Coupons issued and written off in the period; pick-up tickets are the exchange coupons (type 1). */
    private JsonElement coupons(Req r, boolean pickup) {
        LocalDate[] range = days(r.s("days"), 0);
        int got = 0, used = 0;
        double gotMoney = 0, usedMoney = 0;
        Map<String, double[]> scenes = new LinkedHashMap<>();
        for (JsonElement e : s.db.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (pickup && gi(c, "card_type_code") != 1) {
                continue;
            }
            if (!day(gs(c, "got")).isBefore(range[0]) && !day(gs(c, "got")).isAfter(range[1])) {
                got++;
                gotMoney += gd(c, "total_money");
            }
            String usedAt = gs(c, "used_time");
            if (!usedAt.isEmpty() && !day(usedAt).isBefore(range[0]) && !day(usedAt).isAfter(range[1])) {
                used++;
                usedMoney += gd(c, "total_money");
                scenes.computeIfAbsent(gs(c, pickup ? "product_name" : "scene"), k -> new double[1])[0]++;
            }
        }
        JsonArray portions = new JsonArray();
        for (Map.Entry<String, double[]> e : scenes.entrySet()) {
            portions.add(obj(pickup ? "title" : "scene", e.getKey(), "portion", pct(e.getValue()[0], used)));
        }
        return pickup ? obj("getNum", got, "useNum", used, "paytotal", portions)
                : obj("getNum", got, "useNum", used, "getMoney", money(gotMoney), "useMoney", money(usedMoney),
                "all_sale", money(usedMoney), "sceneType", portions);
    }

    private JsonElement goodsByDate(Req r) {
        Map<String, double[]> map = group(orders(r, days(r.s("days"), 0), ""), (o, g) -> s.category(gs(g, "sku")));
        JsonArray a = new JsonArray();
        int total = 0;
        for (String k : sorted(map, 0, false)) {
            a.add(obj("name", k, "num", (int) map.get(k)[0]));
            total += (int) map.get(k)[0];
        }
        return obj("all_num", total, "remark", "件", "category", a);
    }

    private JsonElement goodsTop(Req r) {
        Map<String, double[]> map = group(orders(r, days(r.s("days"), 0), ""), (o, g) -> gs(g, "sku"));
        JsonArray a = new JsonArray();
        for (String sku : sorted(map, r.i("type") == 2 ? 1 : 0, false)) {
            JsonObject p = s.product(sku);
            a.add(obj("salemoney", money(map.get(sku)[1]), "goods_spec", gs(p, "spec"), "postID", gi(p, "goods_id"),
                    "goodsName", gs(p, "goods_name"), "img_link", gs(p, "image"), "saletotal", "" + (int) map.get(sku)[0]));
        }
        return obj("sales_top", a);
    }

    private JsonElement business(Req r) {
        M now = sum(orders(r, range(r.i("date_type"), 0), r.s("platform_id")));
        M before = sum(orders(r, range(r.i("date_type"), 1), r.s("platform_id")));
        return obj("turnover_board", obj(
                "turnover", obj("turnover", money(now.sales), "front_turnover", money(before.sales), "goods_sell", money(now.goodsFee),
                        "pack_income", money(now.bale), "send_income", money(now.send)),
                "pay", obj("pay", money(now.service + now.discount), "front_pay", money(before.service + before.discount),
                        "act_subsidy", money(now.discount), "service_cost", money(now.service)),
                "income", obj("income", money(now.income), "front_income", money(before.income))),
                "orders_data", obj("valid", obj("valid", now.valid, "front_valid", before.valid, "avg_price", money(now.avg())),
                        "invalid", obj("invalid", now.all - now.valid, "front_invalid", before.all - before.valid, "loss", money(now.loss))));
    }

    /** Goods, store or category analysis: platform, period, keyword, sort and page. */
    private JsonElement analysis(Req r, BiFunction<JsonObject, JsonObject, String> key, String name) {
        Map<String, double[]> map = group(orders(r, range(r.i("date_type"), 0), r.s("platform_id")), key);
        List<JsonObject> rows = new ArrayList<>();
        for (String k : sorted(map, r.s("sort_name").equals("sales_fee") ? 1 : 0, r.s("sort_order").equals("asc"))) {
            JsonObject row = obj("sales_number", (int) map.get(k)[0], "sales_fee", money(map.get(k)[1]));
            String[] names = name == null ? k.split("\\|") : new String[]{k};
            String[] keys = name == null ? new String[]{"one_category_name", "two_category_name", "three_category_name"} : new String[]{name};
            for (int i = 0; i < keys.length; i++) {
                set(row, keys[i], names[i]);
            }
            if (contains(k, r.s("search"))) {
                rows.add(row);
            }
        }
        return obj("total", rows.size(), "list", page(rows, r.i("page"), 10));
    }

    private JsonElement dayData(Req r) {
        LocalDate day = day(r.s("date"));
        List<JsonObject> list = orders(r, new LocalDate[]{day, day}, "");
        JsonArray a = new JsonArray();
        for (JsonElement e : s.db.getAsJsonArray("platforms")) {
            String id = gs(e.getAsJsonObject(), "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : list) {
                if (id.equals(gs(o, "platform"))) {
                    mine.add(o);
                }
            }
            a.add(dayRow(id, sum(mine)));
        }
        a.add(dayRow("", sum(list)));
        return obj("date", day.toString(), "list", a);
    }

    private static JsonObject dayRow(String channel, M m) {
        return obj("channel_index", channel, "total_orders", m.all, "valid_orders", m.valid, "sales_fee", money(m.sales));
    }
}

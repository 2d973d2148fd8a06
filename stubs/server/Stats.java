/*
 * Part of the stand-in backend server: dashboards, rankings, analyses and daily statements, all
 * computed from the stored orders (valid = not cancelled; sales = what the buyer paid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static server.StubServer.*;

class Stats {

    /** Totals of some orders. */
    static class M {
        int all, valid, goods, done;
        double sales, income, goodsFee, bale, send, service, discount, loss, minutes;

        double avg() {
            return valid == 0 ? 0 : sales / valid;
        }

        double effic() {
            return done == 0 ? 0 : minutes / done;
        }
    }

    private final StubServer s;

    Stats(StubServer s) {
        this.s = s;
        s.on("sales_profile", this::profile);
        s.on("goods_mall_act_sales", this::counts);
        s.on("app_orders_sales", this::pie);
        s.on("sales_rank", r -> among(r, period(r, 0), RANK, "", new JsonObject()));
        s.on("mall_revenue_rank", r -> rank(r, (o, g) -> mallName(o), "mall_name", 4));
        s.on("mall_order_efficiency_rank", r -> rank(r, (o, g) -> mallName(o), "mall_name", 2));
        s.on("hot_sell_goods_rank", r -> rank(r, (o, g) -> gs(g, "goods_name"), "goods_name", 0));
        s.on("hot_sale_category_rank", r -> rank(r, (o, g) -> s.category(gs(g, "sku")), "category_name", 0));
        s.on("getHomeAllOrderData", r -> Orders.extend(s.orders.list(r, "mall_id")));
        s.on("get_home_page_data", this::homePage);
        s.on("smartAnalyse", this::smart);
        s.on("sellBoard", r -> board(m(r, period(r, 0), "")));
        s.on("saleAnalysis", this::saleAnalysis);
        s.on("orderAnalysis", this::orderAnalysis);
        s.on("saleDaily", this::saleDaily);
        s.on("coupon_coupon", r -> coupons(r, false));
        s.on("coupon_pickticket", r -> coupons(r, true));
        s.on("goodsBasicByDate", r -> goods(r, (o, g) -> s.category(gs(g, "sku")), 0));
        s.on("goodsBasicByTop", r -> goods(r, (o, g) -> gs(g, "sku"), r.i("type") == 2 ? 1 : 0));
        s.on("businessAnalysis", this::business);
        s.on("getPlatformList", r -> obj("list", s.db.get("platforms")));
        s.on("goodsAnalysis", r -> analysis(r, (o, g) -> gs(g, "goods_name"), "goods_name"));
        s.on("mallAnalysis", r -> analysis(r, (o, g) -> mallName(o), "mall_name"));
        s.on("categoryAnalysis", r -> analysis(r, (o, g) -> s.category(gs(g, "sku")), "one_category_name"));
        s.on("getDayData", this::dayData);
    }

    // ---------- 期间与汇总 ----------

    /** Date types 1 today, 2 yesterday, 3 last 7 days, 4 last 30 days; back = periods earlier. */
    static LocalDate[] range(int dateType, int back) {
        return days(dateType == 3 ? 7 : dateType == 4 ? 30 : 1, dateType == 2 ? 1 : 0, back);
    }

    private static LocalDate[] days(int len, int offset, int back) {
        LocalDate end = today().minusDays(offset + (long) len * back);
        return new LocalDate[]{end.minusDays(len - 1), end};
    }

    /** The period of a request: date_type, or days / key ("1" today, "2" yesterday, n last n days). */
    private static LocalDate[] period(Req r, int back) {
        int n = Math.max(1, r.i("days") + r.i("key"));
        return r.has("date_type") ? range(r.i("date_type"), back) : n == 2 ? days(1, 1, back) : days(n, 0, back);
    }

    private static boolean within(String time, LocalDate[] range) {
        return !time.isEmpty() && !day(time).isBefore(range[0]) && !day(time).isAfter(range[1]);
    }

    /** The caller's orders (mall_id narrows; store > 0: that store's) of a period and platform ("" all). */
    private List<JsonObject> orders(Req r, LocalDate[] range, String platform, int store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store == 0 ? s.orders.list(r, "mall_id") : objs(s.db.getAsJsonArray("orders"))) {
            if (within(gs(o, "created_at"), range) && gs(o, "platform").startsWith(platform) && (store <= 0 || gi(o, "mall_id") == store)) {
                list.add(o);
            }
        }
        return list;
    }

    private M m(Req r, LocalDate[] range, String platform) {
        return sum(orders(r, range, platform, 0));
    }

    private static M sum(List<JsonObject> orders) {
        M m = new M();
        for (JsonObject o : orders) {
            m.all++;
            m.loss += gi(o, "status") == 5 ? gd(o, "user_fee") : 0;
            if (gi(o, "status") != 5) {
                m.valid++;
                m.sales += gd(o, "user_fee");
                m.income += gd(o, "mall_fee");
                m.goodsFee += gd(o, "total_fee");
                m.bale += gd(o, "bale_fee");
                m.send += gd(o, "send_fee");
                m.service += gd(o, "service_fee");
                m.discount += gd(o, "discount_fee");
                m.goods += gi(o, "total_goods_number");
                m.done += done(o) ? 1 : 0;
                m.minutes += minutes(o);
            }
        }
        return m;
    }

    private static boolean done(JsonObject o) {
        return gi(o, "status") == 4 && !gs(o, "complete_at").isEmpty();
    }

    /** Minutes from ordering to completion (0 when not completed). */
    private static long minutes(JsonObject o) {
        return done(o) ? Duration.between(LocalDateTime.parse(gs(o, "created_at"), TIME), LocalDateTime.parse(gs(o, "complete_at"), TIME))
                .toMinutes() : 0;
    }

    private static String pct(double part, double whole) {
        return String.format("%.1f", whole == 0 ? 0 : part * 100 / whole);
    }

    /** Change against the earlier value, e.g. "+12.5%" or "-3.0%". */
    private static String lift(double now, double before) {
        return (now >= before ? "+" : "-") + pct(Math.abs(now - before), before == 0 ? Math.max(now, 1) : before) + "%";
    }

    private String mallName(JsonObject o) {
        return gs(s.mall(gi(o, "mall_id")), "name");
    }

    /** Valid orders grouped by key(order, good) → {goods number, goods money, done, minutes, sales, orders}. */
    private static Map<String, double[]> group(List<JsonObject> orders, BiFunction<JsonObject, JsonObject, String> key) {
        Map<String, double[]> map = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            List<String> seen = new ArrayList<>();
            for (JsonObject g : objs(gi(o, "status") == 5 ? new JsonArray() : ga(o, "goods"))) {
                String k = key.apply(o, g);
                double[] v = map.computeIfAbsent(k, x -> new double[6]);
                int n = gi(g, "goods_number") - gi(g, "refund_number");
                double[] add = {n, n * gd(g, "goods_price"), done(o) ? 1 : 0, minutes(o), gd(o, "user_fee"), 1};
                for (int i = 0; i < 6; i++) {
                    v[i] += i < 2 || !seen.contains(k) ? add[i] : 0;
                }
                seen.add(k);
            }
        }
        return map;
    }

    /** Keys sorted by the value at i, largest first (2: minutes per completed order, smallest first). */
    private static List<String> sorted(Map<String, double[]> map, int i, boolean asc) {
        List<String> keys = new ArrayList<>(map.keySet());
        keys.sort((a, b) -> Double.compare(value(map.get(a), i), value(map.get(b), i)) * (asc || i == 2 ? 1 : -1));
        return keys;
    }

    private static double value(double[] v, int i) {
        return i != 2 ? v[i] : v[2] == 0 ? Double.MAX_VALUE : v[3] / v[2];
    }

    // ---------- 首页 ----------

    private JsonElement profile(Req r) {
        M now = m(r, period(r, 0), ""), before = m(r, period(r, 1), "");
        double[] a = {now.sales, now.bale, now.income, now.valid, now.all, now.avg()};
        double[] b = {before.sales, before.bale, before.income, before.valid, before.all, before.avg()};
        String[] keys = {"total_sales", "package_sales", "expect_sales", "valid_orders", "total_orders", "avg_price"};
        JsonObject res = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            res.add(keys[i], obj("current", i == 3 || i == 4 ? "" + (int) a[i] : money(a[i]),
                    "mom", i == 3 || i == 4 ? "" + (int) b[i] : money(b[i]), "lift", lift(a[i], b[i])));
        }
        return res;
    }

    private JsonElement counts(Req r) {
        List<JsonObject> malls = s.malls(r, "mall_id"), sold = orders(r, period(r, 0), "", 0);
        int shelf = 0, open = 0, active = 0;
        for (JsonObject p : objs(s.db.getAsJsonArray("products"))) {
            shelf += malls.stream().anyMatch(m -> gi(p.getAsJsonObject("malls").getAsJsonObject(gs(m, "id")), "status") == 1) ? 1 : 0;
        }
        for (JsonObject m : malls) {
            open += m.getAsJsonObject("channels").entrySet().stream().anyMatch(c -> c.getValue().getAsInt() == 1) ? 1 : 0;
            active += sold.stream().anyMatch(o -> gi(o, "mall_id") == gi(m, "id")) ? 1 : 0;
        }
        return obj("total_number", s.db.getAsJsonArray("products").size(), "shelf_number", shelf,
                "act_number", group(sold, (o, g) -> gs(g, "sku")).size(), "mall_total_number", malls.size(),
                "mall_helf_number", open, "mall_act_number", active);
    }

    private JsonElement pie(Req r) {
        JsonArray sales = new JsonArray(), count = new JsonArray();
        for (JsonObject p : objs(s.db.getAsJsonArray("platforms"))) {
            M m = m(r, period(r, 0), gs(p, "id"));
            sales.add(obj("name", p.get("name"), "value", money(m.sales)));
            count.add(obj("name", p.get("name"), "value", m.valid));
        }
        return obj("sales", sales, "orders", count);
    }

    private static final String[] RANK = {"low", "avg", "this", "high", "rank"};
    private static final String[] REVENUE = {"min_revenue", "aver_revenue", "this_revenue", "max_revenue", "this_rank"};
    private static final String[] EFFIC = {"min_effic", "aver_effic", "this_effic", "max_effic", "effic_rank"};

    /**
     * Sales (EFFIC: minutes per order) of every store in a period: lowest, average, this store's,
     * highest and its rank (1 = best), added to res under prefix + keys.
     */
    private JsonObject among(Req r, LocalDate[] range, String[] keys, String prefix, JsonObject res) {
        List<Double> values = new ArrayList<>();
        double mine = 0;
        for (JsonObject m : objs(s.db.getAsJsonArray("malls"))) {
            M sum = sum(orders(r, range, "", gi(m, "id")));
            values.add(keys == EFFIC ? sum.effic() : sum.sales);
            mine = gi(m, "id") == gi(s.malls(r, "mall_id").get(0), "id") ? values.get(values.size() - 1) : mine;
        }
        int rank = 1;
        for (double v : values) {
            rank += (keys == EFFIC ? v < mine && v > 0 : v > mine) ? 1 : 0;
        }
        double[] v = {values.stream().min(Double::compare).get(), values.stream().mapToDouble(x -> x).average().getAsDouble(), mine,
                values.stream().max(Double::compare).get()};
        for (int i = 0; i < 5; i++) {
            res.add(prefix + keys[i], el(i < 4 ? money(v[i]) : rank));
        }
        return res;
    }

    /** The home rankings (the answer is the list), by value i of group(). */
    private JsonElement rank(Req r, BiFunction<JsonObject, JsonObject, String> key, String name, int i) {
        Map<String, double[]> map = group(orders(r, period(r, 0), "", 0), key);
        JsonArray a = new JsonArray();
        for (String k : sorted(map, i, false).subList(0, Math.min(10, map.size()))) {
            double[] v = map.get(k);
            a.add(obj(name, k, "total_number", (int) v[0], "total_money", money(v[1]), "total_orders", (int) v[5],
                    "total_sales", money(v[4]), "efficiency", String.format("%.1f", v[2] == 0 ? 0 : v[3] / v[2])));
        }
        return a;
    }

    private JsonElement homePage(Req r) {
        M t = m(r, range(1, 0), ""), y = m(r, range(2, 0), "");
        JsonObject counts = Orders.extend(s.orders.list(r, "mall_id"));
        return obj("section_one", obj("all_bill", t.valid, "yes_all_bill", y.valid, "one_price", money(t.avg()),
                "yes_one_price", money(y.avg()), "finish_price", money(t.sales), "yes_finish_price", money(y.sales)),
                "section_two", obj("ready", counts.get("wait_send_orders"), "unreceive", counts.get("new_orders"),
                        "hangup", counts.get("abnormal_orders"), "reminder", counts.get("remind_orders"), "return", counts.get("refund_orders")),
                "section_three", among(r, range(2, 0), REVENUE, "yes_", among(r, range(1, 0), REVENUE, "", new JsonObject())),
                "section_four", among(r, range(2, 0), EFFIC, "yes_", among(r, range(1, 0), EFFIC, "", new JsonObject())));
    }

    // ---------- 分析 ----------

    private JsonElement smart(Req r) {
        int[][] periods = {{1, 0}, {2, 0}, {3, 0}, {3, 1}, {4, 0}, {4, 1}};
        double[] v = new double[6];
        for (int i = 0; i < 6; i++) {
            v[i] = m(r, range(periods[i][0], periods[i][1]), "").sales;
        }
        return obj("t_data", money(v[0]), "y_data", money(v[1]), "s_data", money(v[2]), "t_s_data", lift(v[2], v[3]),
                "m_data", money(v[4]), "t_m_data", lift(v[4], v[5]));
    }

    private static JsonObject board(M m) {
        return obj("total_turnover", money(m.sales), "expected_income", money(m.income), "valid_orders", m.valid, "unit_price", money(m.avg()));
    }

    /** By days: a daily sales list; by date type: per day, all platforms then each one. */
    private JsonElement saleAnalysis(Req r) {
        LocalDate[] range = period(r, 0);
        JsonArray list = new JsonArray();
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            LocalDate[] day = {d, d};
            List<JsonObject> sub = new ArrayList<>();
            sub.add(board(m(r, day, "")));
            for (JsonObject p : objs(s.db.getAsJsonArray("platforms"))) {
                sub.add(board(m(r, day, gs(p, "id"))));
                set(sub.get(sub.size() - 1), "platform_name", p.get("name"));
            }
            set(sub.get(0), "platform_name", "全部");
            list.add(r.has("days") ? obj("createTime", d.toString().substring(5), "sale", sub.get(0).get("total_turnover"))
                    : obj("cal_date", d.toString().substring(5), "sub", sub));
        }
        M m = m(r, range, "");
        return r.has("days") ? obj("all_sale", money(m.sales), "all_num", m.valid, "total", list) : obj("list", list);
    }

    private JsonElement orderAnalysis(Req r) {
        List<JsonObject> list = orders(r, period(r, 0), "", 0);
        M m = sum(list);
        int[] n = new int[6];
        for (JsonObject o : list) {
            n[gi(o, "send_type") == 2 ? 2 : "platformSend".equals(gs(o, "send_index")) ? 0 : 1]++;
            n[gs(o, "pay_type").equals("在线支付") ? 3 : 4]++;
            n[5] += o.has("order_afs") || o.has("refund_datas") || o.has("refund_data") ? 1 : 0;
        }
        return obj("all_num", m.all, "base", rows("num", "有效订单", "" + m.valid, "无效订单", "" + (m.all - m.valid), "售后订单", "" + n[5]),
                "send", rows("portion", "平台配送", pct(n[0], m.all) + "%", "商家配送", pct(n[1], m.all) + "%", "到店自提", pct(n[2], m.all) + "%"),
                "pay", rows("portion", "在线支付", pct(n[3], m.all) + "%", "到店支付", pct(n[4], m.all) + "%"));
    }

    /** [{title, key: value}] from title/value pairs. */
    private static JsonArray rows(String key, String... pairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            a.add(obj("title", pairs[i], key, pairs[i + 1]));
        }
        return a;
    }

    private JsonElement saleDaily(Req r) {
        M a = m(r, period(r, 0), ""), b = m(r, period(r, 1), "");
        double[][] v = {{a.sales, b.sales}, {a.valid, b.valid}, {a.avg(), b.avg()},
                {a.valid == 0 ? 0 : (double) a.goods / a.valid, b.valid == 0 ? 0 : (double) b.goods / b.valid}};
        String[] keys = {"saletotal", "sale", "numtotal", "num", "oneprice", "price", "oneamount", "amount"};
        JsonObject res = new JsonObject();
        for (int i = 0; i < 4; i++) {
            res.add(keys[2 * i], obj(keys[2 * i + 1], i == 1 ? "" + a.valid : money(v[i][0]), "proportion", lift(v[i][0], v[i][1]).substring(1).replace("%", ""),
                    "compareFlg", v[i][0] > v[i][1] ? 2 : v[i][0] < v[i][1] ? 0 : 1));
        }
        JsonArray pay = new JsonArray();
        for (JsonObject p : objs(s.db.getAsJsonArray("platforms"))) {
            pay.add(obj("title", p.get("name"), "portion", pct(m(r, period(r, 0), gs(p, "id")).sales, a.sales)));
        }
        res.add("paytotal", pay);
        return res;
    }

    /** Coupons issued and written off in the period; pick-up tickets are the exchange coupons (type 1). */
    private JsonElement coupons(Req r, boolean pickup) {
        LocalDate[] range = period(r, 0);
        double[] v = new double[4];
        Map<String, double[]> parts = new LinkedHashMap<>();
        for (JsonObject c : objs(s.db.getAsJsonArray("coupons"))) {
            boolean got = within(gs(c, "got"), range), used = within(gs(c, "used_time"), range);
            if (!pickup || gi(c, "card_type_code") == 1) {
                double[] add = {got ? 1 : 0, used ? 1 : 0, got ? gd(c, "total_money") : 0, used ? gd(c, "total_money") : 0};
                for (int i = 0; i < 4; i++) {
                    v[i] += add[i];
                }
                if (used) {
                    parts.computeIfAbsent(gs(c, pickup ? "product_name" : "scene"), k -> new double[1])[0]++;
                }
            }
        }
        JsonArray portions = new JsonArray();
        for (Map.Entry<String, double[]> e : parts.entrySet()) {
            portions.add(obj(pickup ? "title" : "scene", e.getKey(), "portion", pct(e.getValue()[0], v[1])));
        }
        JsonObject res = obj("getNum", (int) v[0], "useNum", (int) v[1], pickup ? "paytotal" : "sceneType", portions);
        return pickup ? res : sets(res, "getMoney", money(v[2]), "useMoney", money(v[3]), "all_sale", money(v[3]));
    }

    /** Goods sold in the period by category (sort 0) or the top goods by number (0) or money (1). */
    private JsonElement goods(Req r, BiFunction<JsonObject, JsonObject, String> key, int sort) {
        Map<String, double[]> map = group(orders(r, period(r, 0), "", 0), key);
        JsonArray a = new JsonArray();
        int total = 0;
        for (String k : sorted(map, sort, false)) {
            JsonObject p = r.has("type") ? s.product(k) : null;
            total += (int) map.get(k)[0];
            a.add(p == null ? obj("name", k, "num", (int) map.get(k)[0]) : obj("salemoney", money(map.get(k)[1]), "goods_spec", p.get("spec"),
                    "postID", p.get("goods_id"), "goodsName", p.get("goods_name"), "img_link", p.get("image"), "saletotal", "" + (int) map.get(k)[0]));
        }
        return r.has("type") ? obj("sales_top", a) : obj("all_num", total, "remark", "件", "category", a);
    }

    private JsonElement business(Req r) {
        M a = m(r, period(r, 0), r.s("platform_id")), b = m(r, period(r, 1), r.s("platform_id"));
        return obj("turnover_board", obj(
                "turnover", obj("turnover", money(a.sales), "front_turnover", money(b.sales), "goods_sell", money(a.goodsFee),
                        "pack_income", money(a.bale), "send_income", money(a.send)),
                "pay", obj("pay", money(a.service + a.discount), "front_pay", money(b.service + b.discount),
                        "act_subsidy", money(a.discount), "service_cost", money(a.service)),
                "income", obj("income", money(a.income), "front_income", money(b.income))),
                "orders_data", obj("valid", obj("valid", a.valid, "front_valid", b.valid, "avg_price", money(a.avg())),
                        "invalid", obj("invalid", a.all - a.valid, "front_invalid", b.all - b.valid, "loss", money(a.loss))));
    }

    /** Goods, store or category analysis: platform, period, keyword, sort and page. */
    private JsonElement analysis(Req r, BiFunction<JsonObject, JsonObject, String> key, String names) {
        Map<String, double[]> map = group(orders(r, period(r, 0), r.s("platform_id"), 0), key);
        List<JsonObject> rows = new ArrayList<>();
        for (String k : sorted(map, r.s("sort_name").equals("sales_fee") ? 1 : 0, r.s("sort_order").equals("asc"))) {
            JsonObject row = obj("sales_number", (int) map.get(k)[0], "sales_fee", money(map.get(k)[1]));
            for (int i = 0; i < names.split("\\|").length; i++) {
                set(row, names.split("\\|")[i], k.split("\\|")[i]);
            }
            if (k.contains(r.s("search"))) {
                rows.add(row);
            }
        }
        return obj("total", rows.size(), "list", page(rows, r.i("page"), 10));
    }

    /** The daily statement of one store and day: a row per channel, then the total ("" channel). */
    private JsonElement dayData(Req r) {
        LocalDate[] day = {day(r.s("date")), day(r.s("date"))};
        JsonArray a = new JsonArray();
        for (JsonObject p : objs(s.db.getAsJsonArray("platforms"))) {
            a.add(dayRow(gs(p, "id"), m(r, day, gs(p, "id"))));
        }
        a.add(dayRow("", m(r, day, "")));
        return obj("date", day[0].toString(), "list", a);
    }

    private static JsonObject dayRow(String channel, M m) {
        return obj("channel_index", channel, "total_orders", m.all, "valid_orders", m.valid, "sales_fee", money(m.sales));
    }
}

/*
 * Stand-in for the app's backend server (which can't be had). It answers the gateway
 * /api/steward/gateway.do?method=<name>&... and the dashboard paths /api/index/<name> as
 * stubs/server/PROTOCOL.md describes, with {"code","message","data"}. The state lives in memory,
 * loaded from server/seed.json at each start; operations change it, and lists, counts and
 * analyses are computed from it. It also serves images (/img/...) and uploads (/upload/...).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a local HTTP server in which serve handles every request: it reads the body whole, gives
 * /img/ paths one fixed PNG, looks other non-API paths up among uploaded files (404 if absent),
 * and for /api/ paths merges query and form parameters into a Req and passes it to answer. answer
 * is synchronized, so handlers reach the shared db one at a time; it picks the handler registered
 * by on under the method name, wraps its result as data with code 200, and turns a Fail into 400
 * and any other runtime exception into 500. The field getters read missing or non-primitive values
 * as an empty string or zero.
 */
public class StubServer {

    /** A refused request: answered with code 400 and this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    /** A request: its parameters (query and form body), body and content type. */
    static class Req {
        final Map<String, String> p;
        final byte[] body;
        final String type;

        Req(Map<String, String> p, byte[] body, String type) {
            this.p = p;
            this.body = body;
            this.type = type;
        }

        boolean has(String key) {
            return p.get(key) != null && !p.get(key).isEmpty();
        }

        String s(String key) {
            return has(key) ? p.get(key) : "";
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) d(key);
        }
    }

    static final Gson GSON = new Gson();
    static final String NOW = "now";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final JsonObject db;
    final String base;
    final Orders orders;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = fix(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        }
        JsonObject version = db.getAsJsonObject("version");
        new Shop(this);
        orders = new Orders(this);
        new Stats(this);
        new Galileo(this);
        on("login", this::login);
        on("getUserInfo", r -> user(find(db.getAsJsonArray("users"), "account", r.s("login_name"))));
        on("logout", r -> set(user(r), "device_work_state", 0));
        on("updatePassword", this::updatePassword);
        on("workStatusChange", r -> set(user(r), "device_work_state", r.i("state") == 1 ? 1 : 0));
        on("user_login_work", r -> set(user(r), "device_work_state", r.i("state") == 1 ? 1 : 0));
        on("resetRegisterId", r -> null);
        on("submitDeviceInfo", r -> set(user(r), "device", obj("device_id", r.s("device_id"), "lng", r.s("lng"), "lat", r.s("lat"))));
        on("trafficStatistics", r -> {
            JsonObject traffic = db.has("traffic") ? db.getAsJsonObject("traffic") : new JsonObject();
            db.add("traffic", traffic);
            return set(traffic, r.s("sn"), (long) gd(traffic, r.s("sn")) + (long) r.d("flow"));
        });
        on("feedback", r -> {
            db.add("feedback", ga(db, "feedback"));
            ga(db, "feedback").add(obj("user_id", r.i("user_id"), "content", r.s("content"), "created_at", now()));
            return null;
        });
        on("getContactNumber", r -> obj("phone", db.get("contact")));
        on("checkUpdate", r -> version);
        on("appUpdate", r -> obj("force_update", version.get("force_update"), "explain", version.get("change_log"),
                "apkPath", version.get("apk_path")));
        on("handleReportUpload", this::upload);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with a fresh state on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("StubServer on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base);
    }

    void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        byte[] out = path.startsWith("/img/") ? PNG : files.get(path);
        if (path.startsWith("/api/")) {
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(query(body.toString("UTF-8")));
            }
            String name = path.startsWith("/api/index/") ? path.substring(11) : p.get("method");
            out = answer(name, new Req(p, body.toByteArray(), type)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private synchronized String answer(String name, Req r) {
        JsonObject res = obj("code", "200", "message", "成功");
        try {
            Handler handler = handlers.get(name);
            check(handler != null, "未知的接口：" + name);
            res.add("data", handler.handle(r));
        } catch (Fail f) {
            res = obj("code", "400", "message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = obj("code", "500", "message", "服务器内部错误");
        }
        return GSON.toJson(res);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.indexOf('=') > 0) {
                map.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"),
                        URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** The multipart part "file" is kept and served back under /upload/. */
    private JsonElement upload(Req r) {
        orders.order(r);
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\""), at = r.type == null ? -1 : r.type.indexOf("boundary=");
        check(part >= 0 && at >= 0, "请选择图片");
        int start = text.indexOf("\r\n\r\n", part) + 4, end = text.indexOf("\r\n--" + r.type.substring(at + 9).replace("\"", ""), start);
        String path = "/upload/" + (files.size() + 1) + ".png";
        files.put(path, Arrays.copyOfRange(r.body, start, end < 0 ? r.body.length : end));
        return obj("url", base + path);
    }

    // ---------- 账号 ----------

    private JsonElement login(Req r) {
        JsonObject u = find(db.getAsJsonArray("users"), "account", r.s("account")), m = mall(gi(u, "mall_id"));
        check(u != null && gs(u, "password").equalsIgnoreCase(r.s("password")), "账号或密码错误");
        check((gi(u, "user_type") == 3) == (r.i("is_rider") == 1), gi(u, "user_type") == 3 ? "请使用骑手登录" : "请使用商家登录");
        JsonObject res = obj("mall_name", m == null ? u.get("mall_name") : m.get("name"), "address", m == null ? u.get("address") : m.get("address"));
        for (String key : new String[]{"user_id", "user_type", "yyy_number", "full_name", "logo", "mall_id", "device_work_state", "limited_id"}) {
            res.add(key, u.get(key));
        }
        return res;
    }

    private JsonElement updatePassword(Req r) {
        JsonObject u = user(r);
        check(gs(u, "password").equalsIgnoreCase(r.s("old_password")), "原密码错误");
        return set(u, "password", r.s("new_password"));
    }

    private static JsonElement user(JsonObject u) {
        check(u != null, "账号不存在");
        return obj("device_work_state", gi(u, "device_work_state"), "user_type", gi(u, "user_type"));
    }

    /** The caller, from the user_id every request carries. */
    JsonObject user(Req r) {
        JsonObject u = find(db.getAsJsonArray("users"), "user_id", r.s("user_id"));
        check(u != null, "请先登录");
        return u;
    }

    /** The caller's stores (all for head office, else its mall_id and mall_ids); a positive id under key narrows to that store. */
    List<JsonObject> malls(Req r, String key) {
        JsonObject u = user(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objs(db.getAsJsonArray("malls"))) {
            if ((gi(u, "user_type") == 1 || gi(m, "id") == gi(u, "mall_id") || ga(u, "mall_ids").contains(m.get("id")))
                    && (r.i(key) <= 0 || r.i(key) == gi(m, "id"))) {
                list.add(m);
            }
        }
        check(!list.isEmpty(), "无权查看该门店");
        return list;
    }

    JsonObject mall(int id) {
        return find(db.getAsJsonArray("malls"), "id", String.valueOf(id));
    }

    JsonObject platform(String id) {
        JsonObject p = find(db.getAsJsonArray("platforms"), "id", id), c = find(db.getAsJsonArray("scan_channels"), "id", id);
        return p != null ? p : c != null ? c : obj("id", id, "name", id);
    }

    JsonObject product(String sku) {
        JsonObject p = find(db.getAsJsonArray("products"), "sku", sku);
        check(p != null, "商品不存在：" + sku);
        return p;
    }

    /** The categories (big, middle, small) down to a small category id. */
    static List<JsonObject> path(JsonArray level, int id) {
        for (JsonObject c : objs(level)) {
            List<JsonObject> below = gi(c, "id") == id ? new ArrayList<>() : path(ga(c, "children"), id);
            if (below != null) {
                below.add(0, c);
                return below;
            }
        }
        return null;
    }

    /** A product's category names, big to small. */
    List<String> categories(String sku) {
        List<String> names = new ArrayList<>();
        for (JsonObject c : path(db.getAsJsonArray("categories"), gi(product(sku), "cat"))) {
            names.add(gs(c, "name"));
        }
        return names;
    }

    String category(String sku) {
        return categories(sku).get(0);
    }

    // ---------- 工具 ----------

    static void check(boolean ok, String message) {
        if (!ok) {
            throw new Fail(message);
        }
    }

    static boolean in(int value, int... values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> objs(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objs(array)) {
            if (gs(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static int gi(JsonObject o, String key) {
        return (int) gd(o, key);
    }

    static double gd(JsonObject o, String key) {
        return gs(o, key).isEmpty() ? 0 : Double.parseDouble(gs(o, key));
    }

    static String gs(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static JsonArray ga(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Sets fields (pairs; NOW is the current time). */
    static JsonObject sets(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            set(o, (String) kv[i], NOW.equals(kv[i + 1]) ? now() : kv[i + 1]);
        }
        return o;
    }

    static JsonElement set(JsonObject o, String key, Object value) {
        o.add(key, el(value));
        return null;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null || v instanceof JsonElement) {
            return v == null ? JsonNull.INSTANCE : (JsonElement) v;
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString());
    }

    /** A page (from 1) of a list; size 10 when none is given. */
    static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        JsonArray a = new JsonArray();
        size = size <= 0 ? 10 : size;
        for (long i = Math.max(page - 1, 0) * (long) size; i < all.size() && i < Math.max(page, 1) * (long) size; i++) {
            a.add(all.get((int) i));
        }
        return a;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate day(String time) {
        return time.length() < 10 ? today() : LocalDate.parse(time.substring(0, 10));
    }

    /** Seed texts "D-n …"/"D+n …" become dates from today, and "/img/…" URLs of this server. */
    private JsonElement fix(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(fix(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, fix(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = Pattern.compile("^D([+-]\\d+)(.*)$").matcher(e.getAsString());
            return new JsonPrimitive(m.matches() ? today().plusDays(Integer.parseInt(m.group(1))) + m.group(2)
                    : e.getAsString().startsWith("/img/") ? base + e.getAsString() : e.getAsString());
        }
        return e;
    }
}

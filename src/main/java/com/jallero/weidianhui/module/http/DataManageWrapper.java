/*
 * Turns each app action into a gateway request: a public method names the server method and its
 * arguments as alternating key/value pairs, call() hands them to params(), which starts a HashMap
 * with the stored ids, and send() wraps the resulting Retrofit Observable. Every value goes
 * through put(), which drops nulls, joins lists of ids with commas and turns other objects into
 * JSON with the shared Gson, so the map holds only strings, numbers and booleans. Three methods
 * skip call() but still end in send(): getOrder merges a filter map, handleReportUpload sends a
 * multipart body and getHomeSaleProfileData targets another path. Stored values are read through a
 * fresh StoreHelper on each request, so a changed store id applies to the next call without
 * rebuilding this object.
 */
package com.jallero.weidianhui.module.http;

import android.content.Context;

import com.jallero.weidianhui.module.http.model.Response;
import com.jallero.weidianhui.module.http.model.RetrofitUtil;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.proto_util.APIException;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.response.ReplaceBean;
import com.jallero.weidianhui.response.SearchConditionResponse;
import com.jallero.weidianhui.utils.MD5Util;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every request goes to the gateway with method=<method name>, the arguments and the stored
 * user_id, user_type and mall_id (see stubs/server/PROTOCOL.md). Each Observable emits the JSON
 * text of the response (data, or the whole response when data is an array) on the main thread,
 * and fails with APIException(message) when code is not "200".
 */
public class DataManageWrapper {

    /**
     * Gateway path given to the multipart upload call; the plain requests reach their URL through
     * getUrlManage instead.
     */
    private static final String GATEWAY = "/api/steward/gateway.do";

    /**
     * Null when the no-argument constructor is used; store() then falls back to the application
     * context.
     */
    private Context mContext;

    public DataManageWrapper() {
    }

    public DataManageWrapper(Context context) {
        mContext = context;
    }

    // ---------- 账号 / 设备 ----------

    public Observable<Object> login(String account, String password, boolean isRider) {
        // The password is sent as the MD5 of the plain text, and is_rider travels as 1 or 0 rather
        // than as a Boolean.
        return call("login", "account", account, "password", MD5Util.md5(password), "is_rider", isRider ? 1 : 0);
    }

    public Observable<Object> logout() {
        return call("logout");
    }

    public Observable<Object> getUserInfo(String loginName) {
        return call("getUserInfo", "login_name", loginName);
    }

    public Observable<Object> updatePassword(String newPassword, String oldPassword) {
        return call("updatePassword", "new_password", newPassword, "old_password", oldPassword);
    }

    public Observable<Object> workStatusChange(int state) {
        return call("workStatusChange", "state", state);
    }

    public Observable<Object> user_login_work(int state) {
        return call("user_login_work", "state", state);
    }

    public Observable<Object> resetRegisterId() {
        return call("resetRegisterId");
    }

    public Observable<Object> getContactNumber() {
        return call("getContactNumber");
    }

    public Observable<Object> checkUpdate() {
        return call("checkUpdate");
    }

    public Observable<Object> appUpdate() {
        return call("appUpdate");
    }

    public Observable<Object> submitDeviceInfo(String deviceId, String lng, String lat) {
        return call("submitDeviceInfo", "device_id", deviceId, "lng", lng, "lat", lat);
    }

    public Observable<Object> trafficStatistics(String sn, long flow) {
        return call("trafficStatistics", "sn", sn, "flow", flow);
    }

    // ---------- 订单 ----------

    public Observable<Object> getOrder(int type, int page, Map<String, Object> filter) {
        // Builds the map by hand instead of through call() so the filter can be merged; besides
        // the stored mall_id it also sends mallId, read from a separate store key.
        Map<String, Object> map = params("getOrder", "type", type, "page", page,
                "mallId", store().getInteger("mallId"));
        // A null filter sends only the fixed arguments; entries go through put, so null values are
        // dropped and lists joined, and because they are added last a filter key such as page or
        // type replaces the value set above.
        if (filter != null) {
            for (Map.Entry<String, Object> entry : filter.entrySet()) {
                put(map, entry.getKey(), entry.getValue());
            }
        }
        return send(RetrofitUtil.getService().getUrlManage(map));
    }

    public Observable<Object> orderSearch(String keyword, SearchConditionResponse.DataBean condition, int page) {
        // condition is a bean, so put sends it as its JSON text.
        return call("orderSearch", "keyword", keyword, "condition", condition, "page", page);
    }

    public Observable<Object> getOrderCondition() {
        return call("getOrderCondition");
    }

    public Observable<Object> getOrderFilterInfo() {
        return call("getOrderFilterInfo");
    }

    public Observable<Object> getOrderDetail(String orderId) {
        return call("getOrderDetail", "order_id", orderId);
    }

    /** The scanner's look-up: an order of the channel picked for scanning. */
    public Observable<Object> getScanOrderDetail(String orderId) {
        // Same server method as getOrderDetail; only channel_id differs, and if the stored scan
        // channel is null put leaves it out.
        return call("getOrderDetail", "order_id", orderId, "channel_id", store().getString("channel_id_scan"));
    }

    public Observable<Object> orderModify(Map<String, Integer> goods, String orderId) {
        // goods is a Map, not a Collection, so it is sent as a JSON object string, e.g.
        // {"sku1":2}.
        return call("orderModify", "goods", goods, "order_id", orderId);
    }

    /** operation is the button caption (接单, 配货, 发货, 同意退单...). */
    public Observable<Object> orderOperate(String orderId, String operation) {
        return call("orderOperate", "order_id", orderId, "operation", operation);
    }

    /** 发货: way 0 = express (officialId = courier company id), 1 = rider (officialId = rider id). */
    public Observable<Object> orderOperate(int way, String orderId, String officialId, String courierNum) {
        // The operation caption is fixed here; a null officialId or courierNum is simply omitted
        // by put.
        return call("orderOperate", "order_id", orderId, "operation", "发货", "way", way,
                "official_id", officialId, "courier_num", courierNum);
    }

    public Observable<Object> remindReply(String orderId, String reply) {
        return call("remindReply", "order_id", orderId, "reply", reply);
    }

    public Observable<Object> refuseCancel(String orderId, String content) {
        return call("refuseCancel", "order_id", orderId, "content", content);
    }

    public Observable<Object> cancelOrder(String orderId, String cancelType, String content) {
        return call("cancelOrder", "order_id", orderId, "cancel_type", cancelType, "content", content);
    }

    public Observable<Object> turnSelfSend(String orderId, int option) {
        return call("turnSelfSend", "order_id", orderId, "option", option);
    }

    public Observable<Object> receiveAudit(String orderId, int status) {
        return call("receiveAudit", "order_id", orderId, "status", status);
    }

    public Observable<Object> callDeliver(String orderId) {
        return call("callDeliver", "order_id", orderId);
    }

    public Observable<Object> applyOrderAudit(String orderId, String afsId, int type, String reason) {
        return call("applyOrderAudit", "order_id", orderId, "afs_id", afsId, "type", type, "reason", reason);
    }

    public Observable<Object> applyOrderAudit(String orderId, String afsId, int type, String reason,
                                              String balance, String amount) {
        return call("applyOrderAudit", "order_id", orderId, "afs_id", afsId, "type", type, "reason", reason,
                "balance", balance, "amount", amount);
    }

    public Observable<Object> getAuditOrderDetail(String orderId) {
        return call("getAuditOrderDetail", "order_id", orderId);
    }

    public Observable<Object> ensureAcceptGood(String orderId) {
        return call("ensureAcceptGood", "order_id", orderId);
    }

    public Observable<Object> sendRider() {
        return call("sendRider");
    }

    /** Multipart POST to the gateway, the image in the form field "file". */
    public Observable<Object> handleReportUpload(String orderId, File image) {
        // The whole file becomes the part body with a generic binary type; image must not be null
        // since its name is read here.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", image.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), image))
                .build();
        // The ids and order_id travel in the params map beside the body; send applies the same
        // success check and JSON mapping as for plain calls.
        return send(RetrofitUtil.getService().upload(GATEWAY,
                params("handleReportUpload", "order_id", orderId), body));
    }

    public Observable<Object> handleReport(String orderId, List<String> imageUrls) {
        // A List of String URLs is joined, e.g. [a.jpg, b.jpg] becomes a.jpg,b.jpg.
        return call("handleReport", "order_id", orderId, "images", imageUrls);
    }

    public Observable<Object> orderProRefund(String orderId) {
        return call("orderProRefund", "order_id", orderId);
    }

    public Observable<Object> orderProRefund(Map<String, Integer> goods, String orderId, String reason) {
        return call("orderProRefund", "goods", goods, "order_id", orderId, "reason", reason);
    }

    public Observable<Object> changePro(String orderId, List<ReplaceBean> list) {
        // ReplaceBean items are neither String nor Number, so the list goes as a JSON array.
        return call("changePro", "order_id", orderId, "list", list);
    }

    public Observable<Object> orderCancel(String billNo) {
        // Like the other scan-flow requests, adds the channel stored under channel_id_scan.
        return call("orderCancel", "bill_no", billNo, "channel_id", store().getString("channel_id_scan"));
    }

    public Observable<Object> diliveryAgain(String orderId, int mallId, String startTime, String completeTime) {
        return call("diliveryAgain", "order_id", orderId, "mall_id", mallId, "start_time", startTime,
                "complete_time", completeTime);
    }

    /** The store's activity orders in one JDOrderActivity tab (type as ActivityOrderAdapter's). */
    public Observable<Object> getActivityOrder(int type) {
        return call("getActivityOrder", "type", type);
    }

    /** operation: 备货, 备货完成 or 拒收到店. */
    public Observable<Object> activityOrderOperate(String orderId, String operation) {
        return call("activityOrderOperate", "order_id", orderId, "operation", operation);
    }

    // ---------- 骑手 ----------

    public Observable<Object> getRiderOrder(int type, int page, String keyword) {
        return call("getRiderOrder", "type", type, "page", page, "keyword", keyword);
    }

    public Observable<Object> changeRiderOrder(int buttonType, String orderId) {
        return call("changeRiderOrder", "button_type", buttonType, "order_id", orderId);
    }

    // ---------- 打印 / 轮询 ----------

    public Observable<Object> getPollPrintList() {
        return call("getPollPrintList");
    }

    /** orderIds: ids joined with commas. */
    public Observable<Object> getPrintList(String orderIds) {
        return call("getPrintList", "order_ids", orderIds);
    }

    public Observable<Object> acceptOrderSyn(List<String> orderIds) {
        // Callers pass a List here rather than a joined String; put produces the same comma form,
        // e.g. ["11","12"] becomes 11,12.
        return call("acceptOrderSyn", "order_ids", orderIds);
    }

    // ---------- 首页 ----------

    public Observable<Object> get_home_page_data() {
        return call("get_home_page_data");
    }

    /** GET path (/api/index/...) with date_type and the stored ids. */
    public Observable<Object> getHomeSaleProfileData(int dateType, String path) {
        // method is null, so put skips it and the map carries only the stored ids and date_type;
        // the path alone selects the endpoint.
        return send(RetrofitUtil.getService().getUpdateApk(path, params(null, "date_type", dateType)));
    }

    public Observable<Object> getHomeAllOrderData(int dateType) {
        return call("getHomeAllOrderData", "date_type", dateType);
    }

    public Observable<Object> getChannel() {
        return call("getChannel");
    }

    // ---------- 统计分析 ----------

    public Observable<Object> smartAnalyse() {
        return call("smartAnalyse");
    }

    public Observable<Object> sellBoard(int dateType) {
        return call("sellBoard", "date_type", dateType);
    }

    public Observable<Object> saleAnalysis(int dateType) {
        return call("saleAnalysis", "date_type", dateType);
    }

    /**
     * Same server method as the int overload, keyed by days instead of date_type.
     */
    public Observable<Object> saleAnalysis(String days) {
        return call("saleAnalysis", "days", days);
    }

    public Observable<Object> orderAnalysis(String days) {
        return call("orderAnalysis", "days", days);
    }

    public Observable<Object> saleDaily(String key) {
        return call("saleDaily", "key", key);
    }

    public Observable<Object> coupon_coupon(String days) {
        return call("coupon_coupon", "days", days);
    }

    public Observable<Object> coupon_pickticket(String days) {
        return call("coupon_pickticket", "days", days);
    }

    public Observable<Object> goodsBasicByDate(String days) {
        return call("goodsBasicByDate", "days", days);
    }

    public Observable<Object> goodsBasicByTop(String days, int type) {
        return call("goodsBasicByTop", "days", days, "type", type);
    }

    public Observable<Object> businessAnalysis(String platformId, int dateType) {
        return call("businessAnalysis", "platform_id", platformId, "date_type", dateType);
    }

    public Observable<Object> getPlatformList() {
        return call("getPlatformList");
    }

    public Observable<Object> goodsAnalysis(String platformId, String search, int dateType, int page,
                                            String sortName, String sortOrder) {
        return analysis("goodsAnalysis", platformId, search, dateType, page, sortName, sortOrder);
    }

    public Observable<Object> mallAnalysis(String search, String platformId, int dateType, int page,
                                           String sortName, String sortOrder) {
        // This method takes search before platformId, unlike its two siblings; it passes them to
        // analysis in analysis's own order, so the keys still match.
        return analysis("mallAnalysis", platformId, search, dateType, page, sortName, sortOrder);
    }

    public Observable<Object> categoryAnalysis(String platformId, String search, int dateType, int page,
                                               String sortName, String sortOrder) {
        return analysis("categoryAnalysis", platformId, search, dateType, page, sortName, sortOrder);
    }

    private Observable<Object> analysis(String method, String platformId, String search, int dateType, int page,
                                        String sortName, String sortOrder) {
        // Shared by the three analysis methods; only the method name differs between them.
        return call(method, "platform_id", platformId, "search", search, "date_type", dateType, "page", page,
                "sort_name", sortName, "sort_order", sortOrder);
    }

    public Observable<Object> getDayData(String date, String mallId) {
        // mallId is a String here; a non-null value replaces the stored mall_id, while a null one
        // leaves the stored id in place because put skips nulls.
        return call("getDayData", "date", date, "mall_id", mallId);
    }

    // ---------- 核销 / 券 ----------

    public Observable<Object> getScanHistory(int couponType, int page, int rp) {
        return call("getScanHistory", "coupon_type", couponType, "page", page, "rp", rp);
    }

    public Observable<Object> getWriterOffHistory(int page, int pageSize, String keyword, String date) {
        return call("getWriterOffHistory", "page", page, "page_size", pageSize, "keyword", keyword, "date", date);
    }

    public Observable<Object> getScanTXMData(String barcode) {
        return call("getScanTXMData", "barcode", barcode, "channel_id", store().getString("channel_id_scan"));
    }

    public Observable<Object> RollHeXiao(String cardNumber) {
        return call("RollHeXiao", "card_number", cardNumber, "channel_id", store().getString("channel_id_scan"));
    }

    // ---------- 门店 ----------

    public Observable<Object> getMallList(int page, String keyword, int pageSize) {
        return call("getMallList", "page", page, "keyword", keyword, "page_size", pageSize);
    }

    public Observable<Object> getMallInfo() {
        return call("getMallInfo");
    }

    public Observable<Object> getMallStoreList(String storeId) {
        return call("getMallStoreList", "store_id", storeId);
    }

    public Observable<Object> change(int status, String storeId, String channelId) {
        return call("change", "status", status, "store_id", storeId, "channel_id", channelId);
    }

    public Observable<Object> getMallSettingInfo() {
        return call("getMallSettingInfo");
    }

    /** key: mall_name, mobile, business_time or shop_notice of the current store. */
    public Observable<Object> editMallSetting(String key, String value) {
        return call("editMallSetting", "key", key, "value", value);
    }

    public Observable<Object> feedback(String content) {
        return call("feedback", "content", content);
    }

    // ---------- 商品 ----------

    public Observable<Object> getProductCategoryInfo() {
        return call("getProductCategoryInfo");
    }

    public Observable<Object> getProductLabelInfo() {
        return call("getProductLabelInfo");
    }

    public Observable<Object> getProductList(int showType, int page, int status, String keyword, int label,
                                             int bidId, int midId, int smallId, int mallId) {
        return call("getProductList", "show_type", showType, "page", page, "status", status, "keyword", keyword,
                "label", label, "bid_id", bidId, "mid_id", midId, "small_id", smallId, "mall_id", mallId);
    }

    public Observable<Object> editProductStockPrice(String sku, int storage, double price, int mallId) {
        return call("editProductStockPrice", "sku", sku, "storage", storage, "price", price, "mall_id", mallId);
    }

    public Observable<Object> editMultiProductStock(String sku, int storage, int mallId) {
        return call("editMultiProductStock", "sku", sku, "storage", storage, "mall_id", mallId);
    }

    public Observable<Object> productDownOrUp(int status, List<Integer> goodsIds, int mallId) {
        // goodsIds is joined, e.g. [5, 8] becomes 5,8; mallId replaces the stored mall_id.
        return call("productDownOrUp", "status", status, "goods_ids", goodsIds, "mall_id", mallId);
    }

    // ---------- 请求 ----------

    private StoreHelper store() {
        // A new helper on every read; mContext is used when set, otherwise the application
        // context.
        return new StoreHelper(mContext != null ? mContext : MyApplication.mContext);
    }

    private Observable<Object> call(String method, Object... keyValues) {
        // The standard path: build the parameter map and send it through getUrlManage.
        return send(RetrofitUtil.getService().getUrlManage(params(method, keyValues)));
    }

    /** The stored ids first, then the arguments (an argument mall_id wins); null values are left out. */
    private Map<String, Object> params(String method, Object... keyValues) {
        StoreHelper storeHelper = store();
        Map<String, Object> map = new HashMap<>();
        // A null method, as from getHomeSaleProfileData, is skipped, so the key is absent rather
        // than null.
        put(map, "method", method);
        // Stored ids go in first so that arguments with the same key overwrite them; an id that
        // the store returns as null is left out.
        put(map, "user_id", storeHelper.getInteger("user_id"));
        put(map, "user_type", storeHelper.getInteger("user_type"));
        put(map, "mall_id", storeHelper.getInteger("mall_id"));
        // Reads pairs; a trailing key without a value is ignored, e.g. ("page", 2, "rp") adds only
        // page. Each key must be a String or the cast throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(map, (String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Lists of ids are joined with commas; maps, beans and lists of beans are sent as JSON. */
    private static void put(Map<String, Object> map, String key, Object value) {
        // Nulls are never stored, so an absent argument and a null one look the same to the
        // server.
        if (value == null) {
            return;
        }
        // Collections, though not Maps, are joined only when every item is a String or Number; [3,
        // 7, 9] becomes 3,7,9.
        if (value instanceof Collection) {
            StringBuilder joined = new StringBuilder();
            for (Object item : (Collection<?>) value) {
                // One item of another type, such as a bean or a Boolean, discards the partial join
                // and the whole collection goes as a JSON array instead.
                if (!(item instanceof String || item instanceof Number)) {
                    joined = null;
                    break;
                }
                // No comma is written before the first item while the builder is still empty.
                joined.append(joined.length() == 0 ? "" : ",").append(item);
            }
            value = joined != null ? joined.toString() : RetrofitUtil.GSON.toJson(value);
        } else if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
            value = RetrofitUtil.GSON.toJson(value);
        }
        map.put(key, value);
    }

    /** data object → its JSON; data array → the whole response; no data → "{}". */
    private static Observable<Object> send(Observable<Response<Object>> request) {
        // The request and this mapping run on the IO scheduler; results and errors are delivered
        // on the Android main thread, so subscribers can update views directly.
        return request.map(new Func1<Response<Object>, Object>() {
            @Override
            public Object call(Response<Object> response) {
                // A null code counts as failure before isSuccess is consulted; the thrown
                // APIException reaches the subscriber's onError carrying the server message.
                if (response.code == null || !response.isSuccess()) {
                    throw new APIException(response.message);
                }
                // Success without data still emits a value, so onNext runs and the caller can
                // parse it as an empty object.
                if (response.data == null) {
                    return "{}";
                }
                // For an array the Response wrapper is serialized too, so callers parse the list
                // out of the serialized response rather than from a bare array.
                return RetrofitUtil.GSON.toJson(response.data instanceof List ? response : response.data);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

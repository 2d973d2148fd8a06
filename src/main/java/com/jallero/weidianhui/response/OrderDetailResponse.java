/*
 * Models one order's full detail as a tree of Serializable beans: identifiers and timestamps, int
 * status codes, fee amounts kept as Strings, delivery contact, goods lines, cancel reasons, a
 * trace log, one after-sales request and refund records. Nested static classes supply the element
 * types: GoodsBean for order lines, TraceBean for trace entries, CancelReasonBean for reasons, and
 * OrderAfsBean for the after-sales request, which has a GoodsBean of its own. Most accessors just
 * read or write their field, but getApp_id, getApp_name and OrderAfsBean's getAfs_type use fields
 * of other names. Gson's @SerializedName is used only inside OrderAfsBean.
 */
package com.jallero.weidianhui.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each nested bean implements Serializable
 * as well; the list fields whose element types are declared elsewhere, refund_data, send_reason
 * and express, rely on those elements being serializable too.
 */
public class OrderDetailResponse implements Serializable {

    /**
     * app_order_id, order_id and order_code are three independent Strings; no code here derives
     * one from another.
     */
    private String app_order_id;
    /**
     * Ints such as day_sequence and order_number read 0 when never set, which cannot be told apart
     * from a real 0.
     */
    private int day_sequence;
    private int order_number;
    /**
     * Timestamps stay as the strings received; nothing here parses them or checks their format.
     */
    private String created_at;
    private String accept_at;
    /**
     * status holds the code and status_name its text; no code keeps the two in step, so setting
     * one leaves the other as it was.
     */
    private int status;
    private String status_name;
    /**
     * Every fee from here on is a String as received, so any sum or comparison must parse it
     * first; null or non-numeric text passes through untouched.
     */
    private String total_fee;
    private String user_fee;
    private String points_fee;
    private String balance_fee;
    /**
     * bale_fee and package_fee are separate fields with separate accessors; neither is copied into
     * the other.
     */
    private String bale_fee;
    private String send_fee;
    private String mall_fee;
    private String service_fee;
    private String mall_act_fee;
    private String app_act_fee;
    private String discount_fee;
    /**
     * A String, while each line's goods_number is an int; nothing here sums the goods lines into
     * this count.
     */
    private String total_goods_number;
    private int send_type;
    /**
     * The deliver_ fields are free strings; nothing here checks the mobile's format or whether any
     * of them is empty.
     */
    private String deliver_name;
    private String deliver_mobile;
    private String deliver_address;
    private String remark;
    /**
     * Elements are the outer GoodsBean, not OrderAfsBean.GoodsBean, which only the after-sales
     * request uses.
     */
    private List<GoodsBean> goods;

    /**
     * Logo fields hold strings as received; nothing here loads or checks them.
     */
    private String app_logo;
    private int apply;
    private String send_logo;
    private List<CancelReasonBean> cancel_reason;

    private List<TraceBean> trace;//订单追踪记录
    private String cause_message;

    /**
     * With a wildcard list every element comes back as Object, so readers must check the type
     * before casting.
     */
    private List<?> express;
    private String order_id;
    private String order_code;

    /**
     * 申请售后数据
     */
    private OrderAfsBean order_afs;

    /**
     * The element type is shared with OrderListResponse, so a change to RefundDataBean changes
     * what this detail holds too.
     */
    private List<OrderListResponse.ListBean.RefundDataBean> refund_data;//订单对应售后

    /**
     * is_edit, hang_up, invoice and the other int flags start at 0 and accept any int; nothing
     * here limits them to 0 or 1.
     */
    private int is_edit;

    /**
     * 配送状态
     */
    private int transport_status;

    public String getSend_index() {
        return send_index;
    }

    public void setSend_index(String send_index) {
        this.send_index = send_index;
    }

    /**
     * Declared below its accessors; where a field sits in the class has no effect on access or on
     * name-based binding, and it reads null until setSend_index runs.
     */
    private String send_index;

    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


    /**
     * The setter for this list sits further down, after package_fee.
     */
    public List<OrderListResponse.ListBean.SendReasonBean> getSend_reason() {
        return send_reason;
    }

    /*配送取消原因*/
    private List<OrderListResponse.ListBean.SendReasonBean> send_reason;

    public String getPackage_fee() {
        return package_fee;
    }

    public void setPackage_fee(String package_fee) {
        this.package_fee = package_fee;
    }

    /**
     * 封装费
     */
    private String package_fee;


    public void setSend_reason(List<OrderListResponse.ListBean.SendReasonBean> send_reason) {
        this.send_reason = send_reason;
    }


    public List<Integer> getButton_list() {
        return button_list;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getButton_list; null is stored as is.
     */
    public void setButton_list(List<Integer> button_list) {
        this.button_list = button_list;
    }

    private List<Integer> button_list;

    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    private String platform_name;


    public int getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(int is_edit) {
        this.is_edit = is_edit;
    }

    public int getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(int transport_status) {
        this.transport_status = transport_status;
    }

    public List<OrderListResponse.ListBean.RefundDataBean> getRefund_data() {
        return refund_data;
    }

    public void setRefund_data(List<OrderListResponse.ListBean.RefundDataBean> refund_data) {
        this.refund_data = refund_data;
    }

    /**
     * invoice
     */
    private int invoice;

    /**
     * invoice_title
     */
    private String invoice_title;

    /**
     * taxer_id
     */
    private String taxer_id;


    /**
     * Read and written only through getApp_id and setApp_id; Gson binds by field name unless told
     * otherwise, so its JSON key would be channel, not app_id.
     */
    private String channel;//app类型
    private String channel_name;//app名称
    private int mall_id;//店铺id
    private String mall_name;//店铺名称
    private String mall_code;//店铺code

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    /**
     * 平台类型
     */
    private int client;

    /**
     * invoice is an int while invoice_title and taxer_id are Strings; nothing here requires a
     * title when invoice is non-zero.
     */
    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getTaxer_id() {
        return taxer_id;
    }

    public void setTaxer_id(String taxer_id) {
        this.taxer_id = taxer_id;
    }


    /**
     * Returns channel under the name app id; there is no separate app_id field.
     */
    public String getApp_id() {
        return channel;
    }

    public void setApp_id(String channel) {
        this.channel = channel;
    }

    /**
     * Returns channel_name; no app_name field exists.
     */
    public String getApp_name() {
        return channel_name;
    }

    public void setApp_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApp_order_id() {
        return app_order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setApp_order_id(String app_order_id) {
        this.app_order_id = app_order_id;
    }

    public int getDay_sequence() {
        return day_sequence;
    }

    public void setDay_sequence(int day_sequence) {
        this.day_sequence = day_sequence;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAccept_at() {
        return accept_at;
    }

    public void setAccept_at(String accept_at) {
        this.accept_at = accept_at;
    }

    /**
     * Its field is declared below, after the accessors.
     */
    public String getComplete_at() {
        return complete_at;
    }

    public void setComplete_at(String complete_at) {
        this.complete_at = complete_at;
    }

    private String complete_at;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    /**
     * hang_up is declared just below; it starts at 0 and takes any int.
     */
    public int getHang_up() {
        return hang_up;
    }

    public void setHang_up(int hang_up) {
        this.hang_up = hang_up;
    }

    private int hang_up;


    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public void setUser_fee(String user_fee) {
        this.user_fee = user_fee;
    }

    public String getPoints_fee() {
        return points_fee;
    }

    public void setPoints_fee(String points_fee) {
        this.points_fee = points_fee;
    }

    public String getBalance_fee() {
        return balance_fee;
    }

    public void setBalance_fee(String balance_fee) {
        this.balance_fee = balance_fee;
    }

    public String getBale_fee() {
        return bale_fee;
    }

    public void setBale_fee(String bale_fee) {
        this.bale_fee = bale_fee;
    }

    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    public String getMall_fee() {
        return mall_fee;
    }

    public void setMall_fee(String mall_fee) {
        this.mall_fee = mall_fee;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getMall_act_fee() {
        return mall_act_fee;
    }

    public void setMall_act_fee(String mall_act_fee) {
        this.mall_act_fee = mall_act_fee;
    }

    public String getApp_act_fee() {
        return app_act_fee;
    }

    public void setApp_act_fee(String app_act_fee) {
        this.app_act_fee = app_act_fee;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getTotal_goods_number() {
        return total_goods_number;
    }

    public void setTotal_goods_number(String total_goods_number) {
        this.total_goods_number = total_goods_number;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public void setDeliver_name(String deliver_name) {
        this.deliver_name = deliver_name;
    }

    public String getDeliver_mobile() {
        return deliver_mobile;
    }

    public void setDeliver_mobile(String deliver_mobile) {
        this.deliver_mobile = deliver_mobile;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public void setDeliver_address(String deliver_address) {
        this.deliver_address = deliver_address;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public String getMall_name() {
        return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public String getMall_code() {
        return mall_code;
    }

    public void setMall_code(String mall_code) {
        this.mall_code = mall_code;
    }

    /**
     * send_time is declared further down, near getExpress.
     */
    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public String getSend_logo() {
        return send_logo;
    }

    public void setSend_logo(String send_logo) {
        this.send_logo = send_logo;
    }

    public List<CancelReasonBean> getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(List<CancelReasonBean> cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through it changes this order;
     * null when never set.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Returns the stored trace list itself, or null when never set.
     */
    public List<TraceBean> getTrace() {
        return trace;
    }

    public void setTrace(List<TraceBean> trace) {
        this.trace = trace;
    }

    public String getCause_message() {
        return cause_message;
    }

    public void setCause_message(String cause_message) {
        this.cause_message = cause_message;
    }

    private String send_time;

    public List<?> getExpress() {
        return express;
    }

    public void setExpress(List<?> express) {
        this.express = express;
    }

    /**
     * Null until setOrder_afs runs or the object is filled from data that holds it.
     */
    public OrderAfsBean getOrder_afs() {
        return order_afs;
    }

    public void setOrder_afs(OrderAfsBean order_afs) {
        this.order_afs = order_afs;
    }

    public static class OrderAfsBean implements Serializable {
        @SerializedName(value = "order_id")
        private int order_idX;
        @SerializedName(value = "send_fee")
        private double send_feeX;
        /**
         * No annotation, so a_send_fee binds to the key of the same name, apart from the send_fee
         * key mapped to send_feeX.
         */
        private double a_send_fee;
        @SerializedName(value = "user_fee")
        private double user_feeX;

        /**
         * Exposed as getAfs_type and setAfs_type, while name-based binding still uses the key
         * after_type.
         */
        private int after_type;
        private int afs_status;
        private String content;
        private String afs_id;
        private String reject_reason;
        private String refund_time;
        private int apply_deal;
        /**
         * Image strings in list order; null until set, and duplicates are kept.
         */
        private List<String> images;
        /**
         * GoodsBean here resolves to the nested OrderAfsBean.GoodsBean, the innermost type of that
         * name, so elements carry name, price and number, not the outer line fields.
         */
        @SerializedName(value = "goods")
        private List<GoodsBean> goodsX;


        /**
         * Code calls getUser_feeX while the JSON key stays user_fee.
         */
        public double getUser_feeX() {
            return user_feeX;
        }

        public void setUser_feeX(double user_feeX) {
            this.user_feeX = user_feeX;
        }

        public double getA_send_fee() {
            return a_send_fee;
        }

        public void setA_send_fee(double a_send_fee) {
            this.a_send_fee = a_send_fee;
        }

        public double getSend_feeX() {
            return send_feeX;
        }

        public void setSend_feeX(double send_feeX) {
            this.send_feeX = send_feeX;
        }

        public int getAfs_type() {
            return after_type;
        }

        public void setAfs_type(int afs_type) {
            this.after_type = afs_type;
        }

        public int getAfs_status() {
            return afs_status;
        }

        public void setAfs_status(int afs_status) {
            this.afs_status = afs_status;
        }

        /**
         * An int, unlike the outer order's String getOrder_id.
         */
        public int getOrder_idX() {
            return order_idX;
        }

        public void setOrder_idX(int order_idX) {
            this.order_idX = order_idX;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAfs_id() {
            return afs_id;
        }

        public void setAfs_id(String afs_id) {
            this.afs_id = afs_id;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public int getApply_deal() {
            return apply_deal;
        }

        public void setApply_deal(int apply_deal) {
            this.apply_deal = apply_deal;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<GoodsBean> getGoodsX() {
            return goodsX;
        }

        public void setGoodsX(List<GoodsBean> goodsX) {
            this.goodsX = goodsX;
        }

        /**
         * A goods line within the after-sales request; all values start at 0 or null, and nothing
         * here computes price times number or relates dis_price to cash_price.
         */
        public static class GoodsBean implements Serializable {

            private String name;
            /**
             * Prices are binary doubles, so sums drift: 0.1 + 0.2 gives 0.30000000000000004, and
             * shown amounts need rounding.
             */
            private double price;
            private int number;
            private double dis_price;
            private double cash_price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getDis_price() {
                return dis_price;
            }

            public void setDis_price(double dis_price) {
                this.dis_price = dis_price;
            }

            public double getCash_price() {
                return cash_price;
            }

            public void setCash_price(double cash_price) {
                this.cash_price = cash_price;
            }
        }
    }

    /**
     * A reason choice with id and name both Strings; nothing checks that ids are unique across the
     * list.
     */
    public static class CancelReasonBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One trace entry giving when, by whom and what; created_at stays unparsed, and nothing here
     * sorts entries by time.
     */
    public static class TraceBean implements Serializable {

        private String created_at;
        private String creator;
        private String content;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One order line with two parallel sets of item fields: the e_-prefixed ones, all Strings even
     * for number and price, and the plain ones, where goods_number is an int. No code here copies,
     * checks or compares one set against the other. changeProSku, refundMumber and editNumber are
     * camelCase, so name-based binding expects keys spelled exactly that way.
     */
    public static class GoodsBean implements Serializable {

        private String e_sku;
        private String e_goods_name;
        private String e_upc;
        private String e_goods_spec;
        /**
         * A String, unlike the int goods_number of the plain set; a value such as "3" must be
         * parsed before arithmetic.
         */
        private String e_goods_number;
        private String e_goods_price;
        private String e_goods_image;
        private String e_total_price;


        /**
         * Null until setChangeProSku runs; nothing in this class reads it.
         */
        private String changeProSku;
        /**
         * 可以退款的数量
         */

        private int refundMumber = 0;

        public String getE_sku() {
            return e_sku;
        }

        public void setE_sku(String e_sku) {
            this.e_sku = e_sku;
        }

        public String getE_goods_name() {
            return e_goods_name;
        }

        public void setE_goods_name(String e_goods_name) {
            this.e_goods_name = e_goods_name;
        }

        public String getE_upc() {
            return e_upc;
        }

        public void setE_upc(String e_upc) {
            this.e_upc = e_upc;
        }

        public String getE_goods_spec() {
            return e_goods_spec;
        }

        public void setE_goods_spec(String e_goods_spec) {
            this.e_goods_spec = e_goods_spec;
        }

        public String getE_goods_number() {
            return e_goods_number;
        }

        public void setE_goods_number(String e_goods_number) {
            this.e_goods_number = e_goods_number;
        }

        public String getE_goods_price() {
            return e_goods_price;
        }

        public void setE_goods_price(String e_goods_price) {
            this.e_goods_price = e_goods_price;
        }

        public String getE_goods_image() {
            return e_goods_image;
        }

        public void setE_goods_image(String e_goods_image) {
            this.e_goods_image = e_goods_image;
        }

        public String getE_total_price() {
            return e_total_price;
        }

        public void setE_total_price(String e_total_price) {
            this.e_total_price = e_total_price;
        }

        public String getChangeProSku() {
            return changeProSku;
        }

        public void setChangeProSku(String changeProSku) {
            this.changeProSku = changeProSku;
        }

        /**
         * Starts at 0 from its initializer; when Gson builds this class it uses the implicit
         * no-argument constructor, so a missing key leaves that 0 in place.
         */
        public int getRefundMumber() {
            return refundMumber;
        }

        public void setRefundMumber(int refundMumber) {
            this.refundMumber = refundMumber;
        }

        public int getGoods_from() {
            return goods_from;
        }

        public void setGoods_from(int goods_from) {
            this.goods_from = goods_from;
        }

        public int getEditNumber() {
            return editNumber;
        }

        public void setEditNumber(int editNumber) {
            this.editNumber = editNumber;
        }


        /**
         * goods_from is an int code that starts at 0.
         */
        private int goods_from;
        /**
         * Starts at -1, below any count of 0 or more, so until setEditNumber runs it stays
         * distinct from an edited quantity of 0; a missing key keeps -1 the same way refundMumber
         * keeps 0.
         */
        private int editNumber = -1;//是否编辑配送数量

        /**
         * sku, upc and the goods_ fields mirror e_sku, e_upc and the e_goods_ fields by name but
         * are stored and set apart.
         */
        private String sku;

        private String upc;
        private String goods_name;
        private int goods_number;
        private String goods_price;
        /**
         * total_price is not computed: with goods_price "2.50" and goods_number 3 it keeps
         * whatever was set, not "7.50".
         */
        private String total_price;
        private String goods_spec;
        private String goods_image;

        public String getUpc() {
            return upc;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}

/*
 * Describes one cancelled order with its goods: identifiers, status text, payment flag, time and
 * type, store name, user fee and goods count. The outer class and GoodsBean both implement
 * Serializable, so the whole object, goods list included, can go through Java serialization,
 * provided the list's own class is serializable too.
 */
package com.jallero.weidianhui.response;

import java.io.Serializable;
import java.util.List;

public class OrderCancelDetailResponse implements Serializable {
    private String order_id;
    private String order_code;
    private String status_name;
    /**
     * is_payed is an int flag rather than a boolean; this class does not define its values, and it
     * reads 0 when unset.
     */
    private int is_payed;
    private String payed_at;
    private String pay_type;
    private String mall_name;
    private String user_fee;
    /**
     * The goods count is a String while each GoodsBean's quantity is an int, so totals computed
     * from the list need converting before comparing.
     */
    private String total_goods_number;
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getStatus_name() {
        return status_name;
    }

    public int getIs_payed() {
        return is_payed;
    }

    public String getPayed_at() {
        return payed_at;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getMall_name() {
        return mall_name;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public String getTotal_goods_number() {
        return total_goods_number;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean implements Serializable {
        private String goods_name;
        private String upc;
        private String goods_spec;
        private String goods_price;
        private int goods_number;
        private String goods_image;

        public String getGoods_name() {
            return goods_name;
        }

        public String getUpc() {
            return upc;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}

/*
 * Wraps an int status code and a message around a list of ranking rows, each row holding names,
 * counts and money figures. One row can carry store, category and goods names together, and any
 * field left unset stays null for strings or 0 for ints. Money, price and efficiency values are
 * strings, counts are ints, and no field is computed from another.
 */
package com.jallero.weidianhui.response;

import java.util.List;

/**
 * 分门店   total_orders订单总数，valid_orders有效订单数 total_sales总销售额，package_sales套餐销售额
 * efficiency销售效率，total_number总餐品份数，total_money总餐品金额，expect_sales预期销售额，total_sales总销售额
 */

public class StoreRevenueRankingsResponse {

    /**
     * The code and the message sit beside data, but nothing in this class ties a given code to
     * whether data is present.
     */
    private int code;
    private String message;
    /**
     * This stays null until setData runs, so an empty list and a missing list are distinct states
     * for callers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested row type that is separate from the DataBean in ScanHistoryResponse despite
     * the same simple name, so an import or reference must name the right outer class.
     */
    public static class DataBean {

        private String category_name;
        private String goods_name;
        private int total_number;
        private String total_money;
        /**
         * Both expect_sales and total_sales are strings, so no gap between expected and actual
         * sales is worked out here.
         */
        private String expect_sales;
        /**
         * The efficiency and avg_price values are strings supplied as they are; for example,
         * avg_price is not derived from total_sales divided by valid_orders in this class.
         */
        private String efficiency;
        private String avg_price;
        /**
         * These are two independent ints, and nothing checks that valid_orders stays at or below
         * total_orders.
         */
        private int total_orders;
        private int valid_orders;
        private String total_sales;
        private String package_sales;
        private String mall_name;


        public String getMall_name() {
            return mall_name;
        }

        public void setMall_name(String mall_name) {
            this.mall_name = mall_name;
        }

        public String getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(String total_sales) {
            this.total_sales = total_sales;
        }

        public String getPackage_sales() {
            return package_sales;
        }

        public void setPackage_sales(String package_sales) {
            this.package_sales = package_sales;
        }

        public String getExpect_sales() {
            return expect_sales;
        }

        public void setExpect_sales(String expect_sales) {
            this.expect_sales = expect_sales;
        }

        public int getValid_orders() {
            return valid_orders;
        }

        public void setValid_orders(int valid_orders) {
            this.valid_orders = valid_orders;
        }

        public int getTotal_orders() {
            return total_orders;
        }

        public void setTotal_orders(int total_orders) {
            this.total_orders = total_orders;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getEfficiency() {
            return efficiency;
        }

        public void setEfficiency(String efficiency) {
            this.efficiency = efficiency;
        }
    }
}

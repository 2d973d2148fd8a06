/*
 * Carries a total count and a list of scan records, each record a flat set of strings and ints
 * with plain getters and setters. The top-level count is set separately from the list, so nothing
 * here keeps it equal to data.size(). No field is validated or derived from another.
 */
package com.jallero.weidianhui.response;

import java.util.List;

/**
 * 扫码历史
 */
public class ScanHistoryResponse {

    private int count;
    /**
     * This stays null until setData is called, so callers that loop over getData() must check for
     * null first.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested type for one scan entry, with no link back to the outer object that holds
     * it.
     */
    public static class DataBean {

        private String createTime;
        private String mobile;
        private String userName;
        /**
         * Both code amounts are strings, so nothing here checks the used amount against the full
         * amount.
         */
        private String code_amount;
        private String code_use_amount;
        /**
         * Codes and counts are ints that read 0 when unset, so a missing value looks the same as
         * an explicit 0.
         */
        private int code_type;
        private int goods_num;
        private String goods_name;
        private String sale_price;
        private String barcode;
        private String barcode_name;

        /**
         * Accessors for the goods fields come first and are grouped as getters then setters,
         * unlike the rest of the class; this order has no effect on behaviour.
         */
        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCode_type() {
            return code_type;
        }

        public void setCode_type(int code_type) {
            this.code_type = code_type;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCode_amount() {
            return code_amount;
        }

        public void setCode_amount(String code_amount) {
            this.code_amount = code_amount;
        }

        public String getCode_use_amount() {
            return code_use_amount;
        }

        public void setCode_use_amount(String code_use_amount) {
            this.code_use_amount = code_use_amount;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBarcode_name() {
            return barcode_name;
        }

        public void setBarcode_name(String barcode_name) {
            this.barcode_name = barcode_name;
        }
    }
}

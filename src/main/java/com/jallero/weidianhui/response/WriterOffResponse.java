/*
 * Holds an accumulated discount, a record count and a list of per-record entries. Unlike the other
 * response classes here, it stores money as double and leaves its fields package-private, so
 * classes in the same package can read and write them without the accessors.
 */
package com.jallero.weidianhui.response;

import java.util.List;

/**
 * total_discount	double	累计优惠金额，单位元
 * count	int	累计核销张数
 * list	JSON数组	核销列表
 */

public class WriterOffResponse {
    int count;
    /**
     * Stored as a double, so sums can carry binary rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double total_discount;
    /**
     * The count and total_discount are set independently of this list, so they need not match its
     * size or its sum of discounts.
     */
    List<WriterOffData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(double total_discount) {
        this.total_discount = total_discount;
    }

    public List<WriterOffData> getList() {
        return list;
    }

    public void setList(List<WriterOffData> list) {
        this.list = list;
    }


    /**
     * A static nested entry type in which code is a long, so values beyond the int range fit. The
     * used_time value is kept as an unparsed string.
     */
    public static class WriterOffData {

        long code;
        double discount;
        String coupon_name;
        String used_time;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getUsed_time() {
            return used_time;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }
    }
}

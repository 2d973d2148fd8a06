/*
 * Describes one card as plain properties: its number, name, validity window, money limits, usage
 * text, product name and a type code. It implements Serializable, and every field is a String or
 * an int, both of which serialize with standard Java serialization.
 */
package com.jallero.weidianhui.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and forms serialized before the change then fail to read
 * back.
 */
public class VerifyOkResponse implements Serializable {

    private String card_number;
    private String card_name;
    /**
     * The start and end times are strings, so no date parsing happens here and nothing checks that
     * the start comes before the end.
     */
    private String card_start_time;
    private String card_end_time;
    /**
     * The values limit_money, quota_money and total_money are separate strings, and none is
     * derived from or checked against another.
     */
    private String limit_money;
    private String quota_money;
    private String total_money;
    private String use_des;
    private String product_name;
    /**
     * This is the only numeric field, and it reads 0 when never set.
     */
    private int card_type_code;

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_start_time() {
        return card_start_time;
    }

    public void setCard_start_time(String card_start_time) {
        this.card_start_time = card_start_time;
    }

    public String getCard_end_time() {
        return card_end_time;
    }

    public void setCard_end_time(String card_end_time) {
        this.card_end_time = card_end_time;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getQuota_money() {
        return quota_money;
    }

    public void setQuota_money(String quota_money) {
        this.quota_money = quota_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getUse_des() {
        return use_des;
    }

    public void setUse_des(String use_des) {
        this.use_des = use_des;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getCard_type_code() {
        return card_type_code;
    }

    public void setCard_type_code(int card_type_code) {
        this.card_type_code = card_type_code;
    }
}

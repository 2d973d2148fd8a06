/*
 * Holds five store setting strings, name, mobile, code, notice and business time, each behind a
 * plain getter and setter with no checks.
 */
package com.jallero.weidianhui.response;

public class MallSettingResponse {

    /**
     * All five start null, and no field is derived from another; the setters store null or empty
     * values unchanged, so readers must handle both.
     */
    private String mall_name;
    private String mobile;
    private String mall_code;
    private String shop_notice;
    private String business_time;

    public String getMall_name() {
        return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMall_code() {
        return mall_code;
    }

    public void setMall_code(String mall_code) {
        this.mall_code = mall_code;
    }

    public String getShop_notice() {
        return shop_notice;
    }

    public void setShop_notice(String shop_notice) {
        this.shop_notice = shop_notice;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }
}

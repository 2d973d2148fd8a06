/*
 * Holds six data values, each a string, with one getter and one setter per field and no
 * processing.
 */
package com.jallero.weidianhui.response;

/**
 * 每日智能分析   t_data每日浏览人数，y_data每日成交笔数,s_data每日成交总金额,t_s_data每日新增餐品数量
 * 每周分析   m_data, t_m_data
 */

public class SmartAnalyseResponse {
    /**
     * Each value is an opaque string that stays null until set. Whatever series or number format
     * it encodes must be parsed by the caller, and setting one value never changes another.
     */
    private String t_data;
    private String y_data;
    private String s_data;
    private String t_s_data;
    private String m_data;
    private String t_m_data;

    public String getT_data() {
        return t_data;
    }

    public void setT_data(String t_data) {
        this.t_data = t_data;
    }

    public String getY_data() {
        return y_data;
    }

    public void setY_data(String y_data) {
        this.y_data = y_data;
    }

    public String getS_data() {
        return s_data;
    }

    public void setS_data(String s_data) {
        this.s_data = s_data;
    }

    public String getT_s_data() {
        return t_s_data;
    }

    public void setT_s_data(String t_s_data) {
        this.t_s_data = t_s_data;
    }

    public String getM_data() {
        return m_data;
    }

    public void setM_data(String m_data) {
        this.m_data = m_data;
    }

    public String getT_m_data() {
        return t_m_data;
    }

    public void setT_m_data(String t_m_data) {
        this.t_m_data = t_m_data;
    }
}

/*
 * Groups four sales figures as plain properties; only the order count is numeric, and the other
 * three are strings.
 */
package com.jallero.weidianhui.response;

/**
 *sell board
 */

public class SellBoardResponse {
    /**
     * Turnover, income and unit price are strings, so nothing here recomputes unit price from
     * turnover and valid_orders. No division by a zero order count can happen in this class.
     */
    private String total_turnover;
    private String expected_income;
    private int valid_orders;
    private String unit_price;

    public String getTotal_turnover() {
        return total_turnover;
    }

    public void setTotal_turnover(String total_turnover) {
        this.total_turnover = total_turnover;
    }

    public String getExpected_income() {
        return expected_income;
    }

    public void setExpected_income(String expected_income) {
        this.expected_income = expected_income;
    }

    public int getValid_orders() {
        return valid_orders;
    }

    public void setValid_orders(int valid_orders) {
        this.valid_orders = valid_orders;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }
}

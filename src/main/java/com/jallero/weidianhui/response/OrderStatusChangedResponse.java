/*
 * Carries one order status change: a bill number plus two int codes, bill_status and
 * order_receive; an unset code reads 0, so a missing value looks like a real 0.
 */
package com.jallero.weidianhui.response;

public class OrderStatusChangedResponse {

    private String bill_no;
    private int bill_status;
    private int order_receive;

    public int getOrder_receive() {
        return order_receive;
    }

    public void setOrder_receive(int order_receive) {
        this.order_receive = order_receive;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public int getBill_status() {
        return bill_status;
    }

    public void setBill_status(int bill_status) {
        this.bill_status = bill_status;
    }
}

/*
 * Holds two int counts, getNum and useNum, and a paytotal list of title and portion string pairs.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class THRollInfoResponse {
    private int getNum;
    private int useNum;
    private List<PaytotalBean> paytotal;

    /**
     * getGetNum reads the field getNum, the doubled word coming from that field name; both counts
     * are 0 when absent.
     */
    public int getGetNum() {
        return getNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public List<PaytotalBean> getPaytotal() {
        return paytotal;
    }

    public static class PaytotalBean {
        private String title;
        private String portion;

        public String getTitle() {
            return title;
        }

        public String getPortion() {
            return portion;
        }
    }
}

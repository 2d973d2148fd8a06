/*
 * Holds a count next to a list of rider orders, each with store and delivery details, a send fee
 * and a button status and name. Every field has only a getter, so nothing here changes the values
 * once filled.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class RiderOrderListResponse {
    /**
     * count is its own int, not taken from list.size(), so the two can differ; it stays 0 when the
     * value is absent.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private int day_sequence;
        private String app_logo;
        private String status_name;
        private String send_time;
        private String mall_name;
        private String mall_address;
        private String deliver_name;
        private String deliver_mobile;
        private String deliver_address;
        /**
         * send_fee is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String send_fee;
        /**
         * button_status is an int paired with button_name; both pass on as received, and a missing
         * button_status reads as 0.
         */
        private int button_status;
        private String button_name;

        public String getOrder_id() {
            return order_id;
        }

        public int getDay_sequence() {
            return day_sequence;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getMall_name() {
            return mall_name;
        }

        public String getMall_address() {
            return mall_address;
        }

        public String getDeliver_name() {
            return deliver_name;
        }

        public String getDeliver_mobile() {
            return deliver_mobile;
        }

        public String getDeliver_address() {
            return deliver_address;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public int getButton_status() {
            return button_status;
        }

        public String getButton_name() {
            return button_name;
        }
    }
}

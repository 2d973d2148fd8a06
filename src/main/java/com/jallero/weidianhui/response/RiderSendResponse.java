/*
 * Holds a list of riders, each with an int id, name, mobile, an order_num count and an is_on_store
 * int, all exposed through getters only.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class RiderSendResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int rider_id;
        private String rider_name;
        private String rider_mobile;
        private int order_num;
        /**
         * is_on_store is an int, not a boolean, and is 0 when absent.
         */
        private int is_on_store;

        public int getRider_id() {
            return rider_id;
        }

        public String getRider_name() {
            return rider_name;
        }

        public String getRider_mobile() {
            return rider_mobile;
        }

        public int getOrder_num() {
            return order_num;
        }

        public int getIs_on_store() {
            return is_on_store;
        }
    }
}

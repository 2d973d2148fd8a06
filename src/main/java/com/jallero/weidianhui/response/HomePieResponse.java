/*
 * Carries two series, sales and orders, each a list of named slices with a value.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class HomePieResponse {
    private List<SalesBean> sales;
    private List<OrdersBean> orders;

    public List<SalesBean> getSales() {
        return sales;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class SalesBean {
        private String name;
        /**
         * Sales values are strings while order values are ints, so the two series need different
         * handling before shares can be computed.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class OrdersBean {
        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}

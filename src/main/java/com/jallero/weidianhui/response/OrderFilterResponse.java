/*
 * Supplies four filter groups (time, platform, order type, send type), each a list of id-name
 * items. ItemBean extends OrderFilterAdapter.ItemSelect and reports its id and name through
 * getCategoryId and getCategoryName, so all four groups share one item type built on that
 * adapter's base class.
 */
package com.jallero.weidianhui.response;

import com.jallero.weidianhui.product.adapter.OrderFilterAdapter;

import java.util.List;

public class OrderFilterResponse {
    private List<ItemBean> time_type;
    private List<ItemBean> platform_data;
    private List<ItemBean> order_type;
    private List<ItemBean> send_type;

    public List<ItemBean> getTime_type() {
        return time_type;
    }

    public List<ItemBean> getPlatform_data() {
        return platform_data;
    }

    public List<ItemBean> getOrder_type() {
        return order_type;
    }

    public List<ItemBean> getSend_type() {
        return send_type;
    }

    public static class ItemBean extends OrderFilterAdapter.ItemSelect {
        private String id;
        private String name;

        @Override
        public String getCategoryId() {
            return id;
        }

        @Override
        public String getCategoryName() {
            return name;
        }
    }
}

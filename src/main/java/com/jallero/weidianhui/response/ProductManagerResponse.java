/*
 * Pages a product list: a total plus items, each with ids, codes, name, image, a double price,
 * saleable count, int status, three type strings and a selection flag. Items are Serializable, and
 * selected is their only mutable field, set through its setter, so a list can track which items
 * are picked without changing any other field.
 */
package com.jallero.weidianhui.response;

import java.io.Serializable;
import java.util.List;

public class ProductManagerResponse {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int goods_id;
        private int mall_id;
        private String sku;
        private String upc;
        private String goods_name;
        private String image;
        /**
         * A double, so values such as 0.1 + 0.2 do not sum exactly; round before showing totals.
         */
        private double price;
        private int enable_number;
        private int status;
        private String status_type;
        private String stock_type;
        private String price_type;
        /**
         * Starts false; serialized copies carry the value at the time they were written and do not
         * follow later toggles.
         */
        private boolean selected;

        public int getGoods_id() {
            return goods_id;
        }

        public int getMall_id() {
            return mall_id;
        }

        public String getSku() {
            return sku;
        }

        public String getUpc() {
            return upc;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getEnable_number() {
            return enable_number;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_type() {
            return status_type;
        }

        public String getStock_type() {
            return stock_type;
        }

        public String getPrice_type() {
            return price_type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

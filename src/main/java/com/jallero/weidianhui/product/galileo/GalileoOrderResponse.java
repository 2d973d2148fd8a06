/*
 * Gson shape of the activity order list response: a data array of orders, each with an id, a
 * status, an enable flag and its goods. Gson fills the fields by reflection from matching JSON
 * keys, so the field names must stay identical to the server's snake_case keys. Only getters are
 * provided.
 */
package com.jallero.weidianhui.product.galileo;

import java.io.Serializable;
import java.util.List;

public class GalileoOrderResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String status;
        /**
         * A key absent from the JSON leaves enable at 0 and leaves order_id, status or goods null.
         */
        private int enable;
        private List<GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus() {
            return status;
        }

        public int getEnable() {
            return enable;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Serializable so that a list of goods can travel as an Intent extra, as JDOrderActivity
         * sends it to SelectTimeActivity.
         */
        public static class GoodsBean implements Serializable {
            private String goods_name;
            private String upc;
            /**
             * The price is kept as the server's text, so no float rounding happens here.
             */
            private String goods_price;
            private int goods_number;
            private String goods_image;

            public String getGoods_name() {
                return goods_name;
            }

            public String getUpc() {
                return upc;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public String getGoods_image() {
                return goods_image;
            }
        }
    }
}

/*
 * Holds a list of refund line items, each with sku, name, image, a price string, a number and an
 * editNumber; editNumber is the only field with a setter, so screens can change it while number
 * keeps the value received.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class RefundDataResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sku;
        private String name;
        private String img;
        private int number;
        private String price;
        /**
         * editNumber is separate from number and starts at 0 until set.
         */
        private int editNumber;

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public int getEditNumber() {
            return editNumber;
        }

        public void setEditNumber(int editNumber) {
            this.editNumber = editNumber;
        }
    }
}

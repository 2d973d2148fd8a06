/*
 * Describes one size option of a spec: post id, name, price string and saleable amount, plus two
 * public flags.
 */
package com.jallero.weidianhui.response;

public class ProductDetailResponse {

    public static class SpecBean {

        public static class SizeBean {
            private int postID;
            private String sizeName;
            private String salePrice;
            private int enableSaleAmount;
            /**
             * isChecked and isSelected are public mutable fields, unlike the private ones, so any
             * caller can toggle them without a setter; both start false.
             */
            public boolean isChecked;
            public boolean isSelected;

            public int getPostID() {
                return postID;
            }

            public String getSizeName() {
                return sizeName;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public int getEnableSaleAmount() {
                return enableSaleAmount;
            }
        }
    }
}

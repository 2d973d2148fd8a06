/*
 * Models one page of a product list: three counts and a list of DataBean rows, one per product,
 * each with ids, name, image link, price, spec and sale figures. Counts and rows are set
 * separately, so nothing here ties count to the size of data or to on_count plus under_count.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class ProductListResponse {

    private int count;
    private int on_count;
    private int under_count;
    /**
     * Null until setData runs; there is no empty-list default, so check for null before iterating.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The only constructor, so creating an instance needs a count; on_count, under_count and data
     * start at 0, 0 and null.
     */
    public ProductListResponse(int count) {
        this.count = count;
    }

    public int getOn_count() {
        return on_count;
    }

    public void setOn_count(int on_count) {
        this.on_count = on_count;
    }

    public int getUnder_count() {
        return under_count;
    }

    public void setUnder_count(int under_count) {
        this.under_count = under_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * salePrice is text while saletotal and enableSaleAmount are ints, and forsale is an int code
     * rather than a boolean; every field starts at 0 or null.
     */
    public static class DataBean {

        private int forsale;
        /**
         * postID and mainPostID are separate ints; no code here links a row to its main row.
         */
        private int postID;
        private int mainPostID;
        private String goodsName;
        private String img_link;
        private String salePrice;
        private int saletotal;
        private String spec;
        private int enableSaleAmount;

        public int getForsale() {
            return forsale;
        }

        public void setForsale(int forsale) {
            this.forsale = forsale;
        }
        public int getPostID() {
            return postID;
        }

        public void setPostID(int postID) {
            this.postID = postID;
        }

        public int getMainPostID() {
            return mainPostID;
        }

        public void setMainPostID(int mainPostID) {
            this.mainPostID = mainPostID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg_link() {
            return img_link;
        }

        public void setImg_link(String img_link) {
            this.img_link = img_link;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(int saletotal) {
            this.saletotal = saletotal;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getEnableSaleAmount() {
            return enableSaleAmount;
        }

        public void setEnableSaleAmount(int enableSaleAmount) {
            this.enableSaleAmount = enableSaleAmount;
        }
    }
}

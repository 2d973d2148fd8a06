/*
 * Holds a list of top-selling goods entries, each with an int postID plus its name, spec, image
 * link, sales total and sales money as text.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class GoodsGoodsResponse {
    /**
     * Null until set; callers must treat an empty list and a missing one as different cases.
     */
    private List<SalesTopBean> sales_top;

    public List<SalesTopBean> getSales_top() {
        return sales_top;
    }

    public void setSales_top(List<SalesTopBean> sales_top) {
        this.sales_top = sales_top;
    }

    public static class SalesTopBean {
        /**
         * salemoney and saletotal are Strings, so sorting them as text would put "9" after "10";
         * parse them before ranking or summing.
         */
        private String salemoney;
        private String goods_spec;
        /**
         * The only numeric field in the entry; it reads as 0 when never set.
         */
        private int postID;
        private String goodsName;
        private String img_link;
        private String saletotal;

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public int getPostID() {
            return postID;
        }

        public void setPostID(int postID) {
            this.postID = postID;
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

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getSalemoney() {
            return salemoney;
        }

        public void setSalemoney(String salemoney) {
            this.salemoney = salemoney;
        }
    }
}

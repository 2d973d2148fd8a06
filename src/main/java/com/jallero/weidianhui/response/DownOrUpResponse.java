/*
 * Holds one product's listing data; every numeric field, ids included, is a double, while name,
 * spec, image link and price are text.
 */
package com.jallero.weidianhui.response;

public class DownOrUpResponse {
    //商品名称
    private String goodsName;
    //商品规格
    private String spec;
    //商品图片
    private String img_link;
    //总销售量
    private double saletotal;
    //销售单价
    private String salePrice;
    //商品Id
    private double postID;
    //上下架
    private double forsale;
    /**
     * Like postID this is a double, so an id of 1024 becomes "1024.0" if concatenated into text;
     * cast to long first where an integer form is needed.
     */
    private double mainPostID;
    /**
     * Defaults to 0.0 when never set, as do the other double fields, so absence and zero look
     * alike.
     */
    private double enableSaleAmount;

    /**
     * postID and mainPostID are separate fields, and this class never relates one to the other.
     */
    public double getPostID() {
        return postID;
    }

    public void setPostID(double postID) {
        this.postID = postID;
    }

    public double getMainPostID() {
        return mainPostID;
    }

    public void setMainPostID(double mainPostID) {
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

    public double getSaletotal() {
        return saletotal;
    }

    public void setSaletotal(double saletotal) {
        this.saletotal = saletotal;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getEnableSaleAmount() {
        return enableSaleAmount;
    }

    public void setEnableSaleAmount(double enableSaleAmount) {
        this.enableSaleAmount = enableSaleAmount;
    }

    public double getForsale() {
        return forsale;
    }

    public void setForsale(double forsale) {
        this.forsale = forsale;
    }
}

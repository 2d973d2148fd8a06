/*
 * Pairs two SKU strings, b_sku and n_sku, with an int mun; the accessors are plain with no checks,
 * so mun may be 0 or negative and either SKU null.
 */
package com.jallero.weidianhui.response;

public class ReplaceBean {
    private String b_sku;
    private String n_sku;
    private int mun;

    public String getB_sku() {
        return b_sku;
    }

    public void setB_sku(String b_sku) {
        this.b_sku = b_sku;
    }

    public String getN_sku() {
        return n_sku;
    }

    public void setN_sku(String n_sku) {
        this.n_sku = n_sku;
    }

    public int getMun() {
        return mun;
    }

    public void setMun(int mun) {
        this.mun = mun;
    }
}

/*
 * Holds two counts for one batch operation, success_total and fail_total; both read 0 until set,
 * and nothing here relates them to a total.
 */
package com.jallero.weidianhui.response;

public class ProductDownOrUpResponse {

    private int success_total;
    private int fail_total;

    public int getSuccess_total() {
        return success_total;
    }

    public void setSuccess_total(int success_total) {
        this.success_total = success_total;
    }

    public int getFail_total() {
        return fail_total;
    }

    public void setFail_total(int fail_total) {
        this.fail_total = fail_total;
    }
}

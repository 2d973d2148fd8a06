/*
 * Reuses the parent's rows unchanged for a list of RefundDatasBean.RefundGoodsBean, which the
 * parent's wildcard list type accepts.
 */
package com.jallero.weidianhui.product.adapter;

import android.content.Context;

import com.jallero.weidianhui.response.OrderListResponse.ListBean.RefundDatasBean.RefundGoodsBean;

import java.util.List;

/**
 * Refunded goods of one after-sales record (ReturnOderView2).
 */
public class OrderListProductAdapter3 extends OrderListProductAdapter2 {

    public OrderListProductAdapter3(Context context, List<RefundGoodsBean> data) {
        super(context, data);
    }
}

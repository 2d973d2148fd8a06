/*
 * Receives the outcome of an order action, exactly one message per finished request.
 */
package com.jallero.weidianhui.product.activity.view;

public interface IOrderOperateView {

    void onOperateSuccess(String msg);

    void onFailed(String msg);
}

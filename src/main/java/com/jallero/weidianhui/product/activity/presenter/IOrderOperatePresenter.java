/*
 * Declares the order actions a screen can ask its presenter to start, each keyed by an order
 * number plus action-specific arguments. The implementation reports each outcome through
 * IOrderOperateView.
 */
package com.jallero.weidianhui.product.activity.presenter;

import java.io.File;

public interface IOrderOperatePresenter {
    void orderOperate(String order_no, String operation);

    void replyRemind(String orderNum, String reply);

    void refuseCancel(String order_trade_no, String content);

    void cancel(String orderNum,String cancel_type, String content);

    void turnSelfSend(String orderNum, int option);//转自配

    void receiveAudit(String orderNum, int ststus);

    void handleReport(String order_no, File imgs);

    void callDeliver(String orderNum);

    void afsHandle(String order_no, String afsId, int operation, String reason);

    /**
     * way selects the delivery method; officialId and courierNum are passed through with it
     * unchanged.
     */
    void deliver(int way, String order_no, String officialId, String courierNum);
}

/*
 * Sends each order action to the server through DataManageWrapper and turns the outcome into one
 * message on IOrderOperateView. Every method follows the same path: build the request observable,
 * then subscribe with a BaseSubscriber whose jalleroNext reports a fixed success text and whose
 * jalleroError passes the error text on. The Subscription then goes to add, so
 * BasePresenterImp.onDestroy can cancel it. No order state is kept between calls; the view and the
 * wrapper fixed at construction are the only shared state. Successful cancels and refunds also
 * print the order number.
 */
package com.jallero.weidianhui.product.activity.presenter;

import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.utils.PrintUtil;

import java.io.File;

import rx.Subscription;

public class OrderOperatePresenterImp extends BasePresenterImp implements IOrderOperatePresenter {
    /**
     * The screen that receives every success and failure message, set once in the constructor.
     */
    private IOrderOperateView mIOrderOperateView;
    private final DataManageWrapper mDataManageWrapper;

    public OrderOperatePresenterImp(IOrderOperateView IOrderOperateView) {
        mIOrderOperateView = IOrderOperateView;
        // Each presenter builds its own wrapper instance, used for all requests it sends.
        mDataManageWrapper = new DataManageWrapper();
    }


    @Override
    public void orderOperate(String order_no, String operation) {
        // The same operation string is both sent to the server and used below to choose the
        // success text, so the callback always matches the request it answers.
        Subscription subscribe = mDataManageWrapper.orderOperate(order_no, operation)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        // The json argument is never read; only the operation decides the message.
                        // An operation string matching none of these cases sends no success
                        // callback at all, so the view hears nothing.
                        switch (operation) {
                            case "接单":
                                mIOrderOperateView.onOperateSuccess("订单接单成功");
                                break;
                            case "配货":
                                mIOrderOperateView.onOperateSuccess("订单配货成功");
                                break;
                            case "配货完成":
                                mIOrderOperateView.onOperateSuccess("订单配货完成");
                                break;
                            case "发货":
                                mIOrderOperateView.onOperateSuccess("订单发货成功");
                                break;
                            case "完成":
                                mIOrderOperateView.onOperateSuccess("订单完成");
                                break;
                            case "挂起":
                                mIOrderOperateView.onOperateSuccess("订单挂起成功");
                                break;
                            // Cancelling an abnormal state is reported as the order returning to
                            // normal.
                            case "取消异常":
                                mIOrderOperateView.onOperateSuccess("订单恢复正常");
                                break;
                            case "重新发货":
                                mIOrderOperateView.onOperateSuccess("订单重新发货成功");
                                break;
                            case "同意拒收":
                                mIOrderOperateView.onOperateSuccess("订单同意拒收成功");
                                break;
                            case "确认收货":
                                mIOrderOperateView.onOperateSuccess("确认收货成功");
                                break;
                            case "同意取消":
                                // For agreed cancellations and refunds the print runs before the
                                // view is told, using the application-wide instance rather than
                                // the view as context.
                                PrintUtil.print(MyApplication.getInstances(),order_no);
                                mIOrderOperateView.onOperateSuccess("取消成功");
                                break;
                            case "同意退单":
                                PrintUtil.print(MyApplication.getInstances(),order_no);
                                mIOrderOperateView.onOperateSuccess("退单完成");
                                break;

                        }
                    }

                    // Errors are forwarded as text and nothing is retried.
                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        // Registering the subscription lets onDestroy cancel it, so no callback reaches a
        // destroyed view.
        add(subscribe);
    }
    @Override
    public void replyRemind(String orderNum, String reply) {
        // Sends the reply text for a customer reminder on this order.
        Subscription subscribe = mDataManageWrapper.remindReply(orderNum, reply)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("回复成功");
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void refuseCancel(String orderNum, String reply) {
        // Rejects the cancel request, sending the reply as the reason.
        Subscription subscribe = mDataManageWrapper.refuseCancel(orderNum, reply)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("已成功拒绝");
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void cancel(String orderNum,String cancel_type, String content) {
        // cancel_type and content go to the server unchanged; the text shown to the user does not
        // depend on them.
        Subscription subscribe = mDataManageWrapper.cancelOrder(orderNum,cancel_type, content)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("订单取消成功");
                        // Here the view is told first and the print comes second, the reverse of
                        // the cancel cases in orderOperate.
                        PrintUtil.print(MyApplication.getInstances(),orderNum);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void turnSelfSend(String orderNum, int option) {
        // option is passed through unchanged; the success text is the same for every option.
        Subscription subscribe = mDataManageWrapper.turnSelfSend(orderNum,option)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("订单转自配送成功");

                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void receiveAudit(String orderNum, int status) {
        // status 0 rejects and 1 accepts the report that pickup failed.
        Subscription subscribe = mDataManageWrapper.receiveAudit(orderNum, status)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        // Any status other than 0 or 1 succeeds silently, with no callback to the
                        // view.
                        switch (status) {
                            case 0:
                            mIOrderOperateView.onOperateSuccess("已拒绝取货失败");
                                break;
                            case 1:

                            mIOrderOperateView.onOperateSuccess("已同意取货失败");
                                break;
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void handleReport(String order_no, File imgs) {
    }

    @Override
    public void callDeliver(String orderNum) {
        // Asks for a courier again; success is reported as the rider having been re-called.
        Subscription subscribe = mDataManageWrapper.callDeliver(orderNum)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("已重新呼叫骑手");
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void afsHandle(String order_no, String afsId, int operation, String reason) {
        // operation is the audit decision for the after-sale request afsId, and reason goes with
        // it. A single success text covers every decision.
        Subscription subscribe = mDataManageWrapper.applyOrderAudit(order_no, afsId, operation, reason)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("审核成功");
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }

    @Override
    public void deliver(int way, String order_no, String officialId, String courierNum) {
        // Uses the orderOperate overload whose first argument is an int, not the string action
        // form used in orderOperate above.
        Subscription subscribe = mDataManageWrapper.orderOperate(way, order_no, officialId, courierNum)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String json) {
                        mIOrderOperateView.onOperateSuccess("订单发货成功");
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        mIOrderOperateView.onFailed(errorStr);
                    }
                });
        add(subscribe);
    }
}

/*
 * Decides which order action buttons, icons and flags to show for an order. generateHelper first
 * picks a primary and secondary button from the bill status. A pending cancel or refund request
 * can then override them, and after-sales data can override them again. It ends by setting
 * permission-only flags and stripping buttons the permission list does not grant. Permissions are
 * integer codes, and each button label maps to its code through the static label table.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.proto_util.StoreHelper;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.response.OrderListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderStatusHelper {

    /**
     * Label-to-code table; lookups use the exact label text, and a label not in the table yields
     * null.
     */
    private static HashMap<String, Integer> sStatusButtonOrderMap = new HashMap<>(32);

    private Context mContext;
    private final StoreHelper mHelper;

    /**
     * Platform string compared with equals; only orders on this platform can get canModify or the
     * 同意拒收 button.
     */
    private static final String JING_DONG_DAO_JIA = "jddj";

    static {
        //按钮状态
        sStatusButtonOrderMap.put("接单", 4);
        sStatusButtonOrderMap.put("配货", 5);
        sStatusButtonOrderMap.put("配货完成", 6);
        sStatusButtonOrderMap.put("发货", 7);
        sStatusButtonOrderMap.put("完成", 8);
        sStatusButtonOrderMap.put("挂起", 9);
        sStatusButtonOrderMap.put("取消异常", 10);
        sStatusButtonOrderMap.put("重新发货", 11);
        sStatusButtonOrderMap.put("回复用户", 12);
        sStatusButtonOrderMap.put("同意拒收", 13);
        sStatusButtonOrderMap.put("拒绝", 14);
        sStatusButtonOrderMap.put("同意退单", 15);
        sStatusButtonOrderMap.put("取消", 46);
        sStatusButtonOrderMap.put("同意取消", 10001);
        sStatusButtonOrderMap.put("打印", 10002);
        sStatusButtonOrderMap.put("修改订单", 47);
        sStatusButtonOrderMap.put("转自配送", 48);
        sStatusButtonOrderMap.put("发起退款", 50);
        sStatusButtonOrderMap.put("重新呼叫骑手", 105);
        sStatusButtonOrderMap.put("同意取货失败", 107);
        sStatusButtonOrderMap.put("拒绝取货失败", 108);
        sStatusButtonOrderMap.put("处理异常", 106);
        sStatusButtonOrderMap.put("发起换货", 109);
    }

    public OrderStatusHelper(Context context) {
        mContext = context;
        // The store helper is built from the application context rather than the passed one; it
        // supplies user_type.
        mHelper = new StoreHelper(MyApplication.mContext);
    }


    /*---------------------------------------------按钮显示逻辑helper-----------------------------------------------*/

    public static final int ORDER_STATUS_CANCELED = 5; //已取消
    public static final int ORDER_STATUS_EXCEPTION = 6; //订单异常
    public static final int ORDER_STATUS_COMPLETED = 4; //订单完成


    private static final int ORDER_STATUS_WAIT_RECEIVE = 0; //待接单
    private static final int ORDER_STATUS_RECEIVED = 1; //已接单
    private static final int ORDER_STATUS_DELIVERED = 2; //配货完成
    private static final int ORDER_STATUS_SENDING = 3; //送货中
    private static final int ORDER_STATUS_PREPARE_COMPLETED = 8; //准备完成
    private static final int ORDER_STATUS_PREPARING = 7; //准备中
    private static final int ORDER_STATUS_CONFIRM_REJECTION = 9; //同意拒收


    /**
     * 展示操作按钮的内容，及部分操作按钮的图标
     */
    public OrderHelper getHelper(OrderListResponse.ListBean orderListBean) {
        return generateHelper(orderListBean.getStatus(), orderListBean.getApply(),
                orderListBean.getTransport_status(), orderListBean.getPlatform(),
                orderListBean.getButton_list(), orderListBean.getOrder_afs());
    }

    public OrderHelper generateHelper(int bill_status, int apply_cancel,
                                      int transport_status, String platform,
                                      List<Integer> permissions, OrderDetailResponse.OrderAfsBean afsBean) {

        // A null list is treated as empty, so every permission-gated label becomes an empty
        // string.
        if (permissions == null) {
            permissions = new ArrayList<>();
        }

        OrderHelper orderHelper = new OrderHelper();

        //user_type 为 1 时不设置任何操作按钮
        if (!(mHelper.getInteger("user_type") == 1)) {
            switch (bill_status) {
                case ORDER_STATUS_WAIT_RECEIVE: //待接单，接单
                    orderHelper.buttonText1 = hasPermission(permissions, "接单") ? "接单" : "";
                    orderHelper.operateIconRes = R.drawable.ic_accept_order;
                    orderHelper.buttonText2 = "";
                    orderHelper.showHangUp = false;
                    break;
                case ORDER_STATUS_RECEIVED: //已接单， 配货、打印

                    orderHelper.buttonText1 = hasPermission(permissions, "配货") ? "配货" : "";
                    orderHelper.buttonText2 = "打印";
                    orderHelper.operateIconRes = R.drawable.ic_distribution;
                    orderHelper.showHangUp = true;
                    // canModify is only a candidate here; permissionCheck clears it unless code 47
                    // (修改订单) is granted.
                    if (JING_DONG_DAO_JIA.equals(platform)) {
                        orderHelper.canModify = true;
                    }
                    break;
                case ORDER_STATUS_SENDING: //送货中，完成、打印
                    orderHelper.showHangUp = false;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.operateIconRes = R.drawable.ic_complete;
                    orderHelper.buttonText1 = hasPermission(permissions, "完成") ? "完成" : "";
                    break;
                case ORDER_STATUS_DELIVERED: //配货完成，打印
                    orderHelper.showHangUp = false;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.operateIconRes = R.drawable.ic_complete;
                    // In the delivered state the primary button is always empty; only printing is
                    // offered.
                    orderHelper.buttonText1 = "";
                    if (JING_DONG_DAO_JIA.equals(platform)) {
                        orderHelper.canModify = true;
                    }
                    break;
                case ORDER_STATUS_COMPLETED: //订单完成，打印
                    orderHelper.showHangUp = false;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.buttonText1 = "";
                    break;
                case ORDER_STATUS_CANCELED: //已取消，打印
                    orderHelper.showHangUp = false;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.buttonText1 = "";
                    break;
                case ORDER_STATUS_EXCEPTION: //订单异常，重新发货或取消异常
                    orderHelper.showHangUp = false;
                    orderHelper.buttonText2 = "";
                    // Example: an exception order with transport_status 5 gets 重新发货 and the
                    // distribution icon; any other transport status gets 取消异常.
                    if (transport_status == 5) {
                        orderHelper.operateIconRes = R.drawable.ic_distribution;
                        orderHelper.buttonText1 = hasPermission(permissions, "重新发货") ? "重新发货" : "";
                    } else {
                        orderHelper.operateIconRes = R.drawable.ic_cancel_exception;
                        orderHelper.buttonText1 = hasPermission(permissions, "取消异常") ? "取消异常" : "";
                    }
                    break;
                case ORDER_STATUS_PREPARING://准备中
                    orderHelper.showHangUp = true;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.operateIconRes = R.drawable.ic_complete;
                    orderHelper.buttonText1 = hasPermission(permissions, "配货完成") ? "配货完成" : "";
                    if (JING_DONG_DAO_JIA.equals(platform)) {
                        orderHelper.canModify = true;
                    }
                    break;
                case ORDER_STATUS_PREPARE_COMPLETED: //准备完成
                    orderHelper.showHangUp = true;
                    orderHelper.buttonText2 = "打印";
                    orderHelper.operateIconRes = R.drawable.ic_distribution;
                    orderHelper.buttonText1 = hasPermission(permissions, "发货") ? "发货" : "";
                    if (JING_DONG_DAO_JIA.equals(platform)) {
                        orderHelper.canModify = true;
                    }
                    break;
                case ORDER_STATUS_CONFIRM_REJECTION: //同意拒收
                    // On other platforms this state sets nothing, so both texts stay null.
                    if ((JING_DONG_DAO_JIA.equals(platform))) {
                        orderHelper.buttonText1 = hasPermission(permissions, "同意拒收") ? "同意拒收" : "";
                        orderHelper.operateIconRes = R.drawable.ic_complete;
                    }
                    break;

                default:
                    break;
            }

            //存在取消或退单申请时不显示挂起和第二按钮
            if (apply_cancel == 0 || apply_cancel == 3) {

            } else {
                orderHelper.showHangUp = false;
                orderHelper.buttonText2 = "";
            }

            // Example: a received order (status 1) with apply_cancel 1 and codes [5, 10001, 14]
            // gets 配货 and 打印 first. The request then hides them, and it ends with 同意取消 and 拒绝,
            // which survives because code 14 is present.
            switch (apply_cancel) {
                case 1:
                    orderHelper.buttonText1 = hasPermission(permissions, "同意取消") ? "同意取消" : "";
                    orderHelper.buttonText2 = "拒绝";
                    orderHelper.operateIconRes = R.drawable.ic_complete;
                    orderHelper.operate3IconRes = R.drawable.ic_print;
                    break;
                case 2:
                    orderHelper.buttonText1 = hasPermission(permissions, "同意退单") ? "同意退单" : "";
                    orderHelper.buttonText2 = "拒绝";
                    orderHelper.operateIconRes = R.drawable.ic_complete;
                    orderHelper.operate3IconRes = R.drawable.ic_print;
                    break;
                case 3:
                    orderHelper.hasReminder = true;
                    break;
                default:
                    break;
            }

            // After-sales data is applied last, so it overrides both the status buttons and the
            // request buttons.
            if (afsBean != null) {
                switch (afsBean.getAfs_type()) {
                    case 0: //未处理
                        orderHelper.buttonText1 = "审核";
                        orderHelper.operateIconRes = R.drawable.ic_order_audit;
                        orderHelper.buttonText2 = "打印";
                        break;
                    case 3:
                        orderHelper.buttonText2 = "详情";
                        orderHelper.buttonText1 = "";

                        // For after-sales type 3, 确认收货 appears only when afs_status is 2;
                        // otherwise only 详情 remains.
                        if (afsBean.getAfs_status() == 2) {
                            orderHelper.buttonText1 = "确认收货";
                            orderHelper.operateIconRes = R.drawable.ic_ensure_accept_good;
                        }
                        break;
                    default:
                        orderHelper.buttonText2 = "详情";
                        orderHelper.buttonText1 = "";
                        break;

                }
            }

            // These flags depend only on the permission codes, never on order state or platform.
            orderHelper.showTurnSelfSend = permissions.contains(sStatusButtonOrderMap.get("转自配送"));
            orderHelper.showRefundPro = permissions.contains(sStatusButtonOrderMap.get("发起退款"));
            orderHelper.showCancel = permissions.contains(sStatusButtonOrderMap.get("取消"));

            orderHelper.showPickerAgain = permissions.contains(sStatusButtonOrderMap.get("重新呼叫骑手"));
            orderHelper.showPickeFailAgree = permissions.contains(sStatusButtonOrderMap.get("同意取货失败"));
            orderHelper.showPickeFailRefuse = permissions.contains(sStatusButtonOrderMap.get("拒绝取货失败"));
            orderHelper.showHandlingExceptions = permissions.contains(sStatusButtonOrderMap.get("处理异常"));
            orderHelper.showChangePro = permissions.contains(sStatusButtonOrderMap.get("发起换货"));

            // Runs after every assignment above, because it removes buttons that any earlier
            // branch may have set.
            permissionCheck(orderHelper, permissions);
        }

        return orderHelper;
    }

    private boolean hasPermission(List<Integer> permissions, String text) {
        return permissions.contains(sStatusButtonOrderMap.get(text));
    }

    private void permissionCheck(OrderHelper orderHelper, List<Integer> permissions) {

        // Only 拒绝 and 打印 are checked here; other second-button texts such as 详情 are kept whatever
        // the permissions.
        if (!TextUtils.isEmpty(orderHelper.buttonText2)) {
            if ("拒绝".equals(orderHelper.buttonText2) && !permissions.contains(sStatusButtonOrderMap.get("拒绝"))) {
                orderHelper.buttonText2 = "";
            } else if ("打印".equals(orderHelper.buttonText2) && !permissions.contains(sStatusButtonOrderMap.get("打印"))) {
                orderHelper.buttonText2 = "";
            }
        }

        if (orderHelper.canModify && !permissions.contains(sStatusButtonOrderMap.get("修改订单"))) {
            orderHelper.canModify = false;
        }

        // Hang-up stays visible only if the state allowed it and code 9 (挂起) is granted.
        if (orderHelper.showHangUp && !permissions.contains(sStatusButtonOrderMap.get("挂起"))) {
            orderHelper.showHangUp = false;
        }

    }


    /*
     * 提供三个选项
     */
    public static class OrderHelper {
        /**
         * Primary action label: an empty string hides it, and null means no branch assigned it.
         */
        public String buttonText1;
        public String buttonText2;
        public String buttonText3;

        @DrawableRes
        public int operateIconRes;
        /**
         * Icon for the third option; set only when a cancel or refund request is pending.
         */
        @DrawableRes
        public int operate3IconRes;

        public boolean hasReminder; //是否显示提醒商家
        public boolean canModify = false;

        public boolean showHangUp;
        public boolean showTurnSelfSend;
        public boolean showRefundPro;
        public boolean showCancel;

        public boolean showPickerAgain;
        public boolean showPickeFailAgree;
        public boolean showPickeFailRefuse;
        public boolean showHandlingExceptions;
        public boolean showChangePro;

    }
}

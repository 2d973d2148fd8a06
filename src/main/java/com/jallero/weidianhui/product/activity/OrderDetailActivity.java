/*
 * Shows one order's detail screen and lets the merchant act on it. The order summary passed in the
 * "data" extra supplies the id, requestData fetches the full detail, and updateView fills it into
 * the views. buttonStatusCheck then decides which action buttons show, and one shared listener
 * dispatches each tap on the button's label. Each action goes either to the presenter, whose
 * onOperateSuccess and onFailed callbacks end the progress and reload, or to a child screen whose
 * OK result (request 200) also reloads. A quantity-edit mode lets the order be changed once, then
 * polls the server until the change is confirmed and prints it. Printer messages arrive through
 * EventBus between onCreate and onDestroy.
 */
package com.jallero.weidianhui.product.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintMsgEvent;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.presenter.OrderOperatePresenterImp;
import com.jallero.weidianhui.product.activity.view.IOrderOperateView;
import com.jallero.weidianhui.product.adapter.OrderDetailProductAdapter;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.custom_view.ReturnOderView;
import com.jallero.weidianhui.product.customutils.BarCodeDialog;
import com.jallero.weidianhui.product.customutils.BaseBottomDialog;
import com.jallero.weidianhui.product.customutils.BottomEditDialog;
import com.jallero.weidianhui.product.customutils.BottomReplyDialog;
import com.jallero.weidianhui.product.customutils.BottomSelectDeliverWayDialog;
import com.jallero.weidianhui.product.customutils.DeliverDialog;
import com.jallero.weidianhui.product.customutils.OrderStatusHelper;
import com.jallero.weidianhui.product.fragment.OrderFragment;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.proto_util.RetryWithDelay;
import com.jallero.weidianhui.proto_util.TextUtils;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.response.OrderListResponse;
import com.jallero.weidianhui.response.RiderSendResponse;
import com.jallero.weidianhui.utils.PrintUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The activity is the presenter's view. It receives onOperateSuccess and onFailed after each
 * presenter call that this screen starts.
 */
public class OrderDetailActivity extends BaseActivity implements IOrderOperateView {

    @BindView(R.id.arrow_img)
    ImageView mArrowImg;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.setting_img)
    ImageView mSettingImg;
    @BindView(R.id.comm_title_layout)
    LinearLayout mCommTitleLayout;
    @BindView(R.id.comm_back)
    ImageView mCommBack;
    @BindView(R.id.comm_title)
    TextView mCommTitle;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.v_mid)
    View mVMid;
    @BindView(R.id.tv_mall_name)
    TextView mTvMallName;
    @BindView(R.id.bill_status)
    TextView mBillStatus;
    @BindView(R.id.hint)
    TextView mHint;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_times)
    TextView mTvOrderTimes;
    @BindView(R.id.iv_platform)
    ImageView mIvPlatform;
    @BindView(R.id.iv_is_send)
    ImageView mIvIsSend;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_deliver_time)
    TextView mTvDeliverTime;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.ll_order_track)
    LinearLayout mLlOrderTrack;
    @BindView(R.id.tv_bill_no)
    TextView mTvBillNo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.title_goods_GPS)
    LinearLayout mTitleGoodsGPS;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_product_number)
    TextView mTvProductNumber;
    @BindView(R.id.product_sort)
    TextView mProductSort;
    @BindView(R.id.shop_product)
    TextView mShopProduct;
    @BindView(R.id.lv_product)
    MyListView mLvProduct;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_deliver_fee)
    TextView mTvDeliverFee;
    @BindView(R.id.tv_package_fee)
    TextView mTvPackageFee;
    @BindView(R.id.tv_real_fee)
    TextView mTvRealFee;
    @BindView(R.id.tv_expected_income)
    TextView mTvExpectedIncome;
    @BindView(R.id.tv_all_discount)
    TextView mTvAllDiscount;
    @BindView(R.id.rov_bottom)
    ReturnOderView mRovBottom;

    /**
     * The views from here down are the after-sale block, the action buttons, the two bottom bars
     * for normal and modify mode, and the remark and invoice rows.
     */
    @BindView(R.id.ll_after_sale)
    LinearLayout mLlAfterSale;
    @BindView(R.id.tv_afs_type)
    TextView mTvAfsType;
    @BindView(R.id.tv_afs_reason)
    TextView mTvAfsReason;
    @BindView(R.id.tv_operate_1)
    TextView mTvOperate1;
    @BindView(R.id.tv_operate_2)
    TextView mTvOperate2;
    @BindView(R.id.tv_operate_3)
    TextView mTvOperate3;
    @BindView(R.id.tv_operate_4)
    TextView mTvOperate4;
    @BindView(R.id.tv_change_pro)
    TextView mTvChangePro;
    @BindView(R.id.tv_return_pro)
    TextView mTvReturnPro;
    @BindView(R.id.tv_exception_reason)
    TextView mTvExceptionReason;
    @BindView(R.id.ll_package_fee)
    LinearLayout mLlPackageFee;
    @BindView(R.id.tv_turn_self_send)
    TextView mTvTurnSelfSend;
    @BindView(R.id.tv_pick_again)
    TextView tvPickAgain;
    @BindView(R.id.tv_pick_fail_agree)
    TextView tvPickFailAgree;
    @BindView(R.id.tv_pick_fail_refuse)
    TextView tvPickFailRefuse;
    @BindView(R.id.tv_handling_exceptions)
    TextView tvHandlingExceptions;
    @BindView(R.id.tv_operate_modify)
    TextView mTvOperateModify;
    @BindView(R.id.tv_modify_sure)
    TextView mTvModifySure;
    @BindView(R.id.tv_modify_cancel)
    TextView mTvModifyCancel;
    @BindView(R.id.ll_bottom_button)
    LinearLayout mLlBottomButton;
    @BindView(R.id.ll_bottom_modify)
    LinearLayout mLlBottomModify;
    @BindView(R.id.cl_invoice_onfo_layout)
    ConstraintLayout clInvoiceOnfoLayout;
    @BindView(R.id.ll_mark_invoice)
    LinearLayout llMarkInvoice;
    @BindView(R.id.invoice_title_info)
    TextView invoiceTitleInfo;
    @BindView(R.id.usr_remark)
    TextView usrRemark;
    @BindView(R.id.usr_remark_info2)
    TextView usrRemarkInfo2;
    @BindView(R.id.usr_remark_info)
    TextView usrRemarkInfo;
    @BindView(R.id.axer_id_no_)
    TextView axerIdNo;

    /**
     * Built with this activity in onCreate. It supplies the Observables for the detail load, the
     * quantity modification and the rider list.
     */
    private DataManageWrapper dataManageWrapper;
    /**
     * Null until the first detail load succeeds, then replaced on every reload. Every button
     * handler and dialog callback reads the latest instance, so actions always use the current
     * order id and reason lists.
     */
    private OrderDetailResponse orderDetailResponse;
    /**
     * The list-row bean from the launching intent. Only its order id is read, and only to request
     * the detail.
     */
    private OrderListResponse.ListBean mListBean;
    /**
     * The same list instance is handed to the product adapter in initView. updateView clears and
     * refills it in place so the adapter keeps seeing its rows.
     */
    private List<OrderDetailResponse.GoodsBean> mData;
    private OrderDetailProductAdapter mProductAdapter;
    /**
     * Turns status, apply state, transport status, platform, server button list and after-sale
     * data into the set of button labels and flags used by buttonStatusCheck.
     */
    private OrderStatusHelper mOrderStatusHelper;
    private OrderOperatePresenterImp mPresenter;
    /**
     * The cancel-reason picker and the send-reason picker are both created once in initDialog and
     * reused. Their data is set again just before each show, so a selected position indexes the
     * current detail's reason list.
     */
    private BottomReplyDialog mCancelDialog;
    private BottomEditDialog mBottomEditDialog;
    private BottomReplyDialog mSelectSendReasonDialog;
    /**
     * Recreated on every updateView with the current order id and code. It stays null until the
     * first load, which is why the bill-number click checks for null.
     */
    private BarCodeDialog barCodeDialog;
    private DeliverDialog deliverDialog;
    private BottomSelectDeliverWayDialog deliverWayDialog;
    private RxPermissions rxPermissions;

    //是否可以修改订单
    private boolean mCanModify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order. Views must be bound before anything touches them, and
        // the presenter and the edit flag must exist before initView and the first load. EventBus
        // registration comes before the load so print messages are caught from the start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        dataManageWrapper = new DataManageWrapper(this);
        rxPermissions = new RxPermissions(this);
        // The launcher must put this extra. requestData reads its order id without a null check.
        mListBean = (OrderListResponse.ListBean) getIntent().getSerializableExtra("data");

        mPresenter = new OrderOperatePresenterImp(this);
        //进入的时候是否为修改状态
        mCanModify = getIntent().getBooleanExtra("canModify", false);

        setTitleStyle();
        initView();
        EventBus.getDefault().register(this);
        // Starts the first load. The same method is called again after every successful operation
        // and every OK child result.
        requestData();
    }

    /**
     * Shows the inherited progress dialog and fetches the detail for the order id from the intent.
     * The subscription is added to the inherited composite subscription so it can be cleared
     * together with the others.
     */
    private void requestData() {
        progress.show();
        Subscription subscribe = dataManageWrapper.getOrderDetail(mListBean.getOrder_id())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        // The raw JSON string from BaseSubscriber is parsed into the detail bean.
                        // This replaces the previous one before the views are refreshed.
                        orderDetailResponse = GsonUtil.convertJson2Object(response, OrderDetailResponse.class);
                        // A hung-up order is given status 6 before any view or button logic sees
                        // it. OrderStatusHelper and the complete-time check therefore treat it by
                        // that status rather than by the server's own value.
                        if (orderDetailResponse.getHang_up() == 1) {
                            orderDetailResponse.setStatus(6);
                        }
                        updateView();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Creates the dialogs once and wires their callbacks. Each callback reads orderDetailResponse
     * only when it fires, so it uses the detail loaded at that moment rather than the one at setup
     * time.
     */
    private void initDialog() {
        deliverDialog = new DeliverDialog(this);
        deliverWayDialog = new BottomSelectDeliverWayDialog(this);
        mSelectSendReasonDialog = new BottomReplyDialog(OrderDetailActivity.this);
        mSelectSendReasonDialog.setTitle("请选择转自配送原因");
        mSelectSendReasonDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int selectPosition) {
                // Position -1 means nothing was chosen. The dialog is left open with a prompt and
                // no request is sent.
                if (selectPosition == -1) {
                    MyToast.show("请选择原因");
                } else {
                    progress.show();
                    // The chosen position indexes getSend_reason() directly. This works only
                    // because the dialog rows were built from that same list in the same order,
                    // and the reason's id is what gets sent.
                    mPresenter.turnSelfSend(orderDetailResponse.getOrder_id(), orderDetailResponse.getSend_reason().get(selectPosition).getId());
                }
            }
        });
        mCancelDialog = new BottomReplyDialog(OrderDetailActivity.this);
        mCancelDialog.setTitle("请选择取消理由");
        mCancelDialog.setOnSelectListener(new BottomReplyDialog.OnSelectListener() {
            @Override
            public void onSelect(int selectPosition) {
                if (selectPosition == -1) {
                    MyToast.show("请选择原因");
                    return;
                }
                progress.show();
                // Both the reason id and its name are passed, taken from the same index in
                // getCancel_reason() that getCancelList turned into the dialog rows.
                mPresenter.cancel(orderDetailResponse.getOrder_id(), orderDetailResponse.getCancel_reason().get(selectPosition).getId(), orderDetailResponse.getCancel_reason().get(selectPosition).getName());
            }
        });

        mBottomEditDialog = new BottomEditDialog(OrderDetailActivity.this);
        mBottomEditDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                progress.show();
                // The text typed into the edit dialog is sent as the refusal reason for a cancel
                // request.
                mPresenter.refuseCancel(orderDetailResponse.getOrder_id(), result);
            }
        });

        //收起软键盘
        mBottomEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // getCurrentFocus() can return null when no view has focus. The try block keeps
                // that case, or any other failure, from crashing the dismissal.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*
  加载view
   */
    private void updateView() {
        // Runs on the main thread after each successful load. It rewrites every field from the
        // current detail, so a reload fully replaces what was shown before.
        barCodeDialog = new BarCodeDialog(this, orderDetailResponse.getOrder_id() + "", orderDetailResponse.getOrder_code());
        Glide.with(this).load(orderDetailResponse.getApp_logo()).into(mIvPlatform);
        Glide.with(this).load(orderDetailResponse.getSend_logo()).into(mIvIsSend);//外卖配送图标
        // MessageFormat formats a numeric argument with grouping. A day sequence of 12 shows as
        // "#12 ", while 1234 would show as "#1,234 ".
        mTvOrderNumber.setText(MessageFormat.format("#{0} ", orderDetailResponse.getDay_sequence()));
        mTvDeliverTime.setText(orderDetailResponse.getSend_time());
        mBillStatus.setText(orderDetailResponse.getStatus_name());
        mTvUserName.setText(orderDetailResponse.getDeliver_name());
        int order_num = orderDetailResponse.getOrder_number();
        // An order count of 1 marks a first-time customer. Any other value shows the count, so 3
        // gives "第3次下单".
        if (order_num == 1) {
            mTvOrderTimes.setText("新客");
        } else {
            mTvOrderTimes.setText(MessageFormat.format("第{0}次下单", order_num));
        }
        mTvUserAddress.setText(orderDetailResponse.getDeliver_address());
        String str = "订单预计收入\n¥" + (orderDetailResponse.getMall_fee());
        // The coloured span starts at index 6, which is the line break after the six-character
        // label. With a fee of 12.50 the text is 13 characters long, so the range passed is 6 to
        // 13 and covers the break, the ¥ sign and the amount.
        SpannableString spannableString = TextUtils.getColorText(str, ContextCompat.getColor(this, R.color.colorAccent), 6, str.length());
        mTvOrderPrice.setText(spannableString);
        mTvMallName.setText(MessageFormat.format("所属门店 {0}", orderDetailResponse.getMall_name()));
        mTvCreateTime.setText(MessageFormat.format("下单时间：{0}", orderDetailResponse.getCreated_at()));
        String completeTime = orderDetailResponse.getComplete_at();
        // The completion time and its divider are shown only when status is 4 and a time is
        // present. A hung-up order, already forced to status 6, never shows them.
        if (android.text.TextUtils.isEmpty(completeTime) || orderDetailResponse.getStatus() != 4) {
            mTvCompleteTime.setVisibility(View.GONE);
            mVMid.setVisibility(View.GONE);
        } else {
            mTvCompleteTime.setText(MessageFormat.format("完成时间：{0}", completeTime));
            mTvCompleteTime.setVisibility(View.VISIBLE);
            mVMid.setVisibility(View.VISIBLE);
        }
        SpannableString colorText = TextUtils.getNumberColorText(MessageFormat.format("单号：{0}", orderDetailResponse.getOrder_code()), ContextCompat.getColor(this, R.color.colorPrimary));
        mTvBillNo.setText(colorText);
        //备注发票
        String remark = orderDetailResponse.getRemark();
        String invoice_title = orderDetailResponse.getInvoice_title();
        String taxer_id = orderDetailResponse.getTaxer_id();
        //如果用户备注发票都为空
        if ((android.text.TextUtils.isEmpty(remark) && android.text.TextUtils.isEmpty(invoice_title)) && android.text.TextUtils.isEmpty(taxer_id)) {
            clInvoiceOnfoLayout.setVisibility(View.GONE);
            llMarkInvoice.setVisibility(View.GONE);
        } else { //如果有1个不为空,整个区域显示出来
            clInvoiceOnfoLayout.setVisibility(View.VISIBLE);
            llMarkInvoice.setVisibility(View.VISIBLE);
            //用户备注
            if (!android.text.TextUtils.isEmpty(remark)) {
                usrRemarkInfo2.setText(remark);
                usrRemarkInfo2.setVisibility(View.VISIBLE);
                // The label views are looked up by id rather than bound fields. Each label is
                // hidden or shown together with its value.
                findViewById(R.id.usr_remark).setVisibility(View.VISIBLE);
            } else {
                usrRemarkInfo2.setVisibility(View.GONE);
                findViewById(R.id.usr_remark).setVisibility(View.GONE);
            }
            //发票抬头
            if (!android.text.TextUtils.isEmpty(invoice_title)) {
                invoiceTitleInfo.setText(invoice_title);
                invoiceTitleInfo.setVisibility(View.VISIBLE);
                findViewById(R.id.invoice_title).setVisibility(View.VISIBLE);
            } else {
                invoiceTitleInfo.setVisibility(View.GONE);
                findViewById(R.id.invoice_title).setVisibility(View.GONE);
            }
            //发票识别号
            if (!android.text.TextUtils.isEmpty(taxer_id)) {
                axerIdNo.setText(taxer_id);
                axerIdNo.setVisibility(View.VISIBLE);
                findViewById(R.id.axer_id).setVisibility(View.VISIBLE);
            } else {
                axerIdNo.setVisibility(View.GONE);
                findViewById(R.id.axer_id).setVisibility(View.GONE);
            }

        }

        mTvProductNumber.setText(MessageFormat.format("商品({0})", orderDetailResponse.getTotal_goods_number()));//商品个数
        // The adapter was built over mData in initView. Replacing the contents in place, rather
        // than assigning a new list, is what the adapter relies on.
        mData.clear();
        List<OrderDetailResponse.GoodsBean> goodsBeanList = orderDetailResponse.getGoods();//商品列表
        mData.addAll(goodsBeanList);
        mTvTotalPrice.setText(MessageFormat.format("¥{0}", orderDetailResponse.getTotal_fee())); //商品总价格
        mTvDeliverFee.setText(MessageFormat.format("¥{0}", orderDetailResponse.getSend_fee()));//配送费
        String bale_fee = orderDetailResponse.getBale_fee();//打包费
        Log.w("Tag", "bale_fee" + bale_fee + ">>>>>>>>");
        mTvPackageFee.setText(MessageFormat.format("¥{0}", (bale_fee)));
        mTvRealFee.setText(MessageFormat.format("¥{0}", orderDetailResponse.getUser_fee()));//客户实付
        mTvExpectedIncome.setText(MessageFormat.format("¥{0}", orderDetailResponse.getMall_fee()));//预计收入
        mTvAllDiscount.setText(MessageFormat.format("¥{0}", orderDetailResponse.getDiscount_fee()));//优惠金额

        //退货信息
        mRovBottom.setNotExpanded();
        // The return block is collapsed first, then given the current refund data, so every reload
        // starts it in the collapsed state.
        mRovBottom.notifyChange(orderDetailResponse.getRefund_data());
        //售后信息
        OrderDetailResponse.OrderAfsBean order_afs = orderDetailResponse.getOrder_afs();
        // The after-sale block exists only when the detail carries after-sale data. Its texts are
        // filled only in that case.
        mLlAfterSale.setVisibility(order_afs == null ? View.GONE : View.VISIBLE);
        if (order_afs != null) {
            // An apply_deal of 10 is labelled refund only. Any other value is labelled return and
            // refund, followed by the refund time in brackets.
            mTvAfsType.setText(MessageFormat.format("售后方式：{0}({1})", order_afs.getApply_deal() == 10 ? "退款" : "退货退款", order_afs.getRefund_time()));
            mTvAfsReason.setText(MessageFormat.format("售后原因：{0}", order_afs.getContent()));
        }
        // Buttons are computed last because they depend on the status and after-sale data that
        // were just loaded.
        buttonStatusCheck();

    }

    /*
    设置是否可以进行修改
     */
    private void setCanModify(boolean canModify) {
        //可以修改的tv
        mLlBottomButton.setVisibility(canModify ? View.GONE : View.VISIBLE);
        // The normal action bar and the modify bar are mutually exclusive. The adapter's edit flag
        // follows the same switch so rows take quantity edits only in modify mode.
        mLlBottomModify.setVisibility(canModify ? View.VISIBLE : View.GONE);
        mProductAdapter.setEdit(canModify);
    }

    //按钮状态更新
    private void buttonStatusCheck() {

        // The helper returns label texts for the first two buttons and on/off flags for the rest.
        // The status passed in is already 6 for hung-up orders.
        OrderStatusHelper.OrderHelper helper = mOrderStatusHelper.generateHelper(orderDetailResponse.getStatus(),
                orderDetailResponse.getApply(),
                orderDetailResponse.getTransport_status(),
                orderDetailResponse.getPlatform(),
                orderDetailResponse.getButton_list(), orderDetailResponse.getOrder_afs());
        // Modification is offered only if the helper allows it and is_edit is 0. The polling check
        // treats is_edit 1 as an order that was already modified, which keeps the change to one.
        helper.canModify = helper.canModify && orderDetailResponse.getIs_edit() == 0;

        // Text-based buttons show only when the helper gave a non-empty label. Their visible text
        // then becomes the action key read by the click listener below.
        viewStatusCheck(helper.buttonText1, mTvOperate1);
        viewStatusCheck(helper.buttonText2, mTvOperate2);

        viewStatusCheck(helper.showHangUp, mTvOperate3);
        viewStatusCheck(helper.showCancel, mTvOperate4);
        viewStatusCheck(helper.showTurnSelfSend, mTvTurnSelfSend);
        viewStatusCheck(helper.showPickerAgain, tvPickAgain);
        viewStatusCheck(helper.showPickeFailAgree, tvPickFailAgree);
        viewStatusCheck(helper.showPickeFailRefuse, tvPickFailRefuse);

        viewStatusCheck(helper.showHandlingExceptions, tvHandlingExceptions);

        viewStatusCheck(helper.showRefundPro, mTvReturnPro);
        viewStatusCheck(helper.showChangePro, mTvChangePro);

        // One listener serves every action button and branches on the visible label. A label added
        // to the helper must match one of these literals exactly, or it falls through to the
        // generic presenter call at the end. Branch order matters for the ship label, which is
        // checked against the rider and source cases before the fallback.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buttonText = ((TextView) v).getText().toString();
                if ("取消".equals(buttonText)) {
                    // The reason names are rebuilt from the current detail before each show, which
                    // keeps dialog positions aligned with getCancel_reason() indexes.
                    mCancelDialog.setData(getCancelList(orderDetailResponse.getCancel_reason()));
                    mCancelDialog.show();
                } else if ("打印".equals(buttonText)) {
                    PrintUtil.print(OrderDetailActivity.this, orderDetailResponse.getOrder_id());
                } else if ("拒绝".equals(buttonText)) {
                    mBottomEditDialog.show();
                } else if ("同意拒收".equals(buttonText)) {
                    // Agreeing to a rejection and confirming receipt both refund the buyer, so
                    // each needs a confirmation first. Only the positive button sends the label to
                    // the generic orderOperate call.
                    new SuperDialog.Builder(OrderDetailActivity.this).setMessage("请确认商品已经退回到店，\n此操作会退款给买家。").setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null).setPositiveButton("确认",
                            new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    progress.show();
                                    mPresenter.orderOperate(orderDetailResponse.getOrder_id(), buttonText);
                                }
                            }).build();

                } else if ("确认收货".equals(buttonText)) {
                    new SuperDialog.Builder(OrderDetailActivity.this).setMessage("此操作会退款给买家,\n请确认收到商品？").setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null).setPositiveButton("确认",
                            new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    progress.show();
                                    mPresenter.orderOperate(orderDetailResponse.getOrder_id(), buttonText);
                                }
                            }).build();
                } else if ("审核".equals(buttonText) || "详情".equals(buttonText)) {
                    // Audit, details, exchange, refund and exception handling all open child
                    // screens with request code 200. An OK result there reloads this screen.
                    Intent intent = new Intent(OrderDetailActivity.this, AfterSaleAuditActivity.class);
                    intent.putExtra("id", orderDetailResponse.getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("转自配送".equals(buttonText)) {
                    // For these two platform codes the switch to self-delivery is confirmed
                    // directly and sent with reason id 0. Every other platform must pick a reason
                    // from the order's send-reason list first.
                    if ("jddj".equals(orderDetailResponse.getPlatform()) || "mtfood".equals(orderDetailResponse.getPlatform())) {
                        new SuperDialog.Builder(OrderDetailActivity.this).setMessage("此操作会将订单转为自配送,是否继续？").setBackgroundColor(Color.WHITE)
                                .setNegativeButton("取消", null).setPositiveButton("确认",
                                new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.turnSelfSend(orderDetailResponse.getOrder_id(), 0);
                                    }
                                }).build();
                    } else {
                        mSelectSendReasonDialog.setData(OrderFragment.getArrayList(orderDetailResponse.getSend_reason()));
                        mSelectSendReasonDialog.show();
                    }

                } else if ("发起换货".equals(buttonText)) {
                    Intent intent = new Intent(OrderDetailActivity.this, OrderChangeProActivity.class);
                    intent.putExtra("order_id", orderDetailResponse.getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("发起退款".equals(buttonText)) {
                    Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                    intent.putExtra("refund_order_id", orderDetailResponse.getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("重新呼叫骑手".equals(buttonText)) {
                    new SuperDialog.Builder(OrderDetailActivity.this)
                            .setMessage("确认重新呼叫骑手？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认",
                                    new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.callDeliver(orderDetailResponse.getOrder_id());
                                        }
                                    }).build();

                } else if ("同意取货失败".equals(buttonText)) {
                    new SuperDialog.Builder(OrderDetailActivity.this)
                            .setMessage("确认同意取货失败？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.receiveAudit(orderDetailResponse.getOrder_id(), 1);
                                }
                            }).build();
                } else if ("拒绝取货失败".equals(buttonText)) {
                    new SuperDialog.Builder(OrderDetailActivity.this)
                            .setMessage("确认拒绝取货失败？")
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.receiveAudit(orderDetailResponse.getOrder_id(), 0);
                                }
                            }).build();
                } else if ("处理异常".equals(buttonText)) {
                    Intent intent = new Intent(OrderDetailActivity.this, HandlingExceptionsActivity.class);
                    intent.putExtra("order_id", orderDetailResponse.getOrder_id());
                    startActivityForResult(intent, 200);
                } else if ("发货".equals(buttonText) && "riderSend".equals(orderDetailResponse.getSend_index())) {
                    sendRider();
                } else if ("发货".equals(buttonText) && orderDetailResponse.getSource() == 3) {
                    deliverDialog.show();
                    // The listener is set after show, but it is only invoked on a later user
                    // action, so it is in place before either callback can fire.
                    deliverDialog.setPositiveListener(new DeliverDialog.OnClickPositiveListener() {
                        @Override
                        public void onConfirm(String delivery_id, String delivery_code) {
                            progress.show();
                            // The first argument is 0 for manual delivery with a delivery id and
                            // code, and 1 for the rider path in sendRider.
                            mPresenter.deliver(0, orderDetailResponse.getOrder_id(), delivery_id, delivery_code);
                        }

                        @Override
                        public void onToScan() {
                            // The camera permission is requested on every scan tap. If granted,
                            // the scanner opens with request code 300 and its result fills the
                            // delivery dialog's number in onActivityResult.
                            rxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                Intent intent = new Intent(OrderDetailActivity.this,
                                                        MipcaActivityCapture.class);
                                                intent.putExtra("mOrderType", 2);
                                                startActivityForResult(intent, 300);
                                            } else {
                                                MyToast.show("您已拒绝摄像头权限，无法使用扫码功能");
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    progress.show();
                    mPresenter.orderOperate(orderDetailResponse.getOrder_id(), buttonText);
                }
            }
        };


        mTvOperate1.setOnClickListener(clickListener);
        mTvOperate2.setOnClickListener(clickListener);
        mTvOperate3.setOnClickListener(clickListener);
        mTvOperate4.setOnClickListener(clickListener);
        mTvTurnSelfSend.setOnClickListener(clickListener);
        tvPickAgain.setOnClickListener(clickListener);
        tvPickFailAgree.setOnClickListener(clickListener);
        tvPickFailRefuse.setOnClickListener(clickListener);
        tvHandlingExceptions.setOnClickListener(clickListener);
        mTvReturnPro.setOnClickListener(clickListener);
        mTvChangePro.setOnClickListener(clickListener);

        // The current edit flag is re-applied on every reload, so a screen opened in modify mode
        // stays in it until the user cancels or the modification succeeds.
        setCanModify(mCanModify);

        mTvOperateModify.setVisibility(helper.canModify ? View.VISIBLE : View.GONE);

        // The normal bar is hidden when all four operate buttons and the modify button are gone
        // and the server listed no buttons. Otherwise it is made visible only if modify mode is
        // not showing, so the two bars never appear together.
        if (mTvOperate1.getVisibility() == View.GONE && mTvOperate2.getVisibility() == View.GONE
                && mTvOperate3.getVisibility() == View.GONE && mTvOperate4.getVisibility() == View.GONE
                && mTvOperateModify.getVisibility() == View.GONE && orderDetailResponse.getButton_list().size() <= 0) {
            mLlBottomButton.setVisibility(View.GONE);
        } else if (mLlBottomModify.getVisibility() == View.GONE) {
            mLlBottomButton.setVisibility(View.VISIBLE);
        }
    }

    public static void getDetailAndShowDialog(AppCompatActivity context, String orderId) {
        new SuperDialog.Builder(context)
                .setTitle("售后详情")
                .setMessage(10, "退款金额：¥9.99\n退款余额：¥9.99\n处理结果：驳回\n驳回原因：非质量问题。")
                .setPositiveButton("确定", null)
                .build();
    }


    /**
     * Keeps the server's order, so position i in the dialog is reason i in the source list. An
     * empty reason list gives an empty dialog.
     */
    private List<String> getCancelList(List<OrderDetailResponse.CancelReasonBean> cancel_reason) {
        List<String> list = new ArrayList<>();
        for (OrderDetailResponse.CancelReasonBean bean : cancel_reason) {
            list.add(bean.getName());
        }
        return list;
    }


    /**
     * Null and empty text both hide the view. Any other text is set and shown.
     */
    private void viewStatusCheck(String text, TextView v) {
        if (android.text.TextUtils.isEmpty(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            v.setText(text);
        }
    }

    private void viewStatusCheck(boolean show, TextView v) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * 初始化商品列表和弹窗
     */

    private void initView() {
        // The list and adapter must exist before the first load reaches updateView. The status
        // helper and dialogs are created here once for the activity's life.
        mData = new ArrayList<>();
        mProductAdapter = new OrderDetailProductAdapter(this, mData);
        mLvProduct.setAdapter(mProductAdapter);
        mOrderStatusHelper = new OrderStatusHelper(this);
        initDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops print events from reaching a finishing activity. The presenter
        // is then released before the base class tears down.
        EventBus.getDefault().unregister(this);
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void setTitleStyle() {
        setTitleContent(getString(R.string.order_detail));
    }

    /**
     * EventBus delivers to this method on the main thread because of its name, and only while
     * registered. Only type-2 events are handled.
     */
    public void onEventMainThread(PrintMsgEvent event) {
        if (event.type == 2) {
            // A failed connection or a lost connection clears the shared print queue so queued
            // jobs are not kept against a missing printer. The failure case also offers a shortcut
            // to the Bluetooth settings screen. Every other type-2 message is only toasted, and
            // all type-2 messages are logged.
            if ("蓝牙连接失败,请重启打印机再试".equals(event.msg)) {
                new SuperDialog.Builder(this).setTitle("提示").setMessage("蓝牙连接失败,请前往设置界面检查设置")
                        .setBackgroundColor(Color.WHITE)
                        .setNegativeButton("确定", null)
                        .setPositiveButton("前往", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(OrderDetailActivity.this, BlueToothSettingActivity.class));
                            }
                        }).build();
                PrintQueue.getQueue(this).clear();
            } else if ((event.msg).equals("蓝牙连接断开")) {
                new SuperDialog.Builder(this).setTitle("提示").setMessage("蓝牙打印机已断开连接，请检查设备是否正常")
                        .setBackgroundColor(Color.WHITE)
                        .setNegativeButton("确定", null).build();
                PrintQueue.getQueue(this).clear();

            } else//消息提示类的
                MyToast.show(event.msg);
            Debug.e(event.msg);
        }

    }

    /*
    拨打电话,操作
     */
    @OnClick({R.id.tv_modify_cancel, R.id.tv_modify_sure, R.id.iv_phone, R.id.iv_copy, R.id.tv_bill_no,
            R.id.ll_order_track, R.id.tv_operate_modify})
    public void onClick(View view) {
        // Handles the fixed views bound by ButterKnife. The action buttons use the listener from
        // buttonStatusCheck instead.
        switch (view.getId()) {
            case R.id.tv_modify_cancel:
                //"取消"按钮
                setCanModify(false);
                break;
            case R.id.tv_modify_sure:
                //"提交"按钮
                modifyOrder();
                break;
            case R.id.iv_phone:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. The catch covers devices where no activity can take the intent.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailResponse.getDeliver_mobile()));
                    startActivity(intent);
                } catch (Exception e) {
                    MyToast.show("该机型暂不支持拨号功能");
                }
                break;
            case R.id.iv_copy:
                if (orderDetailResponse != null) {
                    // Copies name, phone and address joined by two spaces. It does nothing before
                    // the first successful load.
                    String address_info = orderDetailResponse.getDeliver_name()
                            + "  " + orderDetailResponse.getDeliver_mobile() + "  " + orderDetailResponse.getDeliver_address();
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, address_info);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    MyToast.show("已复制到粘贴板");
                }
                break;
            case R.id.tv_bill_no:
                if (barCodeDialog != null) {
                    barCodeDialog.show();
                }
                break;
            case R.id.ll_order_track:
                // A missing detail, a null trace or an empty trace shows a toast instead of
                // opening the track screen. Otherwise the whole detail is passed under "trace".
                if (orderDetailResponse == null || orderDetailResponse.getTrace() == null
                        || orderDetailResponse.getTrace().size() <= 0) {
                    MyToast.show("当前暂无订单轨迹");
                    break;
                }
                Intent intent = new Intent(this, OrderTrackActivity.class);
                intent.putExtra("trace", orderDetailResponse);
                startActivity(intent);

                break;
            case R.id.tv_operate_modify:
                // Entering modify mode swaps the bottom bars and puts the adapter into edit mode.
                // Leaving it through the cancel button reverses this.
                setCanModify(true);
                break;
            default:
                break;
        }
    }

    /**
     * Submission goes through three gates in turn: at least one quantity must differ, at least one
     * item must stay in the request, and the user must confirm because an order can be modified
     * only once.
     */
    private void modifyOrder() {

        if (!modifyCheck()) {
            new SuperDialog.Builder(this).setMessage("订单未做任何修改，请修改后提交")
                    .setBackgroundColor(Color.WHITE)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", null).build();
            return;
        }

        final Map<String, Integer> modifyParamsMap = getModifyParamsMap();

        // Items edited down to 0, and items with goods_from 2, are left out of the map. A map with
        // no entries therefore means nothing would remain in the request, and it is refused.
        if (modifyParamsMap.size() == 0) {
            MyToast.show("无法删除所有商品");
            return;
        }

        new SuperDialog.Builder(this).setMessage("订单只允许修改一次\n修改后缺货商品将自动退款给买家")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        modifyRequest(modifyParamsMap);
                    }
                }).build();
    }

    /**
     * Returns true at the first item whose edited count differs from its original goods_number. An
     * order with no goods, or with no edits, returns false.
     */
    private boolean modifyCheck() {
        boolean canRequest = false;
        for (OrderDetailResponse.GoodsBean item : orderDetailResponse.getGoods()) {
            if (item.getEditNumber() != item.getGoods_number()) {
                //只要有一个商品数量有变化,就可以提交
                canRequest = true;
                break;
            }
        }
        return canRequest;
    }

    /**
     * After a successful change the screen leaves modify mode for good, hides the modify button,
     * and marks the result OK for the caller. Printing is not done at once but deferred to the
     * polling started below.
     */
    private void modifyRequest(Map<String, Integer> paramsMap) {
        progress.show();
        Subscription subscribe = dataManageWrapper.orderModify(paramsMap, orderDetailResponse.getOrder_id())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        MyToast.show("修改成功");
                        progress.dismiss();
                        long delay = 9000;
                        // The first check is posted on a view's handler to run 9000 ms later, on
                        // the main thread. The activity may have finished by then, so
                        // startLoopCheckModify is static and uses only the order id.
                        mTvAfsReason.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startLoopCheckModify(orderDetailResponse.getOrder_id());
                            }
                        }, delay);
                        setCanModify(false);
                        mCanModify = false;
                        mTvOperateModify.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        new SuperDialog.Builder(OrderDetailActivity.this).setTitle("提示").setMessage("修改订单稍后自动打印，请勿退出应用。")
                                .setPositiveButton("确定", null).build();

                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }


    /**
     * Static so it can outlive this screen. It fetches the detail, and createObservable turns an
     * unmodified order into an error so retryWhen resubscribes through RetryWithDelay, which is
     * given 3 and 9000. On success it prints through the application context.
     */
    public static void startLoopCheckModify(String order_id) {
        //专门用来循环请求订单是否修改成功的
        new DataManageWrapper().getOrderDetail(order_id)
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object object) {
                        // The raw response is turned into a String with toString before being
                        // parsed again. This works on the string form the detail Observable emits.
                        return createObservable(object.toString());
                    }
                })
                .retryWhen(new RetryWithDelay(3, 9000))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        //此时订单已经修改成功
                        OrderDetailResponse response1 = GsonUtil.convertJson2Object(response, OrderDetailResponse.class);
                        PrintUtil.print(MyApplication.getInstances(), response1.getOrder_id());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        Debug.e(errorStr);
                        MyToast.show("打印失败");
                    }
                });
    }

    private static Observable<String> createObservable(final String response) {
        return Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                OrderDetailResponse orderDetailResponse = GsonUtil.convertJson2Object(response, OrderDetailResponse.class);
                // is_edit 1 is the sign that the server applied the modification. Only then is the
                // response passed on to be printed. Any other value raises an error that drives
                // the retry.
                if (orderDetailResponse.getIs_edit() == 1) {
                    subscriber.onNext(response);
                    Debug.e("订单修改成功");
                } else {
                    Throwable throwable = new IllegalArgumentException("订单未修改成功");
                    subscriber.onError(throwable);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds the modification request. Each key is the order id, a hyphen and the SKU, and each
     * value is the edited count, so order "1001" with SKU "A7" edited to 2 gives "1001-A7" mapped
     * to 2. Items with a count of 0 or less, or with goods_from 2, are skipped.
     */
    private Map<String, Integer> getModifyParamsMap() {
        Map<String, Integer> map = new HashMap<>();

        for (OrderDetailResponse.GoodsBean item : orderDetailResponse.getGoods()) {
            if (item.getEditNumber() > 0 && item.getGoods_from() != 2) {
                map.put(orderDetailResponse.getOrder_id() + "-" + item.getSku(), item.getEditNumber());
            }
        }
        return map;
    }

    @Override
    public void onOperateSuccess(String response) {
        // The reason dialogs are dismissed whatever the operation was, then the detail is
        // reloaded so the buttons follow the new status.
        progress.dismiss();
        mCancelDialog.dismiss();
        mBottomEditDialog.dismiss();
        mSelectSendReasonDialog.dismiss();
        // The response text from the presenter is shown as the message. setResult(RESULT_OK) tells
        // the caller that something changed.
        MyToast.show(response);
        requestData();
        //相关操作结束后返回
        setResult(RESULT_OK);
    }

    @Override
    public void onFailed(String response) {
        progress.dismiss();
        // Only ends the progress and shows the message. Dialogs stay open and the detail is not
        // reloaded, so the user can retry.
        MyToast.show(response);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored. Code 200 comes from the audit, exchange, refund and
        // exception screens, and code 300 comes from the barcode scanner started by the delivery
        // dialog.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    requestData();
                    //相关操作结束后返回,重新加载并回传
                    setResult(RESULT_OK);
                    break;
                case 300:
                    // The scanned number is pushed into the delivery dialog that started the scan,
                    // which is still showing.
                    deliverDialog.setOddNumber(data.getStringExtra("oddNumber"));
                    break;
                default:
                    break;
            }
        }
    }

    //骑手配送的订单点击发货时触发
    private void sendRider() {
        // Loads the available riders, shows them in the picker, and on a selection sends delivery
        // mode 1 with the rider id as a string and an empty code. The picker's listener is
        // replaced on each call, so only the latest order state is used.
        progress.show();
        Subscription subscribe = dataManageWrapper.sendRider()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        RiderSendResponse sendResponse = GsonUtil.convertJson2Object(response, RiderSendResponse.class);
                        deliverWayDialog.setData(sendResponse.getList());
                        deliverWayDialog.show();
                        deliverWayDialog.setOnSelectListener(new BottomSelectDeliverWayDialog.OnSelectListener() {
                            @Override
                            public void onSelect(RiderSendResponse.ListBean listBean) {
                                deliverWayDialog.dismiss();
                                progress.show();
                                mPresenter.deliver(1, orderDetailResponse.getOrder_id(), listBean.getRider_id() + "", "");
                            }
                        });
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }
}

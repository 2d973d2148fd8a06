/*
 * Connects every view field of an order-card ViewHolder to the matching view in the row inflated
 * from order_list_item. The constructor runs once, from ButterKnife.bind in the holder's
 * constructor. It resolves each id under the row's root and casts the view to the field's declared
 * type, so a layout missing an id or using another widget class fails at holder creation, not
 * later at bind. unbind reverses this: it nulls the same fields and leaves the binding unusable.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.InvoiceLayout;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.custom_view.ReturnOderView;

/**
 * Holds one holder per instance. The view lookups happen only once, so rebinding a recycled row
 * reuses these references instead of calling findViewById again.
 */
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null afterwards. That null is how a second unbind is detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * Has to run on the UI thread, because it reads the view tree of source. source must be the root
   * of the inflated order card, since every lookup searches beneath it.
   */
  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    // Stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    // The gray header is kept as a plain View with no cast, because the adapter only toggles its
    // visibility.
    target.mGrayHeader = Utils.findRequiredView(source, R.id.gray_header, "field 'mGrayHeader'");
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent. It also fails if the view found is not the class given in the last argument.
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'mPlatform'", ImageView.class);
    target.mZitiTv = Utils.findRequiredViewAsType(source, R.id.ziti_tv, "field 'mZitiTv'", ImageView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'mTvDeliverTime'", TextView.class);
    target.mBillStatus = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'mBillStatus'", TextView.class);
    target.mTvUserTips = Utils.findRequiredViewAsType(source, R.id.tv_user_tips, "field 'mTvUserTips'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'mTvOrderTimes'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mIvRiderPhone = Utils.findRequiredViewAsType(source, R.id.iv_rider_phone, "field 'mIvRiderPhone'", ImageView.class);
    target.mTvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'mTvOpenStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLlOpenProduct = Utils.findRequiredViewAsType(source, R.id.ll_open_product, "field 'mLlOpenProduct'", LinearLayout.class);
    target.mLlAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'mLlAfterSale'", LinearLayout.class);
    // The product list is bound as the custom MyListView. The layout must declare lv_product as
    // that class, or the cast fails here.
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    target.mTvReminderContent = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content, "field 'mTvReminderContent'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mTvAfsReason = Utils.findRequiredViewAsType(source, R.id.tv_afs_reason, "field 'mTvAfsReason'", TextView.class);
    target.mTvAfsType = Utils.findRequiredViewAsType(source, R.id.tv_afs_type, "field 'mTvAfsType'", TextView.class);
    // The field is named like a LinearLayout but is cast to RelativeLayout, matching the holder's
    // declared type. The layout's ll_reminder must therefore be a RelativeLayout.
    target.mLlReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'mLlReminder'", RelativeLayout.class);
    target.mTvExceptionReason = Utils.findRequiredViewAsType(source, R.id.tv_exception_reason, "field 'mTvExceptionReason'", TextView.class);
    target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'mTvBillNo'", TextView.class);
    target.mTvOperate4 = Utils.findRequiredViewAsType(source, R.id.tv_operate_4, "field 'mTvOperate4'", TextView.class);
    target.mTvOperate3 = Utils.findRequiredViewAsType(source, R.id.tv_operate_3, "field 'mTvOperate3'", TextView.class);
    target.mTvOperate2 = Utils.findRequiredViewAsType(source, R.id.tv_operate_2, "field 'mTvOperate2'", TextView.class);
    target.mTvOperate1 = Utils.findRequiredViewAsType(source, R.id.tv_operate_1, "field 'mTvOperate1'", TextView.class);
    target.mTvChangePro = Utils.findRequiredViewAsType(source, R.id.tv_change_pro, "field 'mTvChangePro'", TextView.class);
    target.mTvReturnPro = Utils.findRequiredViewAsType(source, R.id.tv_return_pro, "field 'mTvReturnPro'", TextView.class);
    // Lookups continue in holder-field order. Their order does not matter, since each lookup only
    // reads the view tree.
    target.mMoreTakeLinear = Utils.findRequiredViewAsType(source, R.id.moreTake_linear, "field 'mMoreTakeLinear'", LinearLayout.class);
    target.mAllItem = Utils.findRequiredViewAsType(source, R.id.all_item, "field 'mAllItem'", LinearLayout.class);
    target.mLlException = Utils.findRequiredViewAsType(source, R.id.ll_exception, "field 'mLlException'", LinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDeliverFee = Utils.findRequiredViewAsType(source, R.id.tv_deliver_fee, "field 'mTvDeliverFee'", TextView.class);
    target.mTvPackageFee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'mTvPackageFee'", TextView.class);
    target.mTvUserFee = Utils.findRequiredViewAsType(source, R.id.tv_user_fee, "field 'mTvUserFee'", TextView.class);
    target.mTvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'mTvExpectedIncome'", TextView.class);
    target.mTvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'mTvMallName'", TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
    target.mTvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'mTvRiderName'", TextView.class);
    target.mTvOperateModify = Utils.findRequiredViewAsType(source, R.id.tv_operate_modify, "field 'mTvOperateModify'", TextView.class);
    target.mTvTurnSelfSend = Utils.findRequiredViewAsType(source, R.id.tv_turn_self_send, "field 'mTvTurnSelfSend'", TextView.class);
    // rl_rider_info is cast to RelativeLayout. The adapter hides or shows it depending on whether
    // a rider name is present.
    target.mRlRiderInfo = Utils.findRequiredViewAsType(source, R.id.rl_rider_info, "field 'mRlRiderInfo'", RelativeLayout.class);
    // Custom view types are cast here, so the layout must use ReturnOderView for this id.
    // InvoiceLayout is handled the same way on the next line.
    target.mRovReturnOrderInfo = Utils.findRequiredViewAsType(source, R.id.rov_return_order_info, "field 'mRovReturnOrderInfo'", ReturnOderView.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoicelayout, "field 'invoiceLayout'", InvoiceLayout.class);
    target.tvPickFailAgree = Utils.findRequiredViewAsType(source, R.id.tv_pick_fail_agree, "field 'tvPickFailAgree'", TextView.class);
    target.tvPickFailRefuse = Utils.findRequiredViewAsType(source, R.id.tv_pick_fail_refuse, "field 'tvPickFailRefuse'", TextView.class);
    target.tvPickAgain = Utils.findRequiredViewAsType(source, R.id.tv_pick_again, "field 'tvPickAgain'", TextView.class);
    target.tvHandlingExceptions = Utils.findRequiredViewAsType(source, R.id.tv_handling_exceptions, "field 'tvHandlingExceptions'", TextView.class);
    target.llReturnList = Utils.findRequiredViewAsType(source, R.id.ll_return_list, "field 'llReturnList'", LinearLayout.class);
    // This is the last lookup. Every field listed here has a matching null assignment in unbind,
    // and the two lists must be kept in step when fields are added or removed.
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is cleared before the view fields are nulled.
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled. A repeated call therefore throws even if an earlier
    // call stopped partway.
    this.target = null;

    // Nulls each bound field in the same order as the constructor. The holder must not touch its
    // views after this, or it will hit null.
    target.mGrayHeader = null;
    target.mPlatform = null;
    target.mZitiTv = null;
    target.mTvOrderNumber = null;
    target.mTvDeliverTime = null;
    target.mBillStatus = null;
    target.mTvUserTips = null;
    target.mTvUserName = null;
    target.mTvOrderTimes = null;
    target.mTvUserAddress = null;
    target.mIvPhone = null;
    target.mIvRiderPhone = null;
    target.mTvOpenStatus = null;
    target.mIvArrow = null;
    target.mLlOpenProduct = null;
    target.mLlAfterSale = null;
    target.mLvProduct = null;
    target.mTvReminderContent = null;
    target.mTvReply = null;
    target.mTvAfsReason = null;
    target.mTvAfsType = null;
    target.mLlReminder = null;
    target.mTvExceptionReason = null;
    target.mTvCompleteTime = null;
    target.mTvCreateTime = null;
    target.mTvBillNo = null;
    target.mTvOperate4 = null;
    target.mTvOperate3 = null;
    target.mTvOperate2 = null;
    target.mTvOperate1 = null;
    target.mTvChangePro = null;
    target.mTvReturnPro = null;
    target.mMoreTakeLinear = null;
    target.mAllItem = null;
    target.mLlException = null;
    target.mTvTotalPrice = null;
    target.mTvDeliverFee = null;
    target.mTvPackageFee = null;
    target.mTvUserFee = null;
    target.mTvExpectedIncome = null;
    target.mTvMallName = null;
    target.mTvProductCount = null;
    target.mTvRiderName = null;
    target.mTvOperateModify = null;
    target.mTvTurnSelfSend = null;
    target.mRlRiderInfo = null;
    target.mRovReturnOrderInfo = null;
    target.invoiceLayout = null;
    target.tvPickFailAgree = null;
    target.tvPickFailRefuse = null;
    target.tvPickAgain = null;
    target.tvHandlingExceptions = null;
    target.llReturnList = null;
    target.ivCopy = null;
  }
}

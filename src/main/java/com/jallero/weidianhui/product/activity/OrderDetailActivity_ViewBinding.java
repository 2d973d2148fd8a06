/*
 * Binds OrderDetailActivity's layout to its fields with Butter Knife. The constructor finds each
 * view by id, checks it against the field's widget class and stores it on the activity. It also
 * routes taps on seven views to the activity's onClick(View), and unbind() undoes all of this.
 * Every lookup is required, so a layout that lacks one of these ids, or holds it under another
 * widget class, fails at construction with an exception that names the field. The binding keeps
 * the activity and the seven clickable views so that unbind() can clear the fields and detach the
 * listeners, and it may be unbound only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.custom_view.ReturnOderView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also makes it the marker that the bindings have already been
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is also held here, apart from the activity's fields, so unbind() can
   * remove its listener after those fields are nulled.
   */
  private View ivPhoneView;

  private View llOrderTrackView;

  private View tvBillNoView;

  private View tvOperateModifyView;

  private View tvModifySureView;

  private View tvModifyCancelView;

  /**
   * iv_copy has no field on the activity, so this is the only reference through which its listener
   * can be detached.
   */
  private View ivCopyView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that view can be cast into the field and also kept for
    // unbinding.
    View view;
    // The description string only feeds the exception message if the id is missing or the view has
    // another class.
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mSettingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'mSettingImg'", ImageView.class);
    target.mCommTitleLayout = Utils.findRequiredViewAsType(source, R.id.comm_title_layout, "field 'mCommTitleLayout'", LinearLayout.class);
    target.mCommBack = Utils.findRequiredViewAsType(source, R.id.comm_back, "field 'mCommBack'", ImageView.class);
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'mCommTitle'", TextView.class);
    target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    // Bound without a class check, so any view type under this id is accepted.
    target.mVMid = Utils.findRequiredView(source, R.id.v_mid, "field 'mVMid'");
    target.mTvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'mTvMallName'", TextView.class);
    target.mBillStatus = Utils.findRequiredViewAsType(source, R.id.bill_status, "field 'mBillStatus'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTimes = Utils.findRequiredViewAsType(source, R.id.tv_order_times, "field 'mTvOrderTimes'", TextView.class);
    target.mIvPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'mIvPlatform'", ImageView.class);
    target.mIvIsSend = Utils.findRequiredViewAsType(source, R.id.iv_is_send, "field 'mIvIsSend'", ImageView.class);
    // Clickable views take two steps. The lookup's description names both the field and the
    // method, and castView then checks the type under the field's own description.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    // Butter Knife's debouncing listener drops a tap that comes before the previous tap's
    // re-enable has run on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click bindings call this same onClick with the tapped view, so the activity
        // has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.mTvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'mTvDeliverTime'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_track, "field 'mLlOrderTrack' and method 'onClick'");
    target.mLlOrderTrack = Utils.castView(view, R.id.ll_order_track, "field 'mLlOrderTrack'", LinearLayout.class);
    llOrderTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_no, "field 'mTvBillNo' and method 'onClick'");
    target.mTvBillNo = Utils.castView(view, R.id.tv_bill_no, "field 'mTvBillNo'", TextView.class);
    tvBillNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mTitleGoodsGPS = Utils.findRequiredViewAsType(source, R.id.title_goods_GPS, "field 'mTitleGoodsGPS'", LinearLayout.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'mTvProductNumber'", TextView.class);
    target.mProductSort = Utils.findRequiredViewAsType(source, R.id.product_sort, "field 'mProductSort'", TextView.class);
    target.mShopProduct = Utils.findRequiredViewAsType(source, R.id.shop_product, "field 'mShopProduct'", TextView.class);
    // The list of goods is bound as the project's MyListView, so a plain ListView under this id
    // would fail the class check.
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDeliverFee = Utils.findRequiredViewAsType(source, R.id.tv_deliver_fee, "field 'mTvDeliverFee'", TextView.class);
    target.mTvPackageFee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'mTvPackageFee'", TextView.class);
    target.mTvRealFee = Utils.findRequiredViewAsType(source, R.id.tv_real_fee, "field 'mTvRealFee'", TextView.class);
    target.mTvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'mTvExpectedIncome'", TextView.class);
    target.mTvAllDiscount = Utils.findRequiredViewAsType(source, R.id.tv_all_discount, "field 'mTvAllDiscount'", TextView.class);
    // Likewise, this id must hold the project's ReturnOderView.
    target.mRovBottom = Utils.findRequiredViewAsType(source, R.id.rov_bottom, "field 'mRovBottom'", ReturnOderView.class);
    target.mLlAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'mLlAfterSale'", LinearLayout.class);
    target.mTvAfsType = Utils.findRequiredViewAsType(source, R.id.tv_afs_type, "field 'mTvAfsType'", TextView.class);
    target.mTvAfsReason = Utils.findRequiredViewAsType(source, R.id.tv_afs_reason, "field 'mTvAfsReason'", TextView.class);
    target.mTvOperate1 = Utils.findRequiredViewAsType(source, R.id.tv_operate_1, "field 'mTvOperate1'", TextView.class);
    target.mTvOperate2 = Utils.findRequiredViewAsType(source, R.id.tv_operate_2, "field 'mTvOperate2'", TextView.class);
    target.mTvOperate3 = Utils.findRequiredViewAsType(source, R.id.tv_operate_3, "field 'mTvOperate3'", TextView.class);
    target.mTvOperate4 = Utils.findRequiredViewAsType(source, R.id.tv_operate_4, "field 'mTvOperate4'", TextView.class);
    target.mTvChangePro = Utils.findRequiredViewAsType(source, R.id.tv_change_pro, "field 'mTvChangePro'", TextView.class);
    target.mTvReturnPro = Utils.findRequiredViewAsType(source, R.id.tv_return_pro, "field 'mTvReturnPro'", TextView.class);
    target.mTvExceptionReason = Utils.findRequiredViewAsType(source, R.id.tv_exception_reason, "field 'mTvExceptionReason'", TextView.class);
    target.mLlPackageFee = Utils.findRequiredViewAsType(source, R.id.ll_package_fee, "field 'mLlPackageFee'", LinearLayout.class);
    target.mTvTurnSelfSend = Utils.findRequiredViewAsType(source, R.id.tv_turn_self_send, "field 'mTvTurnSelfSend'", TextView.class);
    target.tvPickAgain = Utils.findRequiredViewAsType(source, R.id.tv_pick_again, "field 'tvPickAgain'", TextView.class);
    target.tvPickFailAgree = Utils.findRequiredViewAsType(source, R.id.tv_pick_fail_agree, "field 'tvPickFailAgree'", TextView.class);
    target.tvPickFailRefuse = Utils.findRequiredViewAsType(source, R.id.tv_pick_fail_refuse, "field 'tvPickFailRefuse'", TextView.class);
    target.tvHandlingExceptions = Utils.findRequiredViewAsType(source, R.id.tv_handling_exceptions, "field 'tvHandlingExceptions'", TextView.class);
    // The next three click bindings cover the modify, confirm and cancel controls, which follow
    // the same find, cast, keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_operate_modify, "field 'mTvOperateModify' and method 'onClick'");
    target.mTvOperateModify = Utils.castView(view, R.id.tv_operate_modify, "field 'mTvOperateModify'", TextView.class);
    tvOperateModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_sure, "field 'mTvModifySure' and method 'onClick'");
    target.mTvModifySure = Utils.castView(view, R.id.tv_modify_sure, "field 'mTvModifySure'", TextView.class);
    tvModifySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_cancel, "field 'mTvModifyCancel' and method 'onClick'");
    target.mTvModifyCancel = Utils.castView(view, R.id.tv_modify_cancel, "field 'mTvModifyCancel'", TextView.class);
    tvModifyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
    target.mLlBottomModify = Utils.findRequiredViewAsType(source, R.id.ll_bottom_modify, "field 'mLlBottomModify'", LinearLayout.class);
    // This id must hold a ConstraintLayout from the support library.
    target.clInvoiceOnfoLayout = Utils.findRequiredViewAsType(source, R.id.cl_invoice_onfo_layout, "field 'clInvoiceOnfoLayout'", ConstraintLayout.class);
    target.llMarkInvoice = Utils.findRequiredViewAsType(source, R.id.ll_mark_invoice, "field 'llMarkInvoice'", LinearLayout.class);
    target.invoiceTitleInfo = Utils.findRequiredViewAsType(source, R.id.invoice_title_info, "field 'invoiceTitleInfo'", TextView.class);
    target.usrRemark = Utils.findRequiredViewAsType(source, R.id.usr_remark, "field 'usrRemark'", TextView.class);
    target.usrRemarkInfo2 = Utils.findRequiredViewAsType(source, R.id.usr_remark_info2, "field 'usrRemarkInfo2'", TextView.class);
    target.usrRemarkInfo = Utils.findRequiredViewAsType(source, R.id.usr_remark_info, "field 'usrRemarkInfo'", TextView.class);
    target.axerIdNo = Utils.findRequiredViewAsType(source, R.id.axer_id_no_, "field 'axerIdNo'", TextView.class);
    // Only the click handler is bound here; the description names just the method, and no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing views that were
    // cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding no longer holds the activity even
    // while the rest of the method runs.
    this.target = null;

    // Nulling every bound field means the activity no longer refers to the old view tree, and a
    // later read shows null rather than a stale view.
    target.mArrowImg = null;
    target.mSearchImg = null;
    target.mSettingImg = null;
    target.mCommTitleLayout = null;
    target.mCommBack = null;
    target.mCommTitle = null;
    target.mTvCompleteTime = null;
    target.mVMid = null;
    target.mTvMallName = null;
    target.mBillStatus = null;
    target.mHint = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTimes = null;
    target.mIvPlatform = null;
    target.mIvIsSend = null;
    target.mIvPhone = null;
    target.mTvDeliverTime = null;
    target.mTvCreateTime = null;
    target.mLlOrderTrack = null;
    target.mTvBillNo = null;
    target.mTvUserName = null;
    target.mTvUserAddress = null;
    target.mTitleGoodsGPS = null;
    target.mTvOrderPrice = null;
    target.mTvProductNumber = null;
    target.mProductSort = null;
    target.mShopProduct = null;
    target.mLvProduct = null;
    target.mTvTotalPrice = null;
    target.mTvDeliverFee = null;
    target.mTvPackageFee = null;
    target.mTvRealFee = null;
    target.mTvExpectedIncome = null;
    target.mTvAllDiscount = null;
    target.mRovBottom = null;
    target.mLlAfterSale = null;
    target.mTvAfsType = null;
    target.mTvAfsReason = null;
    target.mTvOperate1 = null;
    target.mTvOperate2 = null;
    target.mTvOperate3 = null;
    target.mTvOperate4 = null;
    target.mTvChangePro = null;
    target.mTvReturnPro = null;
    target.mTvExceptionReason = null;
    target.mLlPackageFee = null;
    target.mTvTurnSelfSend = null;
    target.tvPickAgain = null;
    target.tvPickFailAgree = null;
    target.tvPickFailRefuse = null;
    target.tvHandlingExceptions = null;
    target.mTvOperateModify = null;
    target.mTvModifySure = null;
    target.mTvModifyCancel = null;
    target.mLlBottomButton = null;
    target.mLlBottomModify = null;
    target.clInvoiceOnfoLayout = null;
    target.llMarkInvoice = null;
    target.invoiceTitleInfo = null;
    target.usrRemark = null;
    target.usrRemarkInfo2 = null;
    target.usrRemarkInfo = null;
    target.axerIdNo = null;

    // Each listener captured the activity through the final target parameter. Detaching it breaks
    // the path from these views back to the activity, and nulling the kept view drops the
    // binding's own reference.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    llOrderTrackView.setOnClickListener(null);
    llOrderTrackView = null;
    tvBillNoView.setOnClickListener(null);
    tvBillNoView = null;
    tvOperateModifyView.setOnClickListener(null);
    tvOperateModifyView = null;
    tvModifySureView.setOnClickListener(null);
    tvModifySureView = null;
    tvModifyCancelView.setOnClickListener(null);
    tvModifyCancelView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}

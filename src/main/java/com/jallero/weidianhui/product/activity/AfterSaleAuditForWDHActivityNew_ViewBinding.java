/*
 * Connects the views of the after-sale audit screen layout to fields of
 * AfterSaleAuditForWDHActivityNew, and routes clicks on the cancel, confirm and expand views to
 * its single onViewClicked handler. The two-argument constructor does every lookup against a given
 * root view, and the one-argument constructor supplies the activity window's decor view as that
 * root. Each lookup must find a view of the stated type, so every id here has to exist in the
 * layout the activity has set before binding. unbind reverses the work exactly once: it clears the
 * activity's fields and detaches the three listeners, and a second call fails.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;

public class AfterSaleAuditForWDHActivityNew_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private AfterSaleAuditForWDHActivityNew target;

  /**
   * Views whose click listeners this object installed, kept so unbind can remove them;
   * rlExpandView is the only reference to the expand row, since no activity field holds it.
   */
  private View tvCancelView;
  private View tvSureView;
  private View rlExpandView;

  @UiThread
  public AfterSaleAuditForWDHActivityNew_ViewBinding(AfterSaleAuditForWDHActivityNew target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleAuditForWDHActivityNew_ViewBinding(final AfterSaleAuditForWDHActivityNew target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException with the quoted
    // description when the id is absent under source, and also fails when the found view is not
    // the given class, so a layout change shows up here rather than as a later
    // NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvReturnProName = Utils.findRequiredViewAsType(source, R.id.tv_return_pro_name, "field 'tvReturnProName'", TextView.class);
    target.tvReturnProNum = Utils.findRequiredViewAsType(source, R.id.tv_return_pro_num, "field 'tvReturnProNum'", TextView.class);
    target.tvReturnProFee = Utils.findRequiredViewAsType(source, R.id.tv_return_pro_fee, "field 'tvReturnProFee'", TextView.class);
    target.tvReturnDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_return_discount_fee, "field 'tvReturnDiscountFee'", TextView.class);
    target.tvReturnFinalFee = Utils.findRequiredViewAsType(source, R.id.tv_return_final_fee, "field 'tvReturnFinalFee'", TextView.class);
    target.llProDetail = Utils.findRequiredViewAsType(source, R.id.ll_pro_detail, "field 'llProDetail'", LinearLayout.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.tvProblemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_problem_describe, "field 'tvProblemDescribe'", EditText.class);
    target.gvGoodImages = Utils.findRequiredViewAsType(source, R.id.gv_good_images, "field 'gvGoodImages'", MyGridView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.rbDealReturnMoney = Utils.findRequiredViewAsType(source, R.id.rb_deal_return_money, "field 'rbDealReturnMoney'", RadioButton.class);
    target.rbDealRefuse = Utils.findRequiredViewAsType(source, R.id.rb_deal_refuse, "field 'rbDealRefuse'", RadioButton.class);
    target.rgDealType = Utils.findRequiredViewAsType(source, R.id.rg_deal_type, "field 'rgDealType'", RadioGroup.class);
    target.tvReasonText = Utils.findRequiredViewAsType(source, R.id.tv_reason_text, "field 'tvReasonText'", TextView.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
    target.rlRefuseReason = Utils.findRequiredViewAsType(source, R.id.rl_refuse_reason, "field 'rlRefuseReason'", RelativeLayout.class);
    target.llReturnFee = Utils.findRequiredViewAsType(source, R.id.ll_return_fee, "field 'llReturnFee'", LinearLayout.class);
    target.etReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_return_price, "field 'etReturnPrice'", EditText.class);
    target.etReturnRestPrice = Utils.findRequiredViewAsType(source, R.id.et_return_rest_price, "field 'etReturnRestPrice'", EditText.class);
    target.llAuditSelect = Utils.findRequiredViewAsType(source, R.id.ll_audit_select, "field 'llAuditSelect'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // Found untyped first because the same view serves two purposes: castView fills the field, and
    // the raw reference receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap on
    // cancel or confirm reaches onViewClicked once; the handler must branch on p0's id because all
    // three views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    // Only a listener is bound here; the activity gets no field for rl_expand.
    view = Utils.findRequiredView(source, R.id.rl_expand, "method 'onViewClicked'");
    rlExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAuditForWDHActivityNew target = this.target;
    // Checking and nulling target up front makes unbind a one-shot call: a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the bound
    // hierarchy.
    target.tvTitle = null;
    target.mToolbar = null;
    target.tvReturnProName = null;
    target.tvReturnProNum = null;
    target.tvReturnProFee = null;
    target.tvReturnDiscountFee = null;
    target.tvReturnFinalFee = null;
    target.llProDetail = null;
    target.tvExpand = null;
    target.tvProblemDescribe = null;
    target.gvGoodImages = null;
    target.llOrderDetail = null;
    target.rbDealReturnMoney = null;
    target.rbDealRefuse = null;
    target.rgDealType = null;
    target.tvReasonText = null;
    target.etRefuseReason = null;
    target.rlRefuseReason = null;
    target.llReturnFee = null;
    target.etReturnPrice = null;
    target.etReturnRestPrice = null;
    target.llAuditSelect = null;
    target.svContent = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llBottomButton = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener, which captured target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rlExpandView.setOnClickListener(null);
    rlExpandView = null;
  }
}

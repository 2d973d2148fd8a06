/*
 * Connects the views of an after-sale audit screen to fields of AfterSaleAuditForWDHActivity and
 * sends clicks on the cancel and confirm views to its onViewClicked method. Besides the refund
 * inputs and the accept/refuse radio group, it binds a result area made of a deal-result text, a
 * reject-reason text and their container. All binding happens once in the constructor against a
 * root view. unbind undoes it and may be called only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class AfterSaleAuditForWDHActivity_ViewBinding implements Unbinder {
  private AfterSaleAuditForWDHActivity target;

  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public AfterSaleAuditForWDHActivity_ViewBinding(AfterSaleAuditForWDHActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleAuditForWDHActivity_ViewBinding(final AfterSaleAuditForWDHActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: an id missing from the layout, or a view of another class, throws
    // at once and names the field given in the quoted text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtReturnPrice = Utils.findRequiredViewAsType(source, R.id.et_return_price, "field 'mEtReturnPrice'", EditText.class);
    target.mEtReturnRestPrice = Utils.findRequiredViewAsType(source, R.id.et_return_rest_price, "field 'mEtReturnRestPrice'", EditText.class);
    target.mRbDealReturnMoney = Utils.findRequiredViewAsType(source, R.id.rb_deal_return_money, "field 'mRbDealReturnMoney'", RadioButton.class);
    target.mRbDealRefuse = Utils.findRequiredViewAsType(source, R.id.rb_deal_refuse, "field 'mRbDealRefuse'", RadioButton.class);
    target.mRgDealType = Utils.findRequiredViewAsType(source, R.id.rg_deal_type, "field 'mRgDealType'", RadioGroup.class);
    target.mTvReasonText = Utils.findRequiredViewAsType(source, R.id.tv_reason_text, "field 'mTvReasonText'", TextView.class);
    target.mEtRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'mEtRefuseReason'", EditText.class);
    target.mRlRefuseReason = Utils.findRequiredViewAsType(source, R.id.rl_refuse_reason, "field 'mRlRefuseReason'", RelativeLayout.class);
    target.mLlAuditSelect = Utils.findRequiredViewAsType(source, R.id.ll_audit_select, "field 'mLlAuditSelect'", LinearLayout.class);
    target.mTvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_deal_result, "field 'mTvDealResult'", TextView.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
    target.mLlAuditResult = Utils.findRequiredViewAsType(source, R.id.ll_audit_result, "field 'mLlAuditResult'", LinearLayout.class);
    // Both clickable views keep their raw reference in tvCancelView or tvSureView so unbind can
    // detach the listener later.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The target parameter is final because the anonymous listener captures it, and the listener
    // keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    // Shares onViewClicked with cancel, so the handler tells them apart by the clicked view's id;
    // debouncing drops a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAuditForWDHActivity target = this.target;
    // Nulling target before clearing the fields means a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEtReturnPrice = null;
    target.mEtReturnRestPrice = null;
    target.mRbDealReturnMoney = null;
    target.mRbDealRefuse = null;
    target.mRgDealType = null;
    target.mTvReasonText = null;
    target.mEtRefuseReason = null;
    target.mRlRefuseReason = null;
    target.mLlAuditSelect = null;
    target.mTvDealResult = null;
    target.mTvRejectReason = null;
    target.mLlAuditResult = null;
    target.mTvCancel = null;
    target.mTvSure = null;
    target.mLlBottomButton = null;

    // Listeners are removed after the fields are cleared; they hold target, so leaving them
    // attached would keep the activity reachable from its views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

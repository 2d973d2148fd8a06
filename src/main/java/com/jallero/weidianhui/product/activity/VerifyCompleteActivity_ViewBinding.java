/*
 * Binds fourteen views of VerifyCompleteActivity into its fields and sends clicks on four views to
 * onViewClicked(View). Every lookup is required and typed, so a missing id or a wrong view class
 * fails when the binding is built. Only tv_audit is both a field and a click source; the other
 * three click views are kept here alone. unbind may run once; it nulls the fourteen fields and
 * then detaches the four listeners.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class VerifyCompleteActivity_ViewBinding implements Unbinder {
  private VerifyCompleteActivity target;

  /**
   * Click-source references kept for unbind; tvAuditView is the same object as the activity's
   * tv_audit field.
   */
  private View tvAuditView;

  private View tvCloseView;

  private View tvAuditContinueView;

  private View hintView;

  @UiThread
  public VerifyCompleteActivity_ViewBinding(VerifyCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCompleteActivity_ViewBinding(final VerifyCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'mTvCouponNumber'", TextView.class);
    target.mImgCouponState = Utils.findRequiredViewAsType(source, R.id.img_coupon_state, "field 'mImgCouponState'", ImageView.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
    target.mTvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'mTvCouponContent'", TextView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
    // mLlCouponValue and mLlCouponDetail are LinearLayouts, unlike the text views around them, so
    // the layout must use that class or a subclass for these ids.
    target.mLlCouponValue = Utils.findRequiredViewAsType(source, R.id.ll_coupon_value, "field 'mLlCouponValue'", LinearLayout.class);
    target.mTvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'mTvCouponDetail'", TextView.class);
    target.mLlCouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_coupon_detail, "field 'mLlCouponDetail'", LinearLayout.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mTvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'mTvCouponTips'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of tv_audit.
    view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tv_audit' and method 'onViewClicked'");
    target.tv_audit = Utils.castView(view, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    tvAuditView = view;
    // Each listener passes on the clicked view; onViewClicked has to branch on it, since all four
    // views share the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_close, tv_audit_continue and hint are click-only and reach the activity only through
    // these listeners.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audit_continue, "method 'onViewClicked'");
    tvAuditContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onViewClicked'");
    hintView = view;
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
    VerifyCompleteActivity target = this.target;
    // this.target also serves as the bound flag: null means unbind has already run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCouponNumber = null;
    target.mImgCouponState = null;
    target.mTvCouponType = null;
    target.mTvCouponContent = null;
    target.mTvCouponName = null;
    target.mTvCouponValue = null;
    target.mLlCouponValue = null;
    target.mTvCouponDetail = null;
    target.mLlCouponDetail = null;
    target.mTvValidTime = null;
    target.mTvCouponTips = null;
    target.mTvTitle = null;
    target.tv_audit = null;

    // Listeners are detached last, through the references saved in the constructor, so the views
    // no longer hold the activity.
    tvAuditView.setOnClickListener(null);
    tvAuditView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvAuditContinueView.setOnClickListener(null);
    tvAuditContinueView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}

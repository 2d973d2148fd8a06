/*
 * Binds MallSettingActivity's toolbar and six text fields, and makes the name, phone, time and
 * notice rows clickable, each calling onViewClicked(View). The rows are not stored on the
 * activity, so the handler tells them apart only by the view passed in. Lookups start at the decor
 * view unless a root is given. unbind clears the fields and the four row listeners once and throws
 * on a repeat call.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class MallSettingActivity_ViewBinding implements Unbinder {
  private MallSettingActivity target;

  /**
   * These row views are kept only so unbind can remove their listeners.
   */
  private View llNameView;

  private View llPhoneView;

  private View llTimeView;

  private View llNoticeView;

  @UiThread
  public MallSettingActivity_ViewBinding(MallSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSettingActivity_ViewBinding(final MallSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvMallCode = Utils.findRequiredViewAsType(source, R.id.tv_mall_code, "field 'tvMallCode'", TextView.class);
    target.tvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'tvMallName'", TextView.class);
    target.tvMallPhone = Utils.findRequiredViewAsType(source, R.id.tv_mall_phone, "field 'tvMallPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Rows ll_name through ll_notice are click targets only; the activity never gets a field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows use this same handler, so it has to branch on p0 to know which setting was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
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
    MallSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvMallCode = null;
    target.tvMallName = null;
    target.tvMallPhone = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNotice = null;

    // Removing each listener drops its captured reference to target.
    llNameView.setOnClickListener(null);
    llNameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
  }
}

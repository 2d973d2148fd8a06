/*
 * Binds the six views that HomeBarChartView uses, namely the tab layout, the pager, the two page
 * dots, the title icon and the title text. Each is looked up by id in a source view, which the
 * one-argument constructor sets to the target, and unbind clears them all.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class HomeBarChartView_ViewBinding implements Unbinder {
  private HomeBarChartView target;

  @UiThread
  public HomeBarChartView_ViewBinding(HomeBarChartView target) {
    this(target, target);
  }

  @UiThread
  public HomeBarChartView_ViewBinding(HomeBarChartView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has another type, naming the field in the
    // message, so a layout without any one of these ids fails at bind time.
    target.mTlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'mTlHome'", TabLayout.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    target.mIvFirstDot = Utils.findRequiredViewAsType(source, R.id.iv_first_dot, "field 'mIvFirstDot'", ImageView.class);
    target.mIvSecondDot = Utils.findRequiredViewAsType(source, R.id.iv_second_dot, "field 'mIvSecondDot'", ImageView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBarChartView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the host's view fields are null and must not be used.
    target.mTlHome = null;
    target.mVpHome = null;
    target.mIvFirstDot = null;
    target.mIvSecondDot = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
  }
}

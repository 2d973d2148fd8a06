/*
 * Binds an OrderFragment's title bar, search icon, filter tabs, order list and two text controls,
 * and routes clicks on four of them to the fragment. Three clickable views pass the clicked view
 * to onClick(View), so one handler serves them all. The all-orders text calls the no-argument
 * onClick instead. The four clickable views are kept in fields so unbind can detach their
 * listeners; unbind may run once and throws if repeated.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * These fields keep the clickable views after construction because unbind nulls the fragment's
   * own fields before removing listeners.
   */
  private View view2131689977;

  private View view2131689984;

  private View view2131690112;

  private View view2131689877;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'mCommTitle'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'mArrowImg'", ImageView.class);
    // The whole title layout receives the click, not mCommTitle or mArrowImg; its listener
    // forwards p0 so the shared handler gets the title layout rather than search_img or tv_filter.
    view = Utils.findRequiredView(source, R.id.comm_title_layout, "field 'mCommTitleLayout' and method 'onClick'");
    target.mCommTitleLayout = Utils.castView(view, R.id.comm_title_layout, "field 'mCommTitleLayout'", LinearLayout.class);
    view2131689977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    view2131689984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter tabs and the order list are only assigned, with no listener, so unbind just nulls
    // them.
    target.mOfFilter = Utils.findRequiredViewAsType(source, R.id.ctl_order_filter, "field 'mOfFilter'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onClick'");
    target.mTvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'", TextView.class);
    view2131690112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three listeners, this one discards p0 and calls the overload without
        // arguments.
        target.onClick();
      }
    });
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    view2131689877 = view;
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
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommTitle = null;
    target.mArrowImg = null;
    target.mCommTitleLayout = null;
    target.mSearchImg = null;
    target.mOfFilter = null;
    target.mTvAllOrder = null;
    target.mRvOrder = null;
    target.mTvFilter = null;

    // Removing each listener drops the anonymous object that captured target, so these views no
    // longer keep the fragment reachable.
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;
    view2131690112.setOnClickListener(null);
    view2131690112 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
  }
}

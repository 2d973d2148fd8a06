/*
 * Binds an OrderRiderFragment's order list, filter tab bar and search row from the fragment's root
 * view, and nulls those fields again on unbind. No listeners are attached, so unbind only clears
 * fields.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class OrderRiderFragment_ViewBinding implements Unbinder {
  private OrderRiderFragment target;

  @UiThread
  public OrderRiderFragment_ViewBinding(OrderRiderFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not the named class. A layout
    // change therefore fails here at bind time rather than later as a null field.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", MyRecyclerView.class);
    target.mOfFilter = Utils.findRequiredViewAsType(source, R.id.ctl_order_filter, "field 'mOfFilter'", CustomTabLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRiderFragment target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mOfFilter = null;
    target.llSearch = null;
  }
}

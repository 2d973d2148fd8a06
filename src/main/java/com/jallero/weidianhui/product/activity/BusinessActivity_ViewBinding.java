/*
 * Binds BusinessActivity's toolbar, store list and number input from the layout, and routes taps
 * on the clear icon to onClick(view) through a debouncing listener. The clear icon has no field on
 * the activity; it is held here only so unbind() can detach its listener. Calling unbind() a
 * second time throws IllegalStateException.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  private View ivClearView;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvMallStore = Utils.findRequiredViewAsType(source, R.id.rv_mall_store, "field 'rvMallStore'", MyRecyclerView.class);
    // The tv_number id holds an EditText; the type check fails if the layout puts another widget
    // there.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    ivClearView = view;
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
    BusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvMallStore = null;
    target.mTvNumber = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

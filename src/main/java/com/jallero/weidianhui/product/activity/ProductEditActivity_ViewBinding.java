/*
 * Binds ProductEditActivity's layout with Butter Knife, storing the title, toolbar, product name,
 * list and OK button on the activity. Taps on the OK button, debounced, go to its no-argument
 * onViewClicked(). unbind() may run only once; it nulls those five fields and detaches the
 * button's listener.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductEditActivity_ViewBinding implements Unbinder {
  private ProductEditActivity target;

  /**
   * Kept apart from mBtOk so that unbind() can reach the button after the activity's field is
   * cleared.
   */
  private View btOkView;

  @UiThread
  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and checked against the field's class, so a missing id or wrong widget
   * throws an exception naming the field.
   */
  @UiThread
  public ProductEditActivity_ViewBinding(final ProductEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The toolbar id is capitalised in the layout as "Toolbar", and the view must be the support
    // library's Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so the handler serves only this one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEditActivity target = this.target;
    // target doubles as the bound flag, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvProductName = null;
    target.mRvList = null;
    target.mBtOk = null;

    // Detaching the listener frees the reference to the activity that it captured.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}

/*
 * Looks up the empty-state message TextView in the inflated row and stores it on
 * MyEmptyViewHolder. unbind releases that reference and refuses to run twice.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OrderListAdapter$MyEmptyViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.MyEmptyViewHolder target;

  @UiThread
  public OrderListAdapter$MyEmptyViewHolder_ViewBinding(OrderListAdapter.MyEmptyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_null_content view or that view is not a TextView. The quoted
    // field name is what appears in the error message.
    target.mTvNullContent = Utils.findRequiredViewAsType(source, R.id.tv_null_content, "field 'mTvNullContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.MyEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNullContent = null;
  }
}

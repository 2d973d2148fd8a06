/*
 * Connects the three views of an OrderFilterAdapter row holder to its fields, and later
 * disconnects them. The constructor looks up each view by id inside the row's root view and stores
 * it in the holder. unbind nulls those fields and drops the target, so a second unbind throws.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OrderFilterAdapter$PCViewHolder_ViewBinding implements Unbinder {
  private OrderFilterAdapter.PCViewHolder target;

  @UiThread
  public OrderFilterAdapter$PCViewHolder_ViewBinding(OrderFilterAdapter.PCViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mSpaceLeft = Utils.findRequiredViewAsType(source, R.id.space_left, "field 'mSpaceLeft'", Space.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    target.mSpaceRight = Utils.findRequiredViewAsType(source, R.id.space_right, "field 'mSpaceRight'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterAdapter.PCViewHolder target = this.target;
    // The target reference serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpaceLeft = null;
    target.mTvCategoryName = null;
    target.mSpaceRight = null;
  }
}

/*
 * Wires the single text view of a rider-list row holder to its field, and clears it again on
 * unbind. A second unbind throws, because the target is nulled the first time.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OrderSendRiderListAdapter$RiderList_ViewBinding implements Unbinder {
  private OrderSendRiderListAdapter.RiderList target;

  @UiThread
  public OrderSendRiderListAdapter$RiderList_ViewBinding(OrderSendRiderListAdapter.RiderList target,
      View source) {
    this.target = target;

    // Throws if the row layout has no platform_text or if that view is not a TextView.
    target.platform_text = Utils.findRequiredViewAsType(source, R.id.platform_text, "field 'platform_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSendRiderListAdapter.RiderList target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platform_text = null;
  }
}

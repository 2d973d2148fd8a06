/*
 * Binds OrderTrackActivity's track_list field to the R.id.track_list view in the given root, and
 * clears it again in unbind.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OrderTrackActivity_ViewBinding implements Unbinder {
  private OrderTrackActivity target;

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target) {
    // Uses the window's decor view as the lookup root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    this.target = target;

    target.track_list = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'track_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackActivity target = this.target;
    // A second call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.track_list = null;
  }
}

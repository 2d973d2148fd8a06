/*
 * Binds the four views of a BillTraceAdapter row holder in one step and clears them again in
 * unbind. The constructor looks up each view by id and fails if one is missing. unbind nulls the
 * fields and the target reference, so a second call is rejected.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BillTraceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillTraceAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent in source, and the name given is what that error
   * reports.
   */
  @UiThread
  public BillTraceAdapter$ViewHolder_ViewBinding(BillTraceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.up_view = Utils.findRequiredView(source, R.id.up_view, "field 'up_view'");
    target.down_view = Utils.findRequiredView(source, R.id.down_view, "field 'down_view'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.mIvMidOval = Utils.findRequiredViewAsType(source, R.id.iv_mid_oval, "field 'mIvMidOval'", ImageView.class);
  }

  /**
   * Drops the target first, so calling unbind twice throws IllegalStateException rather than
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillTraceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.up_view = null;
    target.down_view = null;
    target.content = null;
    target.mIvMidOval = null;
  }
}

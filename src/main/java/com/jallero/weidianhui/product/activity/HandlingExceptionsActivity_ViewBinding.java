/*
 * Looks up HandlingExceptionsActivity's title and upload grid. Clicks on the cancel, confirm and
 * back views all go to one onViewClicked(View) handler, which tells them apart by the view it
 * receives. Lookups start at the window's decor view unless a source root is passed. unbind clears
 * the two fields and the three listeners, and it throws if called again.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;

public class HandlingExceptionsActivity_ViewBinding implements Unbinder {
  private HandlingExceptionsActivity target;

  /**
   * The three views below have no field on the activity; they are stored here only so unbind can
   * remove their listeners.
   */
  private View tvModifyCancelView;

  private View tvModifySureView;

  private View commBackView;

  @UiThread
  public HandlingExceptionsActivity_ViewBinding(HandlingExceptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandlingExceptionsActivity_ViewBinding(final HandlingExceptionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.commTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'commTitle'", TextView.class);
    target.gvUploadImg = Utils.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'gvUploadImg'", MyGridView.class);
    // Only a click binding exists for this id, so the view is held here and not on the activity.
    view = Utils.findRequiredView(source, R.id.tv_modify_cancel, "method 'onViewClicked'");
    tvModifyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can tell which of the three
        // views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_sure, "method 'onViewClicked'");
    tvModifySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comm_back, "method 'onViewClicked'");
    commBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandlingExceptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commTitle = null;
    target.gvUploadImg = null;

    // Each listener holds the captured target, so clearing it stops these views from keeping the
    // activity alive.
    tvModifyCancelView.setOnClickListener(null);
    tvModifyCancelView = null;
    tvModifySureView.setOnClickListener(null);
    tvModifySureView = null;
    commBackView.setOnClickListener(null);
    commBackView = null;
  }
}

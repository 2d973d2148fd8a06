/*
 * Binds the list, title and toolbar of ReplacementItemActivity and wires tv_submit to its
 * no-argument onViewClicked(). A lookup fails if its view is missing or has another type. unbind
 * may run once and clears those fields and the submit listener.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ReplacementItemActivity_ViewBinding implements Unbinder {
  private ReplacementItemActivity target;

  /**
   * Holds the tv_submit view only so that unbind can detach its listener; the activity has no
   * field for it.
   */
  private View view2131689890;

  @UiThread
  public ReplacementItemActivity_ViewBinding(ReplacementItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacementItemActivity_ViewBinding(final ReplacementItemActivity target, View source) {
    this.target = target;

    View view;
    target.mRvReplacementItemList = Utils.findRequiredViewAsType(source, R.id.rv_replacement_item_list, "field 'mRvReplacementItemList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    // onViewClicked takes no view here because tv_submit is its only source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131689890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacementItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReplacementItemList = null;
    target.mTvTitle = null;
    target.mToolbar = null;

    // Clearing the listener drops its captured reference to the activity.
    view2131689890.setOnClickListener(null);
    view2131689890 = null;
  }
}

/*
 * Binds a SortView's label and icon fields to views found by id in a source hierarchy, and clears
 * them again in unbind, which may run only once.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class SortView_ViewBinding implements Unbinder {
  private SortView target;

  @UiThread
  public SortView_ViewBinding(SortView target) {
    // The view acts as its own source, so the lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public SortView_ViewBinding(SortView target, View source) {
    this.target = target;

    target.mTvSortCondition = Utils.findRequiredViewAsType(source, R.id.tv_sort_condition, "field 'mTvSortCondition'", TextView.class);
    target.mIvSortStatus = Utils.findRequiredViewAsType(source, R.id.iv_sort_status, "field 'mIvSortStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortView target = this.target;
    // A cleared target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSortCondition = null;
    target.mIvSortStatus = null;
  }
}

/*
 * Finds the dialog's list and title views in source by id and stores them on the target. unbind
 * clears both fields and drops the target.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BottomListSelectDialog_ViewBinding implements Unbinder {
  private BottomListSelectDialog target;

  @UiThread
  public BottomListSelectDialog_ViewBinding(BottomListSelectDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or is not of the given type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomListSelectDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvTitle = null;
  }
}

/*
 * Sets the dialog's title, close and list fields from views found in source by id. No click
 * listeners are set here, so unbind only clears the three fields and drops the target.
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

public class BottomPlatformSelectDialog_ViewBinding implements Unbinder {
  private BottomPlatformSelectDialog target;

  @UiThread
  public BottomPlatformSelectDialog_ViewBinding(BottomPlatformSelectDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Close is bound as a field only.
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPlatformSelectDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvClose = null;
    target.mRvList = null;
  }
}

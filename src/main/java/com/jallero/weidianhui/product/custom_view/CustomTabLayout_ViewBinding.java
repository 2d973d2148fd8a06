/*
 * Binds the RecyclerView field of CustomTabLayout by looking up its id in a source view, which the
 * one-argument constructor sets to the target itself, and clears that field on unbind.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class CustomTabLayout_ViewBinding implements Unbinder {
  private CustomTabLayout target;

  @UiThread
  public CustomTabLayout_ViewBinding(CustomTabLayout target) {
    this(target, target);
  }

  @UiThread
  public CustomTabLayout_ViewBinding(CustomTabLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and names the field in the
    // message.
    target.mRvTabContent = Utils.findRequiredViewAsType(source, R.id.rv_tab_content, "field 'mRvTabContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTabLayout target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTabContent = null;
  }
}

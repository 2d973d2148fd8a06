/*
 * Binds MallListActivity's title, toolbar and mall list from the decor view, or from a given root,
 * and clears them in unbind. No click handlers are attached, so unbind only nulls the three
 * fields.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class MallListActivity_ViewBinding implements Unbinder {
  private MallListActivity target;

  @UiThread
  public MallListActivity_ViewBinding(MallListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallListActivity_ViewBinding(MallListActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    // The list must be declared as a MyRecyclerView in the layout, or this typed lookup fails.
    target.mRvMallList = Utils.findRequiredViewAsType(source, R.id.rv_mall_list, "field 'mRvMallList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallListActivity target = this.target;
    // Throws on a second unbind, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRvMallList = null;
  }
}

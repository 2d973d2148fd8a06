/*
 * Binds the four view fields of HomeRiderActivity to views looked up by id under a root view, and
 * nulls them again in unbind; each lookup throws if the id is absent or the view is not of the
 * expected type.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class HomeRiderActivity_ViewBinding implements Unbinder {
  private HomeRiderActivity target;

  @UiThread
  public HomeRiderActivity_ViewBinding(HomeRiderActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRiderActivity_ViewBinding(HomeRiderActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tab_group = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tab_group'", RadioGroup.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", RadioButton.class);
    target.tab_4 = Utils.findRequiredViewAsType(source, R.id.tab_4, "field 'tab_4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRiderActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tab_group = null;
    target.tab_2 = null;
    target.tab_4 = null;
  }
}

/*
 * Binds the ImageView with id logo into Welcome's logo field and clears it again in unbind, which
 * throws if it is called twice.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  @UiThread
  public Welcome_ViewBinding(Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_ViewBinding(Welcome target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks logo or gives it a class other than ImageView.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
  }
}

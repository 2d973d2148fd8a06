/*
 * Binds PrintTestActivity's layout with Butter Knife. A button, an image and a text view are
 * stored on the activity, and taps on the button go to its no-argument onClick(). unbind(),
 * allowed only once, nulls those fields and removes the button's listener.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class PrintTestActivity_ViewBinding implements Unbinder {
  private PrintTestActivity target;

  /**
   * The button is kept here as well as on the activity, so its listener can still be detached once
   * the activity's fields are nulled.
   */
  private View btPrintView;

  @UiThread
  public PrintTestActivity_ViewBinding(PrintTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTestActivity_ViewBinding(final PrintTestActivity target, View source) {
    this.target = target;

    View view;
    // The id and the widget class are both required; a missing bt_print_ view, or one that is not
    // a Button, throws with this description.
    view = Utils.findRequiredView(source, R.id.bt_print_, "field 'mBtPrint' and method 'onClick'");
    target.mBtPrint = Utils.castView(view, R.id.bt_print_, "field 'mBtPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the tapped view p0 is dropped.
        target.onClick();
      }
    });
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTestActivity target = this.target;
    // A repeated unbind() throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtPrint = null;
    target.mIvQr = null;
    target.mTextView4 = null;

    // Removing the listener drops its captured reference to the activity.
    btPrintView.setOnClickListener(null);
    btPrintView = null;
  }
}

/*
 * Binds InputBarcodeActivity's verify button and txm_edit field by id and routes clicks on the
 * button to target.verify() through ButterKnife's DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. unbind undoes both, nulling the fields and detaching the listener.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class InputBarcodeActivity_ViewBinding implements Unbinder {
  private InputBarcodeActivity target;

  private View view2131689781;

  @UiThread
  public InputBarcodeActivity_ViewBinding(InputBarcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBarcodeActivity_ViewBinding(final InputBarcodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'verify'");
    target.verify = Utils.castView(view, R.id.verify, "field 'verify'", Button.class);
    // The button is kept here only so unbind can later remove the click listener it was given.
    view2131689781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so it keeps a reference to the
        // activity until it is removed in unbind.
        target.verify();
      }
    });
    target.txm_edit = Utils.findRequiredViewAsType(source, R.id.txm_edit, "field 'txm_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBarcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify = null;
    target.txm_edit = null;

    // Clearing the listener drops the captured target reference, in addition to nulling the fields
    // above.
    view2131689781.setOnClickListener(null);
    view2131689781 = null;
  }
}

/*
 * Puts an EditProDialog's views into its fields and sends clicks on the cancel and confirm buttons
 * to its onViewClicked. unbind undoes all of this. The two-argument constructor looks up each id
 * under the given root and throws if a view is missing or has the wrong type. The two clickable
 * views are kept in fields so that unbind can detach their listeners after it clears the dialog's
 * fields.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class EditProDialog_ViewBinding implements Unbinder {
  private EditProDialog target;

  private View btCancelView;

  private View btConfirmView;

  @UiThread
  public EditProDialog_ViewBinding(EditProDialog target) {
    // The dialog's own decor view is used as the root, so every id is searched in the whole
    // window. The dialog's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProDialog_ViewBinding(final EditProDialog target, View source) {
    this.target = target;

    View view;
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    // The debouncing listener drops a click that follows another in the same frame, so a quick
    // double tap reaches onViewClicked only once. Both buttons share that handler, which tells
    // them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProDialog target = this.target;
    // A second unbind throws instead of doing nothing. target is nulled before anything else, so
    // that rule holds even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProName = null;
    target.tvProPrice = null;
    target.etPrice = null;

    // The anonymous listeners capture the dialog, so removing them stops these views from keeping
    // the dialog reachable or calling into it after its fields are null.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}

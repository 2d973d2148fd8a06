/*
 * Binds the delivery dialog: an EditText field, a company text field, and four clickable views
 * whose clicks all go to target.onViewClicked. img_button, bt_cancel and bt_confirm are bound for
 * clicks only and have no field. Each clickable view is kept so unbind can detach it after
 * clearing the two fields.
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

public class DeliverDialog_ViewBinding implements Unbinder {
  private DeliverDialog target;

  private View tvCompanyView;

  private View imgButtonView;

  private View btCancelView;

  private View btConfirmView;

  @UiThread
  public DeliverDialog_ViewBinding(DeliverDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverDialog_ViewBinding(final DeliverDialog target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click handler.
    target.tvOddNumber = Utils.findRequiredViewAsType(source, R.id.et_odd_number, "field 'tvOddNumber'", EditText.class);
    // This one lookup gives both the company field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.img_button, "method 'onViewClicked'");
    imgButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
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
    DeliverDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target first, so a second call fails at the check above.
    this.target = null;

    target.tvOddNumber = null;
    target.tvCompany = null;

    // All four listeners are removed, including those of the three views that have no field.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    imgButtonView.setOnClickListener(null);
    imgButtonView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}

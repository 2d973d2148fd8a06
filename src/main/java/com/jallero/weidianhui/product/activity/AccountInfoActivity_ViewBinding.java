/*
 * Connects AccountInfoActivity's annotated fields and its click handler to real views. The
 * constructor looks up each id under a source view, assigns the fields and attaches a debouncing
 * click listener to the password row that calls alert_password(). unbind reverses this by nulling
 * the fields and detaching the listener, and it may run only once per binding.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  private View view2131689652;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // With no explicit source, ids are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", TextView.class);
    target.mYYYNumber = Utils.findRequiredViewAsType(source, R.id.YYY_number, "field 'mYYYNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.alert_password, "field 'mAlertPassword' and method 'alert_password'");
    target.mAlertPassword = Utils.castView(view, R.id.alert_password, "field 'mAlertPassword'", LinearLayout.class);
    // The clicked view is kept so unbind can remove its listener after the activity's field has
    // been cleared.
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alert_password();
      }
    });
    target.mActivityAccountInfo = Utils.findRequiredViewAsType(source, R.id.activity_account_info, "field 'mActivityAccountInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // Nulling target is what makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginName = null;
    target.mYYYNumber = null;
    target.mName = null;
    target.mAlertPassword = null;
    target.mActivityAccountInfo = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;
  }
}

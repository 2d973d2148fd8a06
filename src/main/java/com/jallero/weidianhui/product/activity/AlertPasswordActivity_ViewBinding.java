/*
 * Connects AlertPasswordActivity's three password inputs and its button to views under the given
 * root, and forwards button clicks to the activity's onClick() through ButterKnife's debouncing
 * listener, which suppresses rapid repeated clicks. unbind() must run once: it nulls the
 * activity's fields and detaches the listener, and a second call throws IllegalStateException.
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

public class AlertPasswordActivity_ViewBinding implements Unbinder {
  private AlertPasswordActivity target;

  private View loginBtnView;

  @UiThread
  public AlertPasswordActivity_ViewBinding(AlertPasswordActivity target) {
    // Uses the window's decor view as root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPasswordActivity_ViewBinding(final AlertPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPrimaryPwd = Utils.findRequiredViewAsType(source, R.id.et_primary_pwd, "field 'mEtPrimaryPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    // Kept only so unbind can remove the listener later.
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; onClick() takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrimaryPwd = null;
    target.mEtNewPwd = null;
    target.mEtPwdAgain = null;
    target.mLoginBtn = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}

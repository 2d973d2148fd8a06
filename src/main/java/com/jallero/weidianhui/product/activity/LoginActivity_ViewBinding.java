/*
 * Wires LoginActivity's view fields and click handlers to the inflated layout, then releases them
 * again. The constructor looks up each required view by id and stores it in the activity's field.
 * For each clickable view it also keeps a private reference and installs a listener that calls the
 * matching activity method. unbind reverses this: it clears every activity field, detaches each
 * listener and drops the private references. It succeeds only once, so the activity must not use
 * the bound fields after it runs.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings are
   * already gone, which makes a second unbind call throw.
   */
  private LoginActivity target;

  /**
   * The six views that received click listeners, kept so unbind can still reach them after the
   * activity's own fields have been nulled.
   */
  private View loginBtnView;
  private View tvToRiderView;
  private View ivCleanPhoneView;
  private View ivShowPwdView;
  private View cleanPasswordView;
  private View tvLoginContactUsView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field's name in the message if the id is not found in
    // source, so the layout and the activity's fields must stay in step.
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    View view;
    // A clickable view is found once and then cast to the field's type; the same View object
    // becomes the private reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btnClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    // The debouncing listener can drop a tap that arrives while an earlier click is still being
    // handled, so fast repeat taps do not each call login_btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btnClick();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_rider, "field 'tvToRider' and method 'tv_to_rider'");
    target.tvToRider = Utils.castView(view, R.id.tv_to_rider, "field 'tvToRider'", TextView.class);
    tvToRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_to_rider();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'iv_clean_phone' and method 'iv_clean_phone'");
    target.iv_clean_phone = Utils.castView(view, R.id.iv_clean_phone, "field 'iv_clean_phone'", ImageView.class);
    ivCleanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clean_phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'iv_show_pwd' and method 'iv_show_pwd'");
    target.iv_show_pwd = Utils.castView(view, R.id.iv_show_pwd, "field 'iv_show_pwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_show_pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_password, "field 'clean_password' and method 'clean_password'");
    target.clean_password = Utils.castView(view, R.id.clean_password, "field 'clean_password'", ImageView.class);
    cleanPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_contact_us, "field 'mTvContactUs' and method 'onContactClick'");
    target.mTvContactUs = Utils.castView(view, R.id.tv_login_contact_us, "field 'mTvContactUs'", TextView.class);
    tvLoginContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local and clearing this.target before anything else makes a repeated
    // call fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_edit = null;
    target.password = null;
    target.login_btn = null;
    target.logo = null;
    target.bottom_view = null;
    target.tvToRider = null;
    target.content = null;
    target.iv_clean_phone = null;
    target.iv_show_pwd = null;
    target.clean_password = null;
    target.mTvContactUs = null;
    target.mLlContact = null;

    // Listeners are removed through the kept references, because the matching activity fields were
    // already set to null above.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvToRiderView.setOnClickListener(null);
    tvToRiderView = null;
    ivCleanPhoneView.setOnClickListener(null);
    ivCleanPhoneView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
    tvLoginContactUsView.setOnClickListener(null);
    tvLoginContactUsView = null;
  }
}

/*
 * Connects SettingActivity to its layout. The constructor looks up each annotated view by id
 * inside source, which defaults to the window's decor view, and stores it in the matching field of
 * target. Six of those views also get click listeners that call the activity's handler methods,
 * and those views are kept in fields so unbind can detach the listeners. unbind clears target and
 * every field it filled; a second call throws because target is already null.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.CircleImageView;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners. Views
   * without handlers are not kept here.
   */
  private View contactView;
  private View cameraView;
  private View bluetoothView;
  private View accountView;
  private View feedbackView;
  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root, so every id must exist in the content set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that message.
    target.mTvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored both
    // in the target field and in contactView.
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'mLlContact' and method 'onContactClick'");
    target.mLlContact = Utils.castView(view, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    contactView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset, so a quick
    // double tap calls onContactClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    target.mTvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'mTvUpOrDown'", TextView.class);
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera' and method 'onCameraClick'");
    target.mLlCamera = Utils.castView(view, R.id.ll_camera, "field 'mLlCamera'", LinearLayout.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    target.mTvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'mTvBluetoothStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bluetooth, "field 'mLlBluetooth' and method 'onBlueClick'");
    target.mLlBluetooth = Utils.castView(view, R.id.ll_bluetooth, "field 'mLlBluetooth'", LinearLayout.class);
    bluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlueClick();
      }
    });
    target.mHomeHeadImg = Utils.findRequiredViewAsType(source, R.id.home_head_img, "field 'mHomeHeadImg'", CircleImageView.class);
    target.mHomeHeadStoreName = Utils.findRequiredViewAsType(source, R.id.home_head_store_name, "field 'mHomeHeadStoreName'", TextView.class);
    target.mHomeHeadSwitch = Utils.findRequiredViewAsType(source, R.id.home_head_switch, "field 'mHomeHeadSwitch'", TextView.class);
    target.mHomeHeadStoreLayout = Utils.findRequiredViewAsType(source, R.id.home_head_store_layout, "field 'mHomeHeadStoreLayout'", LinearLayout.class);
    target.mHomeHeadStoreAddress = Utils.findRequiredViewAsType(source, R.id.home_head_store_address, "field 'mHomeHeadStoreAddress'", TextView.class);
    target.mSbAutoOrder = Utils.findRequiredViewAsType(source, R.id.sb_auto_order, "field 'mSbAutoOrder'", SwitchButton.class);
    target.mSbUpOrDown = Utils.findRequiredViewAsType(source, R.id.sb_up_or_down, "field 'mSbUpOrDown'", SwitchButton.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'mLlAccount' and method 'onAccountClick'");
    target.mLlAccount = Utils.castView(view, R.id.ll_account, "field 'mLlAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
    // The feedback row calls the activity method named onClick.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'logout_btn'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", Button.class);
    logoutView = view;
    // Only opens the confirm dialog; the logout itself waits for the user's choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_btn();
      }
    });
    target.mLlCameraDown = Utils.findRequiredViewAsType(source, R.id.ll_camera_down, "field 'mLlCameraDown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvContactUs = null;
    target.mLlContact = null;
    target.mTvUpOrDown = null;
    target.mTvCamera = null;
    target.mIvCamera = null;
    target.mLlCamera = null;
    target.mTvBluetoothStatus = null;
    target.mLlBluetooth = null;
    target.mHomeHeadImg = null;
    target.mHomeHeadStoreName = null;
    target.mHomeHeadSwitch = null;
    target.mHomeHeadStoreLayout = null;
    target.mHomeHeadStoreAddress = null;
    target.mSbAutoOrder = null;
    target.mSbUpOrDown = null;
    target.mTextView = null;
    target.mTextView5 = null;
    target.mLoginName = null;
    target.mLlAccount = null;
    target.mTextView6 = null;
    target.mFeedback = null;
    target.mLogoutBtn = null;
    target.mLlCameraDown = null;

    // Each anonymous listener captures target, so removing it drops that reference from the view.
    contactView.setOnClickListener(null);
    contactView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    bluetoothView.setOnClickListener(null);
    bluetoothView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

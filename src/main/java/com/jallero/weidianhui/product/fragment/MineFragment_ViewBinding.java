/*
 * Wires a MineFragment to its inflated layout. The constructor looks up each required child of the
 * given root view and casts it into the matching fragment field. For nine rows it also attaches a
 * debounced click listener that calls a fragment method. Those nine clickable views are also kept
 * in this object's own fields so unbind can later detach their listeners. Construction runs on the
 * UI thread against an existing layout, and unbind may run once; a second call throws.
 */
package com.jallero.weidianhui.product.fragment;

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
import com.suke.widget.SwitchButton;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared and makes any further unbind
   * throw.
   */
  private MineFragment target;

  /**
   * Each view field below keeps one clickable view whose listener captures target, so unbind can
   * still reach it after the fragment's own fields have been nulled.
   */
  private View view2131689798;

  private View view2131689730;

  private View view2131689927;

  private View view2131689924;

  private View view2131689933;

  private View view2131689936;

  private View view2131689800;

  private View view2131690110;

  private View view2131690106;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the fragment field, stored in its
    // own field, then given its listener.
    View view;
    target.mTvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'mLlContact' and method 'onContactClick'");
    target.mLlContact = Utils.castView(view, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    view2131689798 = view;
    // DebouncingOnClickListener ignores a tap that arrives before it re-enables itself on the next
    // main-thread frame, so a fast double tap on the contact row calls onContactClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera' and method 'onCameraClick'");
    target.mLlCamera = Utils.castView(view, R.id.ll_camera, "field 'mLlCamera'", LinearLayout.class);
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    target.mTvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'mTvBluetoothStatus'", TextView.class);
    target.mTvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'mTvUpOrDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bluetooth, "field 'mLlBluetooth' and method 'onBlueClick'");
    target.mLlBluetooth = Utils.castView(view, R.id.ll_bluetooth, "field 'mLlBluetooth'", LinearLayout.class);
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlueClick();
      }
    });
    target.mSbAutoOrder = Utils.findRequiredViewAsType(source, R.id.sb_auto_order, "field 'mSbAutoOrder'", SwitchButton.class);
    target.mSbUpOrDown = Utils.findRequiredViewAsType(source, R.id.sb_up_or_down, "field 'mSbUpOrDown'", SwitchButton.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'mLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'mLlAccount' and method 'onAccountClick'");
    target.mLlAccount = Utils.castView(view, R.id.ll_account, "field 'mLlAccount'", LinearLayout.class);
    view2131689924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
    // The feedback row is routed to the no-argument onClick, so no view is passed to the handler.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", LinearLayout.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The logout control is cast to Button, unlike the LinearLayout rows around it, so its layout
    // entry must stay a Button or binding fails.
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'logout_btn'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", Button.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_btn();
      }
    });
    // These views are only assigned, with no listener, so unbind just nulls them and has no
    // listener to remove.
    target.mLlCameraDown = Utils.findRequiredViewAsType(source, R.id.ll_camera_down, "field 'mLlCameraDown'", LinearLayout.class);
    target.mTvMallNumber = Utils.findRequiredViewAsType(source, R.id.tv_mall_number, "field 'mTvMallNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'mLlMall' and method 'onMallClick'");
    target.mLlMall = Utils.castView(view, R.id.ll_mall, "field 'mLlMall'", LinearLayout.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMallClick();
      }
    });
    target.mLlAutoOrder = Utils.findRequiredViewAsType(source, R.id.ll_auto_order, "field 'mLlAutoOrder'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlOrderPush = Utils.findRequiredViewAsType(source, R.id.ll_order_push, "field 'mLlOrderPush'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onAboutClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    target.tvMallSetting = Utils.findRequiredViewAsType(source, R.id.tv_mall_setting, "field 'tvMallSetting'", TextView.class);
    target.tvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'tvMallName'", TextView.class);
    // The mall-setting row calls onViewClicked, a different handler from the mall row's
    // onMallClick above.
    view = Utils.findRequiredView(source, R.id.ll_mall_setting, "field 'llMallSetting' and method 'onViewClicked'");
    target.llMallSetting = Utils.castView(view, R.id.ll_mall_setting, "field 'llMallSetting'", LinearLayout.class);
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method clear this.target first, so a repeated unbind
    // sees null and throws instead of working on an already cleared fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references into the view tree, so those views
    // can be collected while the fragment object itself lives on.
    target.mTvContactUs = null;
    target.mLlContact = null;
    target.mIvCamera = null;
    target.mLlCamera = null;
    target.mTvBluetoothStatus = null;
    target.mTvUpOrDown = null;
    target.mLlBluetooth = null;
    target.mSbAutoOrder = null;
    target.mSbUpOrDown = null;
    target.mTextView5 = null;
    target.mLoginName = null;
    target.mLlAccount = null;
    target.mTextView6 = null;
    target.mFeedback = null;
    target.mLogoutBtn = null;
    target.mLlCameraDown = null;
    target.mTvMallNumber = null;
    target.mLlMall = null;
    target.mLlAutoOrder = null;
    target.mTvTips = null;
    target.mLlOrderPush = null;
    target.mTvTitle = null;
    target.llAbout = null;
    target.tvMallSetting = null;
    target.tvMallName = null;
    target.llMallSetting = null;

    // Each listener is removed before its field is dropped because every anonymous listener
    // captures the fragment; leaving one set would keep the fragment reachable from any view that
    // outlives this binding.
    view2131689798.setOnClickListener(null);
    view2131689798 = null;
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689924.setOnClickListener(null);
    view2131689924 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
  }
}

/*
 * Butter Knife binding for BlueToothSettingActivity. The constructor finds each annotated view by
 * id under a source view, checks its type and stores it in the activity's fields. It also connects
 * the four views named in @OnClick to the activity's single onClick. unbind reverses both steps,
 * and a binding can be unbound only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BlueToothSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that is already cleared.
   */
  private BlueToothSettingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View cbBtStatusView;

  private View tvStartSearchView;

  private View btPrintTestView;

  private View rlBlueStatusView;

  @UiThread
  public BlueToothSettingActivity_ViewBinding(BlueToothSettingActivity target) {
    // Activity shortcut that binds against the window's decor view, so any id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothSettingActivity_ViewBinding(final BlueToothSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    // Clickable views are first found untyped so that the same View can both be cast for the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.cb_bt_status, "field 'mCbBtStatus' and method 'onClick'");
    target.mCbBtStatus = Utils.castView(view, R.id.cb_bt_status, "field 'mCbBtStatus'", CheckBox.class);
    cbBtStatusView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one; each listener forwards to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_search, "field 'mTvStartSearch' and method 'onClick'");
    target.mTvStartSearch = Utils.castView(view, R.id.tv_start_search, "field 'mTvStartSearch'", TextView.class);
    tvStartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'mTvEmptyTips'", TextView.class);
    target.mLvBtList = Utils.findRequiredViewAsType(source, R.id.lv_bt_list, "field 'mLvBtList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_print_test, "field 'mBtPrintTest' and method 'onClick'");
    target.mBtPrintTest = Utils.castView(view, R.id.bt_print_test, "field 'mBtPrintTest'", Button.class);
    btPrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityBlueToothSetting = Utils.findRequiredViewAsType(source, R.id.activity_blue_tooth_setting, "field 'mActivityBlueToothSetting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_blue_status, "field 'mRlBlueStatus' and method 'onClick'");
    target.mRlBlueStatus = Utils.castView(view, R.id.rl_blue_status, "field 'mRlBlueStatus'", RelativeLayout.class);
    rlBlueStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'mRlHelp'", LinearLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothSettingActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mCbBtStatus = null;
    target.mTvStartSearch = null;
    target.mTvEmptyTips = null;
    target.mLvBtList = null;
    target.mBtPrintTest = null;
    target.mActivityBlueToothSetting = null;
    target.mRlBlueStatus = null;
    target.mTvTips = null;
    target.mRlHelp = null;
    target.mIvStatus = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    cbBtStatusView.setOnClickListener(null);
    cbBtStatusView = null;
    tvStartSearchView.setOnClickListener(null);
    tvStartSearchView = null;
    btPrintTestView.setOnClickListener(null);
    btPrintTestView = null;
    rlBlueStatusView.setOnClickListener(null);
    rlBlueStatusView = null;
  }
}

/*
 * Binds OtherSettingActivity's toolbar, title, camera row, volume slider and root layout to its
 * fields, and routes ll_camera clicks to onClick. unbind clears every field and detaches that
 * listener. The ll_camera view is kept here as well as in mLlCamera, so the listener can be
 * removed after the activity's fields are nulled.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
  private OtherSettingActivity target;

  /**
   * Holds the ll_camera view for unbind to remove its listener.
   */
  private View view2131689730;

  @UiThread
  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    // One lookup of ll_camera is cast to LinearLayout for mLlCamera, and the same view gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera' and method 'onClick'");
    target.mLlCamera = Utils.castView(view, R.id.ll_camera, "field 'mLlCamera'", LinearLayout.class);
    view2131689730 = view;
    // Debounced so clicks that arrive together reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'mSbVolume'", SeekBar.class);
    target.mActivityOtherSetting = Utils.findRequiredViewAsType(source, R.id.activity_other_setting, "field 'mActivityOtherSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherSettingActivity target = this.target;
    // unbind works once. A second call throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvCamera = null;
    target.mIvCamera = null;
    target.mLlCamera = null;
    target.mSbVolume = null;
    target.mActivityOtherSetting = null;

    // Detaching the listener breaks the view's reference back to the activity.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
  }
}

/*
 * Binds the dialog's title text, its cancel and sure buttons and a WheelView list. Clicks on both
 * buttons go to target.onClick. The button views are kept so that unbind can remove their
 * listeners after clearing the four target fields. A second unbind throws.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.wx.wheelview.widget.WheelView;

public class BottomSelectReasonDialog_ViewBinding implements Unbinder {
  private BottomSelectReasonDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public BottomSelectReasonDialog_ViewBinding(final BottomSelectReasonDialog target, View source) {
    this.target = target;

    View view;
    target.mPlatformText = Utils.findRequiredViewAsType(source, R.id.platform_text, "field 'mPlatformText'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and sure share onClick, which tells them apart by the view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener.
    target.mLvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'mLvReply'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSelectReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlatformText = null;
    target.mCancel = null;
    target.mSure = null;
    target.mLvReply = null;

    // Removing the listeners drops their references to the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

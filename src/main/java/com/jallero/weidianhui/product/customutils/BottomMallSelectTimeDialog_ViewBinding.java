/*
 * Connects a BottomMallSelectTimeDialog to its inflated views. The constructor finds the confirm
 * text view and two wheel views inside the given source view and stores them in the dialog's
 * fields. It also routes clicks on the confirm view to the dialog's onClick through a debouncing
 * listener. unbind undoes this exactly once.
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

public class BottomMallSelectTimeDialog_ViewBinding implements Unbinder {
  private BottomMallSelectTimeDialog target;

  private View tvSureView;

  @UiThread
  public BottomMallSelectTimeDialog_ViewBinding(final BottomMallSelectTimeDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    // The confirm view is kept here so that unbind can remove its click listener after the
    // dialog's own field has been cleared.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mWvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour_start, "field 'mWvHour'", WheelView.class);
    target.mWvMinute = Utils.findRequiredViewAsType(source, R.id.wv_hour_end, "field 'mWvMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMallSelectTimeDialog target = this.target;
    // target is set to null before anything else is released, so a second unbind call throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSure = null;
    target.mWvHour = null;
    target.mWvMinute = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

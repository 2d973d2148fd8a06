/*
 * Connects a BottomSelectTimeDialog to its inflated views. The constructor finds the confirm text
 * view, the date RecyclerView and the hour and minute wheels inside the source view and assigns
 * them to the dialog's fields. It also routes confirm clicks to the dialog's onClick through a
 * debouncing listener. unbind clears all four fields and the listener, and it may be called only
 * once.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.wx.wheelview.widget.WheelView;

public class BottomSelectTimeDialog_ViewBinding implements Unbinder {
  private BottomSelectTimeDialog target;

  private View tvSureView;

  @UiThread
  public BottomSelectTimeDialog_ViewBinding(final BottomSelectTimeDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    // The confirm view is kept separately so unbind can still remove its click listener after the
    // dialog's mTvSure field has been set to null.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    target.mWvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'mWvHour'", WheelView.class);
    target.mWvMinute = Utils.findRequiredViewAsType(source, R.id.wv_Minute, "field 'mWvMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSelectTimeDialog target = this.target;
    // target is cleared first, so calling unbind again throws IllegalStateException instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSure = null;
    target.mRvDate = null;
    target.mWvHour = null;
    target.mWvMinute = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

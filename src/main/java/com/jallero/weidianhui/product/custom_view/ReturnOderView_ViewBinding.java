/*
 * Connects a ReturnOderView to the child views of its layout and wires one click handler, then
 * undoes both. The constructor looks up each required view by id in the source hierarchy, casts it
 * and stores it in the matching field of the target. The open-product row also gets a click
 * listener that calls the target's onViewClicked. unbind may run only once: it drops the target
 * reference, nulls every bound field and removes that listener.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ReturnOderView_ViewBinding implements Unbinder {
  private ReturnOderView target;

  /**
   * Holds the open-product row after binding so unbind can detach its click listener and release
   * it.
   */
  private View view2131690404;

  @UiThread
  public ReturnOderView_ViewBinding(ReturnOderView target) {
    // Uses the target itself as the source, for a view that binds its own inflated children.
    this(target, target);
  }

  @UiThread
  public ReturnOderView_ViewBinding(final ReturnOderView target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException when the id is absent or the view has
    // the wrong type, and the quoted field description goes into the message, so a layout mismatch
    // fails here rather than as a later null field.
    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    target.mTvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'mTvOpenStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // Looked up once and used both as the mLlOpenProduct field and as the click source.
    View view = Utils.findRequiredView(source, R.id.ll_open_product, "field 'mLlOpenProduct' and method 'onViewClicked'");
    target.mLlOpenProduct = Utils.castView(view, R.id.ll_open_product, "field 'mLlOpenProduct'", LinearLayout.class);
    view2131690404 = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid tapping does
    // not call onViewClicked many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'mTvReturnPrice'", TextView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    target.mTvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'mTvReturnReason'", TextView.class);
    target.mCbRestTime = Utils.findRequiredViewAsType(source, R.id.cb_rest_time, "field 'mCbRestTime'", CountDownButton.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvReturnTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_return_time_bottom, "field 'mTvReturnTimeBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOderView target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReturnTime = null;
    target.mTvOpenStatus = null;
    target.mIvArrow = null;
    target.mLlOpenProduct = null;
    target.mTvReturnPrice = null;
    target.mLvProduct = null;
    target.mTvReturnReason = null;
    target.mCbRestTime = null;
    target.mViewTop = null;
    target.mViewBottom = null;
    target.mLlContent = null;
    target.mTvReturnTimeBottom = null;

    // Detaching the listener stops later taps from calling back into the released target.
    view2131690404.setOnClickListener(null);
    view2131690404 = null;
  }
}

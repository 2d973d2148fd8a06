/*
 * Connects BottomEditAfsDialog's three views and its reply click handler to the inflated layout,
 * and undoes that in unbind.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BottomEditAfsDialog_ViewBinding implements Unbinder {
  private BottomEditAfsDialog target;

  private View view2131690303;

  @UiThread
  public BottomEditAfsDialog_ViewBinding(BottomEditAfsDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout, so a layout lacking
    // et_content, tv_reply or root_view fails at bind time.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onClick'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    view2131690303 = view;
    // The debouncing listener collapses rapid repeated taps on the reply button into one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomEditAfsDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvReply = null;
    target.mRootView = null;

    // The held view reference lets the click listener be removed so that it no longer points at
    // the dialog.
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
  }
}

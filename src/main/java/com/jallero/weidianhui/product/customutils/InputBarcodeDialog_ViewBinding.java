/*
 * Connects InputBarcodeDialog's annotated fields to views in its layout, and routes taps on the
 * ensure button and on the root to the dialog's onClick. The one-argument constructor searches the
 * dialog's decor view. Each required lookup fails if the layout lacks the id or the view has the
 * wrong type. unbind clears the fields and click listeners again, and it may run only once per
 * binding.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class InputBarcodeDialog_ViewBinding implements Unbinder {
  private InputBarcodeDialog target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvEnsureView;
  private View llRootView;

  @UiThread
  public InputBarcodeDialog_ViewBinding(InputBarcodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputBarcodeDialog_ViewBinding(final InputBarcodeDialog target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
    target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    tvEnsureView = view;
    // The debouncing listener filters out rapid repeat taps and then calls the dialog's onClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlInputCode = Utils.findRequiredViewAsType(source, R.id.ll_input_code, "field 'mLlInputCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onClick'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBarcodeDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvEnsure = null;
    target.mLlInputCode = null;
    target.mLlRoot = null;

    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}

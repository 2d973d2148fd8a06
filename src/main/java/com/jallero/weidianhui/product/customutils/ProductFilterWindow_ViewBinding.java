/*
 * Connects a ProductFilterWindow to the views of its inflated layout. The constructor looks up
 * each bound view by id and assigns it to the target's fields. It also attaches click listeners
 * that forward reset and OK presses to target.onClick. unbind undoes this by nulling the fields
 * and detaching those listeners; it can run only once per binding, because it clears target first.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.FlowLayout;

public class ProductFilterWindow_ViewBinding implements Unbinder {
  private ProductFilterWindow target;

  private View btResetView;
  private View btOkView;

  @UiThread
  public ProductFilterWindow_ViewBinding(final ProductFilterWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.mFlSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.fl_selected_filter_type, "field 'mFlSelectedFilterType'", FlowLayout.class);
    target.mTvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'mTvLowestPrice'", EditText.class);
    target.mTvHighestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'mTvHighestPrice'", EditText.class);
    target.mTvRepertoryStart = Utils.findRequiredViewAsType(source, R.id.tv_repertory_start, "field 'mTvRepertoryStart'", EditText.class);
    target.mTvRepertoryEnd = Utils.findRequiredViewAsType(source, R.id.tv_repertory_end, "field 'mTvRepertoryEnd'", EditText.class);
    // The same view is also kept in btResetView, so unbind can remove its listener after the
    // target field is nulled.
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'mBtReset' and method 'onClick'");
    target.mBtReset = Utils.castView(view, R.id.bt_reset, "field 'mBtReset'", Button.class);
    btResetView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterWindow target = this.target;
    // A second call finds target already null and throws, instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSelectedFilterType = null;
    target.mTvLowestPrice = null;
    target.mTvHighestPrice = null;
    target.mTvRepertoryStart = null;
    target.mTvRepertoryEnd = null;
    target.mBtReset = null;
    target.mBtOk = null;
    target.mLlBg = null;

    btResetView.setOnClickListener(null);
    btResetView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}

/*
 * Binds CouponRecordSearchActivity's result list and number input, and sends debounced taps on
 * both the back and the clear controls to the same onViewClicked(view). The handler receives the
 * tapped view, so it can tell the two apart by id. unbind() clears the two fields, detaches both
 * listeners and throws if called again.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class CouponRecordSearchActivity_ViewBinding implements Unbinder {
  private CouponRecordSearchActivity target;

  private View rlBackView;

  private View rlClearView;

  @UiThread
  public CouponRecordSearchActivity_ViewBinding(CouponRecordSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponRecordSearchActivity_ViewBinding(final CouponRecordSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvDataView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvDataView'", MyRecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    // Neither control is stored on the activity; these references exist only for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDataView = null;
    target.mTvNumber = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}

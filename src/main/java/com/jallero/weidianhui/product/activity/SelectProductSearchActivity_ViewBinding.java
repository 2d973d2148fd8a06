/*
 * Binds SelectProductSearchActivity's mTvNumber field, typed as an EditText, and sends clicks on
 * rl_back and rl_clear to onViewClicked(View). unbind may run once; it nulls the field and removes
 * both listeners.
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

public class SelectProductSearchActivity_ViewBinding implements Unbinder {
  private SelectProductSearchActivity target;

  /**
   * rl_back and rl_clear have no field on the activity; these references exist only so that unbind
   * can remove their listeners.
   */
  private View rlBackView;

  private View rlClearView;

  @UiThread
  public SelectProductSearchActivity_ViewBinding(SelectProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductSearchActivity_ViewBinding(final SelectProductSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup casts to EditText, so tv_number in the layout must be an EditText or a subclass,
    // or binding fails.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share onViewClicked, which must branch on the view passed in.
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
    SelectProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}

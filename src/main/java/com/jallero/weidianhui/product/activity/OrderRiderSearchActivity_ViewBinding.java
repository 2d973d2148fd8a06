/*
 * Binds OrderRiderSearchActivity's list, search field and cancel text to its fields, routes
 * rl_clear clicks to clearClick, and unbind reverses both. Views are looked up in the activity's
 * decor view unless another root is passed.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class OrderRiderSearchActivity_ViewBinding implements Unbinder {
  private OrderRiderSearchActivity target;

  /**
   * Holds the rl_clear view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131689735;

  @UiThread
  public OrderRiderSearchActivity_ViewBinding(OrderRiderSearchActivity target) {
    // Looks up views from the window's decor view, so it only works after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRiderSearchActivity_ViewBinding(final OrderRiderSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", MyRecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'clearClick'");
    view2131689735 = view;
    // The debouncing listener drops repeat clicks that arrive at the same moment before calling
    // clearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRiderSearchActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mTvNumber = null;
    target.mTvCancel = null;

    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}

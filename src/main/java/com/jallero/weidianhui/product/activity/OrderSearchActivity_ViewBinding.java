/*
 * Binds OrderSearchActivity's result list, search field, error and filter panels to its fields. It
 * also wires rl_back to sureClick and rl_clear to clearClick, and unbind reverses all of it. Both
 * clickable layouts are stored twice: as typed fields on the activity and as plain views here, so
 * their listeners can be detached later.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Holds the rl_back view, and the field below holds rl_clear; unbind needs both to remove their
   * listeners.
   */
  private View view2131689734;

  private View view2131689735;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", MyRecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    target.mLlResultError = Utils.findRequiredViewAsType(source, R.id.ll_result_error, "field 'mLlResultError'", LinearLayout.class);
    target.mActivityProductList = Utils.findRequiredViewAsType(source, R.id.activity_product_list, "field 'mActivityProductList'", LinearLayout.class);
    // rl_back is both a field and a click target. It is found once as a plain View, cast to
    // RelativeLayout for mRlBack, and that same View receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'sureClick'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view2131689734 = view;
    // Debounced so clicks that arrive together cause only one sureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // Same pattern as rl_back: one lookup feeds the mRlClear field and the clearClick listener.
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'mRlClear' and method 'clearClick'");
    target.mRlClear = Utils.castView(view, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchResult = null;
    target.mTvNumber = null;
    target.mLlResultError = null;
    target.mActivityProductList = null;
    target.mRlBack = null;
    target.mIvClear = null;
    target.mRlClear = null;
    target.mRvFilter = null;
    target.mLlFilter = null;

    // Listeners are removed from the stored views so the activity is no longer reachable through
    // them.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}

/*
 * Connects a DailyKnotsAdapter.DailyKnotsViewHolder to the four TextViews of one item_daily_knots
 * row. The constructor finds each view by id under the source view and stores it in the holder,
 * and unbind nulls the same fields. It is reached through ButterKnife.bind in the holder's
 * constructor, before onBindViewHolder writes any text.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class DailyKnotsAdapter$DailyKnotsViewHolder_ViewBinding implements Unbinder {
  private DailyKnotsAdapter.DailyKnotsViewHolder target;

  @UiThread
  public DailyKnotsAdapter$DailyKnotsViewHolder_ViewBinding(
      DailyKnotsAdapter.DailyKnotsViewHolder target, View source) {
    this.target = target;

    target.tvDailyPlatform = Utils.findRequiredViewAsType(source, R.id.tv_daily_platform, "field 'tvDailyPlatform'", TextView.class);
    target.tvDailyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_daily_order_num, "field 'tvDailyOrderNum'", TextView.class);
    target.tvDailyEffectiveNum = Utils.findRequiredViewAsType(source, R.id.tv_daily_effective_num, "field 'tvDailyEffectiveNum'", TextView.class);
    target.tvDailyAmount = Utils.findRequiredViewAsType(source, R.id.tv_daily_amount, "field 'tvDailyAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyKnotsAdapter.DailyKnotsViewHolder target = this.target;
    // Each binding can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDailyPlatform = null;
    target.tvDailyOrderNum = null;
    target.tvDailyEffectiveNum = null;
    target.tvDailyAmount = null;
  }
}

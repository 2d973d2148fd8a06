/*
 * Binds the SmartAnalyzeActivity view fields by id and clears them again. The constructor looks up
 * each view in the given source view and assigns it to the activity's field, and unbind sets the
 * same nine fields back to null. Binding needs the layout to be inflated first, and unbind may run
 * only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;

public class SmartAnalyzeActivity_ViewBinding implements Unbinder {
  private SmartAnalyzeActivity target;

  @UiThread
  public SmartAnalyzeActivity_ViewBinding(SmartAnalyzeActivity target) {
    // Uses the window's decor view as the root of the lookup, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartAnalyzeActivity_ViewBinding(SmartAnalyzeActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name identifies the field when a view is
    // missing or has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGvShopOperation = Utils.findRequiredViewAsType(source, R.id.gv_shop_operation, "field 'mGvShopOperation'", MyGridView.class);
    target.mTvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'mTvTodaySale'", TextView.class);
    target.mTvWeekSale = Utils.findRequiredViewAsType(source, R.id.tv_week_sale, "field 'mTvWeekSale'", TextView.class);
    target.mTvWeekSaleCompare = Utils.findRequiredViewAsType(source, R.id.tv_week_sale_compare, "field 'mTvWeekSaleCompare'", TextView.class);
    target.mTvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_sale, "field 'mTvMonthSale'", TextView.class);
    target.mTvMonthSaleCompare = Utils.findRequiredViewAsType(source, R.id.tv_month_sale_compare, "field 'mTvMonthSaleCompare'", TextView.class);
    target.mTvTodaySaleCompare = Utils.findRequiredViewAsType(source, R.id.tv_today_sale_compare, "field 'mTvTodaySaleCompare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartAnalyzeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mGvShopOperation = null;
    target.mTvTodaySale = null;
    target.mTvWeekSale = null;
    target.mTvWeekSaleCompare = null;
    target.mTvMonthSale = null;
    target.mTvMonthSaleCompare = null;
    target.mTvTodaySaleCompare = null;
  }
}

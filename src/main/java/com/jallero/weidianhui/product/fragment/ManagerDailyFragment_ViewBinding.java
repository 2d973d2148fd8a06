/*
 * Binds the ten views of the daily manager layout to the fragment's fields by id, and clears them
 * again in unbind. The constructor looks up each view under the source view and casts it to the
 * field's type. It throws, naming the field, if a view is missing or has a mismatched type. No
 * listeners are attached, so unbind only has to null the fields. unbind is valid once after
 * construction; a second call throws because target is cleared first.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jn.chart.charts.HorizontalBarChart;

public class ManagerDailyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; its null state is what unbind checks to detect a repeated call.
   */
  private ManagerDailyFragment target;

  @UiThread
  public ManagerDailyFragment_ViewBinding(ManagerDailyFragment target, View source) {
    this.target = target;

    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'mTvTile'", TextView.class);
    target.mTvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvKedanjia = Utils.findRequiredViewAsType(source, R.id.tv_kedanjia, "field 'mTvKedanjia'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", HorizontalBarChart.class);
    target.mTvSaleBottom = Utils.findRequiredViewAsType(source, R.id.tv_sale_bottom, "field 'mTvSaleBottom'", TextView.class);
    target.mTvOrderBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_bottom, "field 'mTvOrderBottom'", TextView.class);
    target.mTvKedanjiaBottom = Utils.findRequiredViewAsType(source, R.id.tv_kedanjia_bottom, "field 'mTvKedanjiaBottom'", TextView.class);
    target.mTvProductBottom = Utils.findRequiredViewAsType(source, R.id.tv_product_bottom, "field 'mTvProductBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    // Dropping these references lets the destroyed view tree be collected while the fragment
    // instance survives.
    target.mTvTile = null;
    target.mTvSale = null;
    target.mTvOrder = null;
    target.mTvKedanjia = null;
    target.mTvProduct = null;
    target.mBarChart = null;
    target.mTvSaleBottom = null;
    target.mTvOrderBottom = null;
    target.mTvKedanjiaBottom = null;
    target.mTvProductBottom = null;
  }
}

/*
 * Binds SalesAnalysisFragment's title, total and count texts, its horizontal bar chart and its
 * sale-total text from the root view, and nulls them on unbind. There are no click handlers, so
 * binding consists only of typed lookups.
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

public class SalesAnalysisFragment_ViewBinding implements Unbinder {
  private SalesAnalysisFragment target;

  @UiThread
  public SalesAnalysisFragment_ViewBinding(SalesAnalysisFragment target, View source) {
    this.target = target;

    // The lookups run in order, and the first missing id or wrong view type throws with the field
    // named. For example, a layout without barChart fails on mBarChart.
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'mTvTile'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", HorizontalBarChart.class);
    target.mSaleTotal = Utils.findRequiredViewAsType(source, R.id.sale_total, "field 'mSaleTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesAnalysisFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTile = null;
    target.mTvTotal = null;
    target.mTvTotalCount = null;
    target.mBarChart = null;
    target.mSaleTotal = null;
  }
}

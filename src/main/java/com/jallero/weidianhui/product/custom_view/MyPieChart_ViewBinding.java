/*
 * Assigns MyPieChart's title and chart fields by looking up required views in the given source
 * view, and throws at bind time if either id is missing or has another type. unbind nulls both
 * fields and throws if called a second time.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jn.chart.charts.PieChart;

public class MyPieChart_ViewBinding implements Unbinder {
  private MyPieChart target;

  @UiThread
  public MyPieChart_ViewBinding(MyPieChart target) {
    // Searches the target itself; MyPieChart.initView instead binds with the inflated layout as
    // source.
    this(target, target);
  }

  @UiThread
  public MyPieChart_ViewBinding(MyPieChart target, View source) {
    this.target = target;

    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'mTvTile'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.PieChart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPieChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTile = null;
    target.mPieChart = null;
  }
}

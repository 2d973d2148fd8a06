/*
 * Fills the six view fields of an OrderAnalysisFragment from its layout root and clears them again
 * in unbind. No click listeners are attached, so unbind only drops references. ButterKnife.bind in
 * OrderAnalysisFragment.onCreateView builds this binding.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyPieChart;

public class OrderAnalysisFragment_ViewBinding implements Unbinder {
  private OrderAnalysisFragment target;

  @UiThread
  public OrderAnalysisFragment_ViewBinding(OrderAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // these fields are never left null after binding succeeds.
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'mTvTile'", TextView.class);
    target.mSaleTotal = Utils.findRequiredViewAsType(source, R.id.sale_total, "field 'mSaleTotal'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mPieChartSendType = Utils.findRequiredViewAsType(source, R.id.PieChart_send_type, "field 'mPieChartSendType'", MyPieChart.class);
    target.mPieChartPayType = Utils.findRequiredViewAsType(source, R.id.PieChart_pay_type, "field 'mPieChartPayType'", MyPieChart.class);
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.MyGridView, "field 'mMyGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAnalysisFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTile = null;
    target.mSaleTotal = null;
    target.mTvTotal = null;
    target.mPieChartSendType = null;
    target.mPieChartPayType = null;
    target.mMyGridView = null;
  }
}

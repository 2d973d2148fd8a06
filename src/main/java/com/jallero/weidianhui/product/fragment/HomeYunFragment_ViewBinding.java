/*
 * Connects HomeYunFragment's fields to views from an inflated layout and routes clicks on the time
 * label to onViewClicked. unbind undoes both.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.HomeRefreshLayout;
import com.jallero.weidianhui.product.custom_view.HomeYunHeadView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jn.chart.charts.PieChart;

public class HomeYunFragment_ViewBinding implements Unbinder {
  private HomeYunFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the time label.
   */
  private View view2131690070;

  @UiThread
  public HomeYunFragment_ViewBinding(final HomeYunFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", HomeRefreshLayout.class);
    target.footHomeMenu1 = Utils.findRequiredViewAsType(source, R.id.foot_home_menu1, "field 'footHomeMenu1'", TextView.class);
    target.footHomeMenu2 = Utils.findRequiredViewAsType(source, R.id.foot_home_menu2, "field 'footHomeMenu2'", TextView.class);
    target.footHomeMenu3 = Utils.findRequiredViewAsType(source, R.id.foot_home_menu3, "field 'footHomeMenu3'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.home_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.saleButton = Utils.findRequiredViewAsType(source, R.id.home_check_button1, "field 'saleButton'", RadioButton.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.home_check_button2, "field 'orderButton'", RadioButton.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.home_yun_head_view, "field 'headView'", HomeYunHeadView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.home_yun_bar, "field 'barLayout'", RelativeLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.home_yun_chart, "field 'pieChart'", PieChart.class);
    target.pieNullView = Utils.findRequiredViewAsType(source, R.id.home_pie_null_view, "field 'pieNullView'", TextView.class);
    target.footTabLayout = Utils.findRequiredViewAsType(source, R.id.home_foot_bar, "field 'footTabLayout'", XTabLayout.class);
    target.footRecycleView = Utils.findRequiredViewAsType(source, R.id.home_foot_list, "field 'footRecycleView'", MyListView.class);
    // The time label is both a field and a click target, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.home_yun_time, "field 'timeView' and method 'onViewClicked'");
    target.timeView = Utils.castView(view, R.id.home_yun_time, "field 'timeView'", TextView.class);
    view2131690070 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles the date popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.comm_title, "field 'mCommTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeYunFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's refreshCompleted skip the views after
    // unbind.
    target.refreshLayout = null;
    target.footHomeMenu1 = null;
    target.footHomeMenu2 = null;
    target.footHomeMenu3 = null;
    target.radioGroup = null;
    target.saleButton = null;
    target.orderButton = null;
    target.headView = null;
    target.barLayout = null;
    target.pieChart = null;
    target.pieNullView = null;
    target.footTabLayout = null;
    target.footRecycleView = null;
    target.timeView = null;
    target.mCommTitle = null;

    // Removing the listener means the view no longer holds a reference to the fragment.
    view2131690070.setOnClickListener(null);
    view2131690070 = null;
  }
}

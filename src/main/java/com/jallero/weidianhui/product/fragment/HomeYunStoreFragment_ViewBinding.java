/*
 * Binds the views of the home store fragment's layout to the fragment's fields and wires one click
 * handler, then undoes both in unbind. The constructor looks up each view by id under the given
 * source view and casts it to the field's type. It throws if a view is missing or has the wrong
 * type, and the description string names the field in that error. Only the time view gets a
 * listener, which calls the fragment's onViewClicked. That view is also kept in its own field so
 * unbind can detach the listener. unbind is valid once after construction; a second call throws.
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
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.HomeRefreshLayout;
import com.jallero.weidianhui.product.custom_view.HomeYunBarChartView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jn.chart.charts.PieChart;

public class HomeYunStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so a null here marks the bindings as already
   * cleared.
   */
  private HomeYunStoreFragment target;

  /**
   * Keeps the time view only so unbind can remove its click listener, because the fragment's
   * timeView field is nulled before that step runs.
   */
  private View timeViewHolder;

  @UiThread
  public HomeYunStoreFragment_ViewBinding(final HomeYunStoreFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_store_refresh_layout, "field 'refreshLayout'", HomeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.home_store_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.saleButton = Utils.findRequiredViewAsType(source, R.id.home_store_check_button1, "field 'saleButton'", RadioButton.class);
    target.orderButton = Utils.findRequiredViewAsType(source, R.id.home_store_check_button2, "field 'orderButton'", RadioButton.class);
    target.homeStorePageData1 = Utils.findRequiredViewAsType(source, R.id.home_store_page_data1, "field 'homeStorePageData1'", TextView.class);
    target.homeStorePageBeforeData1 = Utils.findRequiredViewAsType(source, R.id.home_store_page_before_data1, "field 'homeStorePageBeforeData1'", TextView.class);
    target.homeStorePageData2 = Utils.findRequiredViewAsType(source, R.id.home_store_page_data2, "field 'homeStorePageData2'", TextView.class);
    target.homeStorePageBeforeData2 = Utils.findRequiredViewAsType(source, R.id.home_store_page_before_data2, "field 'homeStorePageBeforeData2'", TextView.class);
    target.homeStorePageData3 = Utils.findRequiredViewAsType(source, R.id.home_store_page_data3, "field 'homeStorePageData3'", TextView.class);
    target.homeStorePageBeforeData3 = Utils.findRequiredViewAsType(source, R.id.home_store_page_before_data3, "field 'homeStorePageBeforeData3'", TextView.class);
    target.footHomeMenu1 = Utils.findRequiredViewAsType(source, R.id.foot_home_menu1, "field 'footHomeMenu1'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.home_store_yun_bar, "field 'barLayout'", RelativeLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.home_store_yun_chart, "field 'pieChart'", PieChart.class);
    target.pieNullView = Utils.findRequiredViewAsType(source, R.id.home_store_pie_null_view, "field 'pieNullView'", TextView.class);
    target.footTabLayout = Utils.findRequiredViewAsType(source, R.id.home_store_foot_bar, "field 'footTabLayout'", XTabLayout.class);
    target.footRecycleView = Utils.findRequiredViewAsType(source, R.id.home_store_foot_list, "field 'footRecycleView'", MyListView.class);
    // The view is fetched untyped first because the same View object serves both the cast field
    // and the listener. The description names both the field and the method, so an error for a
    // missing view points at both.
    view = Utils.findRequiredView(source, R.id.home_store_yun_time, "field 'timeView' and method 'onViewClicked'");
    target.timeView = Utils.castView(view, R.id.home_store_yun_time, "field 'timeView'", TextView.class);
    timeViewHolder = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so clearing this.target
        // in unbind does not stop this callback; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    target.barChartView = Utils.findRequiredViewAsType(source, R.id.home_store_bar_char, "field 'barChartView'", HomeYunBarChartView.class);
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.home_store_comm_title, "field 'mCommTitle'", TextView.class);
    target.mCtlOrderIndex = Utils.findRequiredViewAsType(source, R.id.ctl_order_index, "field 'mCtlOrderIndex'", CustomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears the field before any other work, so a repeated
    // unbind fails at the null check instead of clearing twice.
    HomeYunStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree, so the views can
    // be collected while the fragment object itself lives on.
    target.refreshLayout = null;
    target.radioGroup = null;
    target.saleButton = null;
    target.orderButton = null;
    target.homeStorePageData1 = null;
    target.homeStorePageBeforeData1 = null;
    target.homeStorePageData2 = null;
    target.homeStorePageBeforeData2 = null;
    target.homeStorePageData3 = null;
    target.homeStorePageBeforeData3 = null;
    target.footHomeMenu1 = null;
    target.barLayout = null;
    target.pieChart = null;
    target.pieNullView = null;
    target.footTabLayout = null;
    target.footRecycleView = null;
    target.timeView = null;
    target.barChartView = null;
    target.mCommTitle = null;
    target.mCtlOrderIndex = null;

    // Detaching the listener is what actually stops clicks from reaching the fragment after
    // unbind; dropping the holder afterwards releases the last reference kept here.
    timeViewHolder.setOnClickListener(null);
    timeViewHolder = null;
  }
}

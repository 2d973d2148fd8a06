/*
 * Binds twelve views of WriteOffRecordActivity into its fields and sends clicks on four of them,
 * tv_search, tv_right_btn, ll_data and tv_date_history, to onViewClicked(View). Each clickable
 * view is found once, cast for the field and also kept here, so unbind can detach its listener
 * after the activity's fields are nulled. Any missing id or wrong view class fails at bind time.
 * unbind may run only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class WriteOffRecordActivity_ViewBinding implements Unbinder {
  private WriteOffRecordActivity target;

  /**
   * References to the four click sources, duplicating the activity's fields, so unbind still
   * reaches them after those fields are nulled.
   */
  private View tvSearchView;

  private View tvRightBtnView;

  private View llDataView;

  private View tvDateHistoryView;

  @UiThread
  public WriteOffRecordActivity_ViewBinding(WriteOffRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffRecordActivity_ViewBinding(final WriteOffRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clHeaderBanner = Utils.findRequiredViewAsType(source, R.id.cl_header_banner, "field 'clHeaderBanner'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rvWriteOffData must be a MyRecyclerView, not a plain RecyclerView, or the cast fails.
    target.rvWriteOffData = Utils.findRequiredViewAsType(source, R.id.rv_write_off_data, "field 'rvWriteOffData'", MyRecyclerView.class);
    // ll_data is a LinearLayout, not a TextView, yet takes clicks like the text buttons; the cast
    // targets LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onViewClicked'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_history, "field 'tvDateHistory' and method 'onViewClicked'");
    target.tvDateHistory = Utils.castView(view, R.id.tv_date_history, "field 'tvDateHistory'", TextView.class);
    tvDateHistoryView = view;
    // All four listeners pass on the clicked view, so onViewClicked must tell them apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffRecordActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSearch = null;
    target.clHeaderBanner = null;
    target.tvRightBtn = null;
    target.tvTitle = null;
    target.rvWriteOffData = null;
    target.llData = null;
    target.tvData = null;
    target.tvQuantity = null;
    target.tvMoney = null;
    target.tvDateHistory = null;
    target.tvEmptyTips = null;

    // Detaching after the fields are nulled still works, because these references are separate
    // from the activity's.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    tvDateHistoryView.setOnClickListener(null);
    tvDateHistoryView = null;
  }
}

/*
 * Connects HomeFragment's annotated fields to views in its inflated layout and routes taps to its
 * click handlers. The constructor looks up each view by id and throws if a required view is
 * missing or of the wrong type. It also gives five views a debouncing listener: four order tiles
 * call onClick and the store header calls onViewClicked. unbind undoes all of it: it nulls every
 * bound field, detaches the five listeners and refuses a second call.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.CircleImageView;
import com.jallero.weidianhui.product.custom_view.HomeBarChartView;
import com.jallero.weidianhui.product.custom_view.NumberAnimTextView;
import com.jallero.weidianhui.product.custom_view.VRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is cleared in unbind, so a non-null value means the bindings are still live.
   */
  private HomeFragment target;

  /**
   * These five fields keep the views given click listeners so unbind can remove them. In
   * constructor order they are the new-order, exception, reminder and waiting tiles, then the
   * store header layout.
   */
  private View view2131690057;

  private View view2131690062;

  private View view2131690065;

  private View view2131690060;

  private View view2131689920;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused temporary for each view that also gets a listener; it is fetched with
    // findRequiredView first and cast afterwards.
    View view;
    target.storeNameView = Utils.findRequiredViewAsType(source, R.id.home_head_store_name, "field 'storeNameView'", TextView.class);
    target.storeAddressView = Utils.findRequiredViewAsType(source, R.id.home_head_store_address, "field 'storeAddressView'", TextView.class);
    target.mCommTitle = Utils.findRequiredViewAsType(source, R.id.home_head_switch, "field 'mCommTitle'", TextView.class);
    target.mVRefreshLayout = Utils.findRequiredViewAsType(source, R.id.VRefreshLayout, "field 'mVRefreshLayout'", VRefreshLayout.class);
    target.all_order_status = Utils.findRequiredViewAsType(source, R.id.all_order_status, "field 'all_order_status'", LinearLayout.class);
    target.mHbcvTodaySale = Utils.findRequiredViewAsType(source, R.id.hbcv_today_sale, "field 'mHbcvTodaySale'", HomeBarChartView.class);
    target.mHbcvOrder = Utils.findRequiredViewAsType(source, R.id.hbcv_order, "field 'mHbcvOrder'", HomeBarChartView.class);
    // The description text names both the field and the method, so the error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.rl_new_order, "field 'mRlNewOrder' and method 'onClick'");
    target.mRlNewOrder = Utils.castView(view, R.id.rl_new_order, "field 'mRlNewOrder'", RelativeLayout.class);
    view2131690057 = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exception, "field 'mRlException' and method 'onClick'");
    target.mRlException = Utils.castView(view, R.id.rl_exception, "field 'mRlException'", RelativeLayout.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reminder, "field 'mRlReminder' and method 'onClick'");
    target.mRlReminder = Utils.castView(view, R.id.rl_reminder, "field 'mRlReminder'", RelativeLayout.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNewOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_new_order_count, "field 'mTvNewOrderCount'", TextView.class);
    target.mTvExceptionCount = Utils.findRequiredViewAsType(source, R.id.tv_exception_count, "field 'mTvExceptionCount'", TextView.class);
    target.mTvReminderCount = Utils.findRequiredViewAsType(source, R.id.tv_reminder_count, "field 'mTvReminderCount'", TextView.class);
    target.mTvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'mTvTodaySale'", NumberAnimTextView.class);
    target.mTvYesterdaySale = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sale, "field 'mTvYesterdaySale'", TextView.class);
    target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", NumberAnimTextView.class);
    target.mTvYesterdayOrder = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order, "field 'mTvYesterdayOrder'", TextView.class);
    target.mTvOrderWaiting = Utils.findRequiredViewAsType(source, R.id.tv_order_waiting, "field 'mTvOrderWaiting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_waiting, "field 'mRlOrderWaiting' and method 'onClick'");
    target.mRlOrderWaiting = Utils.castView(view, R.id.rl_order_waiting, "field 'mRlOrderWaiting'", RelativeLayout.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHomeHeadImg = Utils.findRequiredViewAsType(source, R.id.home_head_img, "field 'mHomeHeadImg'", CircleImageView.class);
    // The store header has a handler but no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.home_head_store_layout, "method 'onViewClicked'");
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. target is cleared before anything else, so that
   * check holds from then on.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HomeFragment code that reads these fields gets null, which is why jalleroError
    // checks mVRefreshLayout first.
    target.storeNameView = null;
    target.storeAddressView = null;
    target.mCommTitle = null;
    target.mVRefreshLayout = null;
    target.all_order_status = null;
    target.mHbcvTodaySale = null;
    target.mHbcvOrder = null;
    target.mRlNewOrder = null;
    target.mRlException = null;
    target.mRlReminder = null;
    target.mTvNewOrderCount = null;
    target.mTvExceptionCount = null;
    target.mTvReminderCount = null;
    target.mTvTodaySale = null;
    target.mTvYesterdaySale = null;
    target.mTvTodayOrder = null;
    target.mTvYesterdayOrder = null;
    target.mTvOrderWaiting = null;
    target.mRlOrderWaiting = null;
    target.mHomeHeadImg = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer lead back to the fragment.
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
  }
}

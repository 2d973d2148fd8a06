/*
 * Binds StatisticsSearchView's start-time, end-time and search views by id and sends their clicks
 * to target.onClick. For each view the constructor finds it in source, casts it, and stores it in
 * a field on the target. It also keeps its own reference to each view so unbind can remove the
 * listener. unbind clears the target's fields and the listeners, and can run only once.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class StatisticsSearchView_ViewBinding implements Unbinder {
  private StatisticsSearchView target;

  private View etStartTimeView;

  private View etEndTimeView;

  private View tvSearchView;

  @UiThread
  public StatisticsSearchView_ViewBinding(StatisticsSearchView target) {
    // The view itself is the root that the lookups search.
    this(target, target);
  }

  @UiThread
  public StatisticsSearchView_ViewBinding(final StatisticsSearchView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'mEtStartTime' and method 'onClick'");
    target.mEtStartTime = Utils.castView(view, R.id.et_start_time, "field 'mEtStartTime'", EditText.class);
    etStartTimeView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this one handler, which tells them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'mEtEndTime' and method 'onClick'");
    target.mEtEndTime = Utils.castView(view, R.id.et_end_time, "field 'mEtEndTime'", EditText.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsSearchView target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target before the fields are cleared.
    this.target = null;

    target.mEtStartTime = null;
    target.mEtEndTime = null;
    target.mTvSearch = null;

    // Removing each listener drops its reference to the target.
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

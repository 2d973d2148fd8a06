/*
 * Attaches DailyKnotsActivity's date icon, date text, list, print button, toolbar, title, drawer
 * and close icon from the layout. Four views, the date icon, print button, title and close icon,
 * forward debounced clicks to onViewClicked(view), passing the tapped view so one handler serves
 * them all. The first three are also stored as typed fields on the activity, while the close icon
 * is held only here. unbind() nulls every field and detaches all four listeners, and throws if the
 * bindings were already cleared.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class DailyKnotsActivity_ViewBinding implements Unbinder {
  private DailyKnotsActivity target;

  private View ivDateView;

  private View btPrintView;

  private View tvTitleView;

  private View ivCloseView;

  @UiThread
  public DailyKnotsActivity_ViewBinding(DailyKnotsActivity target) {
    // Root is the decor view, so this must follow setContentView; each required lookup throws when
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyKnotsActivity_ViewBinding(final DailyKnotsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; the same view serves as both field and
    // click source.
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rvDailyContent = Utils.findRequiredViewAsType(source, R.id.rv_daily_content, "field 'rvDailyContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This screen's toolbar id is mToolbar, unlike the Toolbar id used by BusinessActivity's
    // binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Close icon: listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyKnotsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDate = null;
    target.tvData = null;
    target.rvDailyContent = null;
    target.btPrint = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mDrawerLayout = null;

    // Listeners are removed so the views stop holding the activity through the anonymous click
    // classes.
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

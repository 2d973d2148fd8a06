/*
 * Binds SelectTimeActivity's toolbar, title, order-number text and product list. It also binds
 * three texts (start time, complete time, sure) that are both fields and click targets routed to
 * the activity's single onClick. The one-argument constructor searches the activity's decor view.
 * The listener views are kept so that unbind can detach them after nulling the activity's fields.
 * A second unbind throws.
 */
package com.jallero.weidianhui.product.galileo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyListView;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View tvStartTimeView;

  private View tvCompleteTimeView;

  private View tvSureView;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use a typed lookup that throws on a missing id or a wrong class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    // The description names both the field and the method, so an error says which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    // onClick receives the clicked view, which is how the activity tells the three texts apart. A
    // click that follows another within the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_time, "field 'mTvCompleteTime' and method 'onClick'");
    target.mTvCompleteTime = Utils.castView(view, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    tvCompleteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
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
    SelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvOrderNumber = null;
    target.mLvProduct = null;
    target.mTvStartTime = null;
    target.mTvCompleteTime = null;
    target.mTvSure = null;

    // Detaching stops clicks from reaching onClick after the activity's fields are null.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvCompleteTimeView.setOnClickListener(null);
    tvCompleteTimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

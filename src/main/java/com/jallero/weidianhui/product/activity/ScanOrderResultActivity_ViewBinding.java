/*
 * Generated binding for ScanOrderResultActivity. It finds thirteen views by id in a root view,
 * assigns them to the activity's fields and wires the tv_order view to the activity's onClick. The
 * tv_order view is kept in tvOrderView so that unbind can detach its listener, and unbind then
 * sets every bound field to null. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView, which is the order the activity uses.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ScanOrderResultActivity_ViewBinding implements Unbinder {
  private ScanOrderResultActivity target;

  /**
   * Held only so that unbind can remove the click listener set here.
   */
  private View tvOrderView;

  @UiThread
  public ScanOrderResultActivity_ViewBinding(ScanOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOrderResultActivity_ViewBinding(final ScanOrderResultActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", ListView.class);
    // Found as a plain View first because it serves both the field and the click listener; the
    // description names both, for the error message if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread runs its
    // re-enable step, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityScanOrderResult = Utils.findRequiredViewAsType(source, R.id.activity_scan_order_result, "field 'mActivityScanOrderResult'", LinearLayout.class);
    target.mTvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'mTvMallName'", TextView.class);
    target.mTvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'mTvBillNo'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'mTvPayText'", TextView.class);
    target.mTvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'mTvGoodNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderResultActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLvProduct = null;
    target.mTvOrder = null;
    target.mActivityScanOrderResult = null;
    target.mTvMallName = null;
    target.mTvBillNo = null;
    target.mTvPayType = null;
    target.mTvPrice = null;
    target.mTvPayTime = null;
    target.mTvOrderStatus = null;
    target.mTvPayText = null;
    target.mTvGoodNumber = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}

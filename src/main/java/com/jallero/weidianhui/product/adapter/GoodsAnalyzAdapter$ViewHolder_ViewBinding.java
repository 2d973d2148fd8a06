/*
 * Connects a GoodsAnalyzAdapter.ViewHolder to the image and four TextViews of one
 * item_goods_analyze_list row. The constructor finds each view by id under the source view, checks
 * its type and stores it in the holder, and unbind nulls the same fields. It is reached through
 * ButterKnife.bind inside the ViewHolder constructor.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class GoodsAnalyzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAnalyzAdapter.ViewHolder target;

  @UiThread
  public GoodsAnalyzAdapter$ViewHolder_ViewBinding(GoodsAnalyzAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.sale_number = Utils.findRequiredViewAsType(source, R.id.sale_number, "field 'sale_number'", TextView.class);
    target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAnalyzAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productName = null;
    target.sale_number = null;
    target.sale_money = null;
    target.tvSpec = null;
  }
}

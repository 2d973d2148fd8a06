/*
 * Fills a RefundAdapter.ViewHolder with the four child views of one refund row and clears them
 * again on unbind. Each view is looked up by id and checked against its field's widget type. No
 * listeners are installed here, so unbind only nulls the fields. A second unbind call throws
 * IllegalStateException.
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
import com.jallero.weidianhui.product.custom_view.NumberEditView;

public class RefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundAdapter.ViewHolder target;

  @UiThread
  public RefundAdapter$ViewHolder_ViewBinding(RefundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_sale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goods_sale'", TextView.class);
    // The nev_edit view must be a NumberEditView in the row layout; otherwise the lookup throws.
    target.NevEdit = Utils.findRequiredViewAsType(source, R.id.nev_edit, "field 'NevEdit'", NumberEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_img = null;
    target.goods_name = null;
    target.goods_sale = null;
    target.NevEdit = null;
  }
}

/*
 * Connects the view fields of an OrderChangeProAdapter row holder to the views in its item layout,
 * and clears them again on unbind. The constructor looks up each required view by id and type.
 * Unbind may run only once for each binding.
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

public class OrderChangeProAdapter$OrderChangeProViewHolder_ViewBinding implements Unbinder {
  private OrderChangeProAdapter.OrderChangeProViewHolder target;

  @UiThread
  public OrderChangeProAdapter$OrderChangeProViewHolder_ViewBinding(OrderChangeProAdapter.OrderChangeProViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. Its message includes the quoted field name.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsSale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goodsSale'", TextView.class);
    target.goodsGg = Utils.findRequiredViewAsType(source, R.id.goods_gg, "field 'goodsGg'", TextView.class);
    target.nevEdit = Utils.findRequiredViewAsType(source, R.id.nev_edit, "field 'nevEdit'", NumberEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeProAdapter.OrderChangeProViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSale = null;
    target.goodsGg = null;
    target.nevEdit = null;
  }
}

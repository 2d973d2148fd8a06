/*
 * Connects the fields of an OrderDetailProductAdapter row holder to the views of its item layout,
 * and clears them on unbind. Two groups are bound. The first covers the main product views and the
 * editor. The second covers the views ending in 2, which sit inside the llGoods2 container. Each
 * lookup needs the view to exist with the given type. Unbind may run only once for each binding.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.NumberEditView;

public class OrderDetailProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductAdapter.ViewHolder target;

  @UiThread
  public OrderDetailProductAdapter$ViewHolder_ViewBinding(OrderDetailProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // All lookups search under source, so every id listed here must be present in the row layout.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_sale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goods_sale'", TextView.class);
    target.goods_xh = Utils.findRequiredViewAsType(source, R.id.goods_xh, "field 'goods_xh'", TextView.class);
    target.goods_gg = Utils.findRequiredViewAsType(source, R.id.goods_gg, "field 'goods_gg'", TextView.class);
    target.goods_number = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goods_number'", TextView.class);
    target.NevEdit = Utils.findRequiredViewAsType(source, R.id.nev_edit, "field 'NevEdit'", NumberEditView.class);
    // This second group fills the extra product block that OrderDetailProductAdapter shows or
    // hides through llGoods2.
    target.goodsImg2 = Utils.findRequiredViewAsType(source, R.id.goods_img2, "field 'goodsImg2'", ImageView.class);
    target.goodsName2 = Utils.findRequiredViewAsType(source, R.id.goods_name2, "field 'goodsName2'", TextView.class);
    target.goodsSale2 = Utils.findRequiredViewAsType(source, R.id.goods_sale2, "field 'goodsSale2'", TextView.class);
    target.goodsXh2 = Utils.findRequiredViewAsType(source, R.id.goods_xh2, "field 'goodsXh2'", TextView.class);
    target.goodsGg2 = Utils.findRequiredViewAsType(source, R.id.goods_gg2, "field 'goodsGg2'", TextView.class);
    target.goodsNumber2 = Utils.findRequiredViewAsType(source, R.id.goods_number2, "field 'goodsNumber2'", TextView.class);
    target.llGoods2 = Utils.findRequiredViewAsType(source, R.id.ll_goods2, "field 'llGoods2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling
    // fields twice.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.goods_img = null;
    target.goods_name = null;
    target.goods_sale = null;
    target.goods_xh = null;
    target.goods_gg = null;
    target.goods_number = null;
    target.NevEdit = null;
    target.goodsImg2 = null;
    target.goodsName2 = null;
    target.goodsSale2 = null;
    target.goodsXh2 = null;
    target.goodsGg2 = null;
    target.goodsNumber2 = null;
    target.llGoods2 = null;
  }
}

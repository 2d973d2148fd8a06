/*
 * Binds the eight view fields of the replacement-item view holder to views inside one inflated
 * row, and clears them again on unbind. The constructor looks up each view by resource id and
 * fails if the view is missing or of another class. unbind nulls the fields and the stored target,
 * so each binding can be cleared only once.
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

public class ReplacementItemAdapter$VHholder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value marks the binding as cleared, which is why a
   * second unbind call throws.
   */
  private ReplacementItemAdapter.VHholder target;

  @UiThread
  public ReplacementItemAdapter$VHholder_ViewBinding(ReplacementItemAdapter.VHholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not the
    // requested class. The quoted field name is only used in that error message.
    target.mIvProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'mIvProductIcon'", ImageView.class);
    target.mLlIvLayout = Utils.findRequiredViewAsType(source, R.id.ll_iv_layout, "field 'mLlIvLayout'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsXh = Utils.findRequiredViewAsType(source, R.id.tv_goods_xh, "field 'mTvGoodsXh'", TextView.class);
    target.mLlItemGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_info, "field 'mLlItemGoodsInfo'", LinearLayout.class);
    target.mTvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'mTvItemPrice'", TextView.class);
    target.mTvItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'mTvItemAmount'", TextView.class);
    target.mTvItemSelected = Utils.findRequiredViewAsType(source, R.id.tv_item_selected, "field 'mTvItemSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacementItemAdapter.VHholder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProductIcon = null;
    target.mLlIvLayout = null;
    target.mTvGoodsName = null;
    target.mTvGoodsXh = null;
    target.mLlItemGoodsInfo = null;
    target.mTvItemPrice = null;
    target.mTvItemAmount = null;
    target.mTvItemSelected = null;
  }
}

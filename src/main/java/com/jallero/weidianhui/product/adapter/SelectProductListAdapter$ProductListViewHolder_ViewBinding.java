/*
 * Assigns the nine view fields of the product-list view holder from one inflated row and clears
 * them on unbind. Each lookup goes by resource id and fails if the view is absent or of another
 * class. unbind nulls every field and the stored target, so calling it twice throws.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class SelectProductListAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value here means the bindings are already cleared.
   */
  private SelectProductListAdapter.ProductListViewHolder target;

  @UiThread
  public SelectProductListAdapter$ProductListViewHolder_ViewBinding(
      SelectProductListAdapter.ProductListViewHolder target, View source) {
    this.target = target;

    target.mSpaceTop = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'mSpaceTop'", Space.class);
    target.mCbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'mCbChecked'", CheckBox.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'mTvProductSku'", TextView.class);
    target.mTvProductStorage = Utils.findRequiredViewAsType(source, R.id.tv_product_storage, "field 'mTvProductStorage'", TextView.class);
    target.mTvProductSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'mTvProductSalePrice'", TextView.class);
    // The view with id iv_operate_more is looked up as a LinearLayout, so the row layout must
    // declare it as that class or a subclass.
    target.mIvOperateMore = Utils.findRequiredViewAsType(source, R.id.iv_operate_more, "field 'mIvOperateMore'", LinearLayout.class);
    // The field name and the resource id differ here: mTvMultiEditNum is bound to
    // tv_multi_change_number.
    target.mTvMultiEditNum = Utils.findRequiredViewAsType(source, R.id.tv_multi_change_number, "field 'mTvMultiEditNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductListAdapter.ProductListViewHolder target = this.target;
    // The check comes before the target is cleared, so a repeated unbind fails without touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpaceTop = null;
    target.mCbChecked = null;
    target.mIvProduct = null;
    target.mTvProductName = null;
    target.mTvProductSku = null;
    target.mTvProductStorage = null;
    target.mTvProductSalePrice = null;
    target.mIvOperateMore = null;
    target.mTvMultiEditNum = null;
  }
}

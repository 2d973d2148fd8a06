/*
 * Wires the child views of one product-list row into a ProductListAdapter.ProductListViewHolder
 * and releases them again. The constructor finds each required child of the row view by id, checks
 * it against the field's widget type and stores it on the holder. Three of those views also get a
 * click listener that forwards to the holder's onViewClicked. Those three views are kept here so
 * that unbind can remove their listeners later. unbind may succeed once per instance; it clears
 * the holder's fields and the listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductListAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ProductListAdapter.ProductListViewHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the two fields below
   * serve the same purpose.
   */
  private View tvUpOrDownView;

  private View tvChangePriceView;

  private View tvChangeNumberView;

  @UiThread
  public ProductListAdapter$ProductListViewHolder_ViewBinding(
      final ProductListAdapter.ProductListViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same instance can be cast
    // into the holder field and also receive a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // row layout or the view has another type, so a mismatched layout fails here instead of
    // leaving a null field.
    target.mSpaceTop = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'mSpaceTop'", Space.class);
    target.mCbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'mCbChecked'", CheckBox.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductSku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'mTvProductSku'", TextView.class);
    target.mTvProductStorage = Utils.findRequiredViewAsType(source, R.id.tv_product_storage, "field 'mTvProductStorage'", TextView.class);
    target.mTvProductSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'mTvProductSalePrice'", TextView.class);
    target.mIvOperateMore = Utils.findRequiredViewAsType(source, R.id.iv_operate_more, "field 'mIvOperateMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_up_or_down, "field 'tvUpOrDown' and method 'onViewClicked'");
    target.tvUpOrDown = Utils.castView(view, R.id.tv_up_or_down, "field 'tvUpOrDown'", TextView.class);
    tvUpOrDownView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_price, "field 'tvChangePrice' and method 'onViewClicked'");
    target.tvChangePrice = Utils.castView(view, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    tvChangePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_number, "field 'tvChangeNumber' and method 'onViewClicked'");
    target.tvChangeNumber = Utils.castView(view, R.id.tv_change_number, "field 'tvChangeNumber'", TextView.class);
    tvChangeNumberView = view;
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
    ProductListAdapter.ProductListViewHolder target = this.target;
    // A second call throws because the first call already cleared target.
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
    target.tvUpOrDown = null;
    target.tvChangePrice = null;
    target.tvChangeNumber = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the row
    // views no longer keep it reachable.
    tvUpOrDownView.setOnClickListener(null);
    tvUpOrDownView = null;
    tvChangePriceView.setOnClickListener(null);
    tvChangePriceView = null;
    tvChangeNumberView.setOnClickListener(null);
    tvChangeNumberView = null;
  }
}

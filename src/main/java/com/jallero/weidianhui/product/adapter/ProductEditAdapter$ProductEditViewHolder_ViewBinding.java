/*
 * Binds the header, the name text, the two value labels and the two input fields of a product-edit
 * row holder to its fields, and releases them on unbind. The gray header is looked up as a plain
 * View, with no type check; every other field is also checked against its class. Once unbind has
 * nulled the target, calling it again throws.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductEditAdapter$ProductEditViewHolder_ViewBinding implements Unbinder {
  private ProductEditAdapter.ProductEditViewHolder target;

  @UiThread
  public ProductEditAdapter$ProductEditViewHolder_ViewBinding(
      ProductEditAdapter.ProductEditViewHolder target, View source) {
    this.target = target;

    // This lookup only requires the id to exist. No cast is applied because the field is a plain
    // View.
    target.mGrayHeader = Utils.findRequiredView(source, R.id.gray_header, "field 'mGrayHeader'");
    target.mTvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'mTvSizeName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Price and stock each have a read-only TextView and an editable EditText, bound as separate
    // fields.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'mTvStorage'", TextView.class);
    target.mEtStorage = Utils.findRequiredViewAsType(source, R.id.et_storage, "field 'mEtStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductEditAdapter.ProductEditViewHolder target = this.target;
    // The null target guards against releasing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrayHeader = null;
    target.mTvSizeName = null;
    target.mTvPrice = null;
    target.mEtPrice = null;
    target.mTvStorage = null;
    target.mEtStorage = null;
  }
}

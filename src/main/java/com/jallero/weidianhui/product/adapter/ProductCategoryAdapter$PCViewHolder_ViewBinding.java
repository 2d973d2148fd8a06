/*
 * Binds the two spacers and the name text of a product-category row holder to its fields, and
 * nulls them again on unbind. The holder's target is kept only until unbind runs once.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductCategoryAdapter$PCViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryAdapter.PCViewHolder target;

  @UiThread
  public ProductCategoryAdapter$PCViewHolder_ViewBinding(ProductCategoryAdapter.PCViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a missing id, or a view of another class, throws at bind time with the
    // quoted field name.
    target.mSpaceLeft = Utils.findRequiredViewAsType(source, R.id.space_left, "field 'mSpaceLeft'", Space.class);
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    target.mSpaceRight = Utils.findRequiredViewAsType(source, R.id.space_right, "field 'mSpaceRight'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryAdapter.PCViewHolder target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpaceLeft = null;
    target.mTvCategoryName = null;
    target.mSpaceRight = null;
  }
}

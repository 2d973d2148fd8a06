/*
 * Connects a CustomTabLayoutAdapter.CTViewHolder to the views inside one tab item. The constructor
 * looks up each view by id under the given source and stores it in the holder's field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor reaches this class, so
 * the fields are filled before onBindViewHolder reads them.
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

public class CustomTabLayoutAdapter$CTViewHolder_ViewBinding implements Unbinder {
  private CustomTabLayoutAdapter.CTViewHolder target;

  @UiThread
  public CustomTabLayoutAdapter$CTViewHolder_ViewBinding(CustomTabLayoutAdapter.CTViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has another type, so a layout mismatch shows up as soon as a holder is created.
    target.mIvTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'mIvTab1'", ImageView.class);
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'mTvBottom1'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mIndicator1 = Utils.findRequiredView(source, R.id.indicator_1, "field 'mIndicator1'");
    target.mTvTabNumber = Utils.findRequiredViewAsType(source, R.id.tv_tab_number, "field 'mTvTabNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTabLayoutAdapter.CTViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTab1 = null;
    target.mTvBottom1 = null;
    target.mLl1 = null;
    target.mIndicator1 = null;
    target.mTvTabNumber = null;
  }
}

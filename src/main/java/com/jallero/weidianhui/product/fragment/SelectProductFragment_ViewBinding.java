/*
 * Fills SelectProductFragment's list and empty-state fields from views under the given root,
 * looking each one up by id and casting it to its field type. unbind nulls both fields and
 * releases the fragment.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;

public class SelectProductFragment_ViewBinding implements Unbinder {
  private SelectProductFragment target;

  @UiThread
  public SelectProductFragment_ViewBinding(SelectProductFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", MyRecyclerView.class);
    target.mLlProductNull = Utils.findRequiredViewAsType(source, R.id.ll_product_null, "field 'mLlProductNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductFragment target = this.target;
    // A second unbind call finds target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlProductNull = null;
  }
}

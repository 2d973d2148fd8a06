/*
 * Binds the mall-name text view of a `MallViewHolder` and clears it again on `unbind`.
 */
package com.jallero.weidianhui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class MallListAdapter$MallViewHolder_ViewBinding implements Unbinder {
  private MallListAdapter.MallViewHolder target;

  @UiThread
  public MallListAdapter$MallViewHolder_ViewBinding(MallListAdapter.MallViewHolder target,
      View source) {
    this.target = target;

    // Looks the view up by id and casts it to `TextView`; binding fails if the layout lacks that
    // view.
    target.tvMallName = Utils.findRequiredViewAsType(source, R.id.tv_mall_name, "field 'tvMallName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallListAdapter.MallViewHolder target = this.target;
    // A second `unbind` throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMallName = null;
  }
}

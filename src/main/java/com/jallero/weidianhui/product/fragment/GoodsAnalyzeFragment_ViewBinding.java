/*
 * Performs ButterKnife's view lookup for GoodsAnalyzeFragment. The constructor finds its seven
 * views by id, checks each against the expected class and stores them in the fragment's fields.
 * unbind nulls those fields and drops the target, so a second unbind throws.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyListView;

public class GoodsAnalyzeFragment_ViewBinding implements Unbinder {
  private GoodsAnalyzeFragment target;

  /**
   * The source view must contain every id below, each with the listed class, or the lookup throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public GoodsAnalyzeFragment_ViewBinding(GoodsAnalyzeFragment target, View source) {
    this.target = target;

    // The type check requires the layout to declare these ids with the custom MyGridView and
    // MyListView classes, not a plain GridView or ListView.
    target.sort_gridView = Utils.findRequiredViewAsType(source, R.id.sort_gridView, "field 'sort_gridView'", MyGridView.class);
    target.goods_goods_list = Utils.findRequiredViewAsType(source, R.id.goods_goods_list, "field 'goods_goods_list'", MyListView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.has_data = Utils.findRequiredViewAsType(source, R.id.has_data, "field 'has_data'", LinearLayout.class);
    target.data_null = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'data_null'", LinearLayout.class);
    target.sale_list = Utils.findRequiredViewAsType(source, R.id.sale_list, "field 'sale_list'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before clearing the views makes any repeated unbind fail at the null
    // check.
    GoodsAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort_gridView = null;
    target.goods_goods_list = null;
    target.title_text = null;
    target.number = null;
    target.has_data = null;
    target.data_null = null;
    target.sale_list = null;
  }
}

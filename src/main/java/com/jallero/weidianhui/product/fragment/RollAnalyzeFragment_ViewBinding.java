/*
 * Binds the views of a RollAnalyzeFragment layout to that fragment's fields, and clears them
 * again. The constructor looks up each view by id under the given root and casts it to the field's
 * type. ButterKnife's required lookup fails with an exception when an id is absent. unbind then
 * nulls every bound field and drops the held fragment, so each binding can be released only once.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyPieChart;

public class RollAnalyzeFragment_ViewBinding implements Unbinder {
  private RollAnalyzeFragment target;

  @UiThread
  public RollAnalyzeFragment_ViewBinding(RollAnalyzeFragment target, View source) {
    this.target = target;

    target.roll_map = Utils.findRequiredViewAsType(source, R.id.roll_map, "field 'roll_map'", MyPieChart.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    // The four text views are put into one list in text1 to text4 order, so index 0 of textViews
    // is text1.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text4, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RollAnalyzeFragment target = this.target;
    // A second unbind call finds target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roll_map = null;
    target.title_text = null;
    target.all_money = null;
    target.textViews = null;
  }
}

/*
 * Generated binding that looks up ScanHistoryActivity's five views by id and writes them into its
 * fields, then sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the search root, so it must run after setContentView.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ScanHistoryActivity_ViewBinding implements Unbinder {
  private ScanHistoryActivity target;

  @UiThread
  public ScanHistoryActivity_ViewBinding(ScanHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanHistoryActivity_ViewBinding(ScanHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.title_gps = Utils.findRequiredViewAsType(source, R.id.title_gps, "field 'title_gps'", RadioGroup.class);
    target.roll_btn = Utils.findRequiredViewAsType(source, R.id.roll_btn, "field 'roll_btn'", RadioButton.class);
    target.ma_btn = Utils.findRequiredViewAsType(source, R.id.ma_btn, "field 'ma_btn'", RadioButton.class);
    target.data_list = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'data_list'", ListView.class);
    target.data_null = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'data_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHistoryActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_gps = null;
    target.roll_btn = null;
    target.ma_btn = null;
    target.data_list = null;
    target.data_null = null;
  }
}

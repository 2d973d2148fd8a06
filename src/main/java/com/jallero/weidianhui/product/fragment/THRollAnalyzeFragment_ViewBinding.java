/*
 * Binds THRollAnalyzeFragment's views for ButterKnife. The constructor fills the chart, the title
 * view and a two-item list built from get_number and th_number, in that order. unbind nulls all
 * three, and a second unbind call throws.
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

public class THRollAnalyzeFragment_ViewBinding implements Unbinder {
    private THRollAnalyzeFragment target;

    @UiThread
    public THRollAnalyzeFragment_ViewBinding(THRollAnalyzeFragment target, View source) {
        this.target = target;

        target.roll_map = Utils.findRequiredViewAsType(source, R.id.roll_map, "field 'roll_map'", MyPieChart.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        // This order is the one the fragment relies on: element 0 shows getGetNum and element 1
        // shows getUseNum.
        target.textViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.get_number, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.th_number, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        THRollAnalyzeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roll_map = null;
        target.title_text = null;
        target.textViews = null;
    }
}

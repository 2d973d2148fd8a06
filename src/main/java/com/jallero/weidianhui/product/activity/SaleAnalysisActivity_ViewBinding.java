/*
 * Connects SaleAnalysisActivity's annotated fields to views found under a root view, and routes
 * clicks on the time label to onViewClicked; unbind reverses both. Construction must happen after
 * the activity's layout is set, since every lookup is required. unbind may be called only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jn.chart.charts.BarChart;

public class SaleAnalysisActivity_ViewBinding implements Unbinder {
    private SaleAnalysisActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View view2131689891;

    @UiThread
    public SaleAnalysisActivity_ViewBinding(SaleAnalysisActivity target) {
        // Uses the window's decor view as root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleAnalysisActivity_ViewBinding(final SaleAnalysisActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click method, so the description names both.
        view = Utils.findRequiredView(source, R.id.sale_analysis_time, "field 'mSaleAnalysisTime' and method 'onViewClicked'");
        target.mSaleAnalysisTime = Utils.castView(view, R.id.sale_analysis_time, "field 'mSaleAnalysisTime'", TextView.class);
        view2131689891 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a double tap does not open the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnover'", TextView.class);
        target.mTvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'mTvExpectedIncome'", TextView.class);
        target.mTvValidOrder = Utils.findRequiredViewAsType(source, R.id.tv_valid_order, "field 'mTvValidOrder'", TextView.class);
        target.mTvAvgUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_unit_price, "field 'mTvAvgUnitPrice'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.BarChart, "field 'mBarChart'", BarChart.class);
        target.mRbAllTurnover = Utils.findRequiredViewAsType(source, R.id.rb_all_turnover, "field 'mRbAllTurnover'", RadioButton.class);
        target.mRbExpectIncome = Utils.findRequiredViewAsType(source, R.id.rb_expect_income, "field 'mRbExpectIncome'", RadioButton.class);
        target.mRbValidOrder = Utils.findRequiredViewAsType(source, R.id.rb_valid_order, "field 'mRbValidOrder'", RadioButton.class);
        target.mRgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'mRgTop'", RadioGroup.class);
        target.mRecycleSaleAnalysis = Utils.findRequiredViewAsType(source, R.id.recycle_sale_analysis, "field 'mRecycleSaleAnalysis'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleAnalysisActivity target = this.target;
        // target is nulled just below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer holds its views after unbinding.
        target.mTvTitle = null;
        target.mSaleAnalysisTime = null;
        target.mToolbar = null;
        target.mTvTurnover = null;
        target.mTvExpectedIncome = null;
        target.mTvValidOrder = null;
        target.mTvAvgUnitPrice = null;
        target.mBarChart = null;
        target.mRbAllTurnover = null;
        target.mRbExpectIncome = null;
        target.mRbValidOrder = null;
        target.mRgTop = null;
        target.mRecycleSaleAnalysis = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131689891.setOnClickListener(null);
        view2131689891 = null;
    }
}

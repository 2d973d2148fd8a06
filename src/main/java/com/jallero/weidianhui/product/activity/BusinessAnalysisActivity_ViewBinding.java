/*
 * Connects BusinessAnalysisActivity's annotated fields to the views of its layout and routes
 * clicks on the time-select label to the activity's onClick; unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it only finds the views after setContentView
 * has run. Each lookup is a required one: a missing id or a view of the wrong type fails the
 * binding with a message naming the field. The time-select view is held apart from the fields
 * because it carries a click listener that unbind has to remove.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyTabLayout;

public class BusinessAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind to mark the binding cleared.
     */
    private BusinessAnalysisActivity target;

    /**
     * The time-select view whose click listener unbind removes.
     */
    private View view2131689712;

    @UiThread
    public BusinessAnalysisActivity_ViewBinding(BusinessAnalysisActivity target) {
        // Delegates with the activity's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessAnalysisActivity_ViewBinding(final BusinessAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click binding, so its failure message names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'mTvTimeSelect' and method 'onClick'");
        target.mTvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
        view2131689712 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps
        // cannot open the popup repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'mTabLayout'", MyTabLayout.class);
        target.mTvTodayTurnover = Utils.findRequiredViewAsType(source, R.id.tv_today_turnover, "field 'mTvTodayTurnover'", TextView.class);
        target.mTvYesTurnover = Utils.findRequiredViewAsType(source, R.id.tv_yes_turnover, "field 'mTvYesTurnover'", TextView.class);
        target.mTvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'mTvGoodsSale'", TextView.class);
        target.mTvPackageIncome = Utils.findRequiredViewAsType(source, R.id.tv_package_income, "field 'mTvPackageIncome'", TextView.class);
        target.mTvSendingIncome = Utils.findRequiredViewAsType(source, R.id.tv_sending_income, "field 'mTvSendingIncome'", TextView.class);
        target.mTvTodayExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_today_expenditure, "field 'mTvTodayExpenditure'", TextView.class);
        target.mTvYesExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_yes_expenditure, "field 'mTvYesExpenditure'", TextView.class);
        target.mTvAllowance = Utils.findRequiredViewAsType(source, R.id.tv_allowance, "field 'mTvAllowance'", TextView.class);
        target.mTvPlatformFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_fee, "field 'mTvPlatformFee'", TextView.class);
        target.mTvNetIncome = Utils.findRequiredViewAsType(source, R.id.tv_net_income, "field 'mTvNetIncome'", TextView.class);
        target.mTvYesNetIncome = Utils.findRequiredViewAsType(source, R.id.tv_yes_net_income, "field 'mTvYesNetIncome'", TextView.class);
        target.mTvEffectiveOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_effective_order_number, "field 'mTvEffectiveOrderNumber'", TextView.class);
        target.mTvYesEffectiveOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_yes_effective_order_number, "field 'mTvYesEffectiveOrderNumber'", TextView.class);
        target.mTvAvgUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_avg_unit_price, "field 'mTvAvgUnitPrice'", TextView.class);
        target.mTvInvalidOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_invalid_order_number, "field 'mTvInvalidOrderNumber'", TextView.class);
        target.mTvYesInvalidOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_yes_invalid_order_number, "field 'mTvYesInvalidOrderNumber'", TextView.class);
        target.mTvTotalLoss = Utils.findRequiredViewAsType(source, R.id.tv_total_loss, "field 'mTvTotalLoss'", TextView.class);
    }

    /**
     * Clears every bound field and the click listener so the views are no longer referenced after
     * the activity is done with them.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessAnalysisActivity target = this.target;
        // A second call fails here rather than silently clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvTimeSelect = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mTvTodayTurnover = null;
        target.mTvYesTurnover = null;
        target.mTvGoodsSale = null;
        target.mTvPackageIncome = null;
        target.mTvSendingIncome = null;
        target.mTvTodayExpenditure = null;
        target.mTvYesExpenditure = null;
        target.mTvAllowance = null;
        target.mTvPlatformFee = null;
        target.mTvNetIncome = null;
        target.mTvYesNetIncome = null;
        target.mTvEffectiveOrderNumber = null;
        target.mTvYesEffectiveOrderNumber = null;
        target.mTvAvgUnitPrice = null;
        target.mTvInvalidOrderNumber = null;
        target.mTvYesInvalidOrderNumber = null;
        target.mTvTotalLoss = null;

        // The listener is removed from the view itself, since the view may outlive this binding.
        view2131689712.setOnClickListener(null);
        view2131689712 = null;
    }
}

/*
 * Performs ButterKnife's view lookup for BusinessAnalysisFragment. The constructor finds each of
 * the seventeen TextViews in the source view by id, checks its type and stores it in the matching
 * fragment field. unbind reverses this by nulling every field and dropping the target, so one
 * binder instance can be unbound only once.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BusinessAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * This field holds the fragment whose fields were filled. It stays set until unbind, and a null
   * value marks the bindings as already cleared.
   */
  private BusinessAnalysisFragment target;

  /**
   * Marked for use on the main thread, where view lookups belong. The source view must contain
   * every id listed below.
   */
  @UiThread
  public BusinessAnalysisFragment_ViewBinding(BusinessAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view found is not a TextView. The quoted field name is used in that error message to point
    // at the failing field.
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

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind call therefore fails fast at the null check instead of running again.
    BusinessAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the view hierarchy be released while the fragment object
    // itself lives on.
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
  }
}

/*
 * Shows a business-analysis screen whose root view is inflated once and then cached. Later
 * onCreateView calls return that same view instead of inflating again. ButterKnife fills the
 * seventeen TextView fields from the layout each time the view is handed out. On first creation
 * the fragment also builds a DataManageWrapper for the host activity before starting its request
 * step.
 */
package com.jallero.weidianhui.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.product.base_calss.BaseFragment;

public class BusinessAnalysisFragment extends BaseFragment {
    /**
     * ButterKnife assigns each annotated field from the inflated layout during bind. Every id must
     * exist in fragment_business_analysis as a TextView, or binding throws.
     */
    @BindView(R.id.tv_today_turnover)
    TextView mTvTodayTurnover;
    @BindView(R.id.tv_yes_turnover)
    TextView mTvYesTurnover;
    @BindView(R.id.tv_goods_sale)
    TextView mTvGoodsSale;
    @BindView(R.id.tv_package_income)
    TextView mTvPackageIncome;
    @BindView(R.id.tv_sending_income)
    TextView mTvSendingIncome;
    @BindView(R.id.tv_today_expenditure)
    TextView mTvTodayExpenditure;
    @BindView(R.id.tv_yes_expenditure)
    TextView mTvYesExpenditure;
    @BindView(R.id.tv_allowance)
    TextView mTvAllowance;
    @BindView(R.id.tv_platform_fee)
    TextView mTvPlatformFee;
    @BindView(R.id.tv_net_income)
    TextView mTvNetIncome;
    @BindView(R.id.tv_yes_net_income)
    TextView mTvYesNetIncome;
    @BindView(R.id.tv_effective_order_number)
    TextView mTvEffectiveOrderNumber;
    @BindView(R.id.tv_yes_effective_order_number)
    TextView mTvYesEffectiveOrderNumber;
    @BindView(R.id.tv_avg_unit_price)
    TextView mTvAvgUnitPrice;
    @BindView(R.id.tv_invalid_order_number)
    TextView mTvInvalidOrderNumber;
    @BindView(R.id.tv_yes_invalid_order_number)
    TextView mTvYesInvalidOrderNumber;
    @BindView(R.id.tv_total_loss)
    TextView mTvTotalLoss;
    private DataManageWrapper dataManageWrapper;
    private View view;
    private String[] KEYS_TILE = {"全部平台", "京东到家", "美团外卖", "饿了么", "百度外卖"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and initialised only on the first call. Later calls skip
        // straight to the rebind and return the cached instance, so setup runs once per fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_business_analysis, container, false);
            ButterKnife.bind(this, view);
            initView();
            // The wrapper is built from getActivity() here, inside the first-creation branch. It
            // is therefore ready before requestData runs and is not rebuilt when the cached view
            // is reused.
            dataManageWrapper = new DataManageWrapper(getActivity());
            requestData();
        }
        // This binds the cached view to the fields on every call, including reuse. The TextView
        // fields then point at the view being returned, even after an earlier unbind cleared them.
        ButterKnife.bind(this, view);
        return view;
    }

    private void requestData() {
    }

    private void initView() {
    }
}

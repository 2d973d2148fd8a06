/*
 * Shows a business dashboard of turnover, expenditure, net income and valid and invalid order
 * counts, filtered by platform tab and date range. onCreate binds the views and builds the date
 * popup, then loads the platform list. When that list arrives, the tabs are built with an
 * all-platforms tab first, the tab listener is installed and the first stats request is fired. Tab
 * picks and date picks write the shared fields mCurrentPlatformId and mDateType and then call
 * requestData, whose parsed response updateView writes into the text views. The progress dialog
 * and the composite subscription come from BaseActivity.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyTabLayout;
import com.jallero.weidianhui.product.customutils.AnalysisDayPop;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.BusinessAnalysisResponse;
import com.jallero.weidianhui.response.PlatformListResponse;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BusinessAnalysisActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.TabLayout)
    MyTabLayout mTabLayout;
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
    /**
     * Platforms in tab order, offset by one: tab 0 is the all-platforms tab, so tab position p
     * maps to index p - 1.
     */
    private List<PlatformListResponse.ListBean> mPlatFormListResponseList;
    // 日期选择弹窗
    private AnalysisDayPop mHomeDayPop;
    /**
     * Popup labels; the index of the chosen label plus one becomes mDateType.
     */
    private ArrayList<String> mTime;
    private DataManageWrapper mDataManageWrapper;
    private String[] titles = new String[]{"全部平台", "京东到家", "美团外卖", "饿了么", "百度外卖"};
    /**
     * Indexed by mDateType - 1 to label each comparison figure. The first entry pairs with date
     * type 1 (today), so today's values are compared against yesterday. Every entry ends in a
     * space.
     */
    private String[] timePrefix = new String[]{"昨天 ", "前天 ", "近7天 ", "近30天 "};
    /**
     * Must stay within 1..4, because updateView reads timePrefix[mDateType - 1].
     */
    private int mDateType = 1;// 日期类型， 1-今日，2-昨日，3-最近7天，4-最近30天
    /**
     * An empty string stands for all platforms and is sent to the stats request as is.
     */
    private String mCurrentPlatformId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_analysis);
        ButterKnife.bind(this);
        // Must exist before initView, because initView ends in getPlatformList, which uses it.
        mDataManageWrapper = new DataManageWrapper();
        initView();
    }

    private void initView() {
        initToolBar(mToolbar);
        mHomeDayPop = new AnalysisDayPop(BusinessAnalysisActivity.this);
        mTime = new ArrayList<>();
        mTime.add("今天");
        mTime.add("昨天");
        mTime.add("近7天");
        mTime.add("近30天");
        mHomeDayPop.setData(mTime);
        mHomeDayPop.setOnItemClickListener(new AnalysisDayPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTvTimeSelect.setText(mTime.get(position));
                // Popup positions 0..3 map to date types 1..4; for example, picking "近7天" at
                // position 2 gives 3.
                mDateType = position + 1;
                requestData();
            }
        });
        // The first stats request is not made here. It runs only after the platform list arrives.
        getPlatformList();
    }

    /**
     * Requests stats for the current platform and date type. On success it dismisses the progress
     * dialog and renders the result; on failure it dismisses the dialog and shows the error text
     * as a toast.
     */
    private void requestData() {
        progress.show();
        Subscription subscribe = mDataManageWrapper.businessAnalysis("" + mCurrentPlatformId, mDateType)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        BusinessAnalysisResponse baseResponse = GsonUtil.convertJson2Object(response, BusinessAnalysisResponse.class);
                        updateView(baseResponse);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Headline values go to setText unformatted. Comparison lines join the timePrefix entry for
     * mDateType with the front_ value. For example, mDateType 3 and a front turnover of "120" give
     * "近7天  120 元", with a double space because the prefix already ends in one. If a getter
     * returns a number, MessageFormat applies locale grouping, so 1234 becomes "1,234".
     */
    private void updateView(BusinessAnalysisResponse baseResponse) {
        BusinessAnalysisResponse.TurnoverBoardBean turnover_board = baseResponse.getTurnover_board();
        BusinessAnalysisResponse.TurnoverBoardBean.TurnoverBean turnover = turnover_board.getTurnover();
        mTvTodayTurnover.setText(turnover.getTurnover());
        mTvYesTurnover.setText(MessageFormat.format("{0} {1} 元", timePrefix[mDateType - 1], turnover.getFront_turnover()));
        mTvGoodsSale.setText(MessageFormat.format("{0} 元", turnover.getGoods_sell()));
        mTvPackageIncome.setText(MessageFormat.format("{0} 元", turnover.getPack_income()));
        mTvSendingIncome.setText(MessageFormat.format("{0} 元", turnover.getSend_income()));

        BusinessAnalysisResponse.TurnoverBoardBean.PayBean pay = turnover_board.getPay();
        mTvTodayExpenditure.setText(pay.getPay());
        mTvYesExpenditure.setText(MessageFormat.format("{0} {1} 元", timePrefix[mDateType - 1], pay.getFront_pay()));
        mTvAllowance.setText(MessageFormat.format("{0} 元", pay.getAct_subsidy()));
        mTvPlatformFee.setText(MessageFormat.format("{0} 元", pay.getService_cost()));

        BusinessAnalysisResponse.TurnoverBoardBean.IncomeBean income = turnover_board.getIncome();
        mTvNetIncome.setText(income.getIncome());
        mTvYesNetIncome.setText(MessageFormat.format("{0} {1} 元", timePrefix[mDateType - 1], income.getFront_income()));

        BusinessAnalysisResponse.OrdersDataBean orders_data = baseResponse.getOrders_data();
        mTvEffectiveOrderNumber.setText(MessageFormat.format("{0}", orders_data.getValid().getValid()));
        // There is no space between the placeholders because the prefix supplies its own trailing
        // space.
        mTvYesEffectiveOrderNumber.setText(MessageFormat.format("{0}{1}", timePrefix[mDateType - 1], orders_data.getValid().getFront_valid()));
        mTvAvgUnitPrice.setText(MessageFormat.format("平均客单价 {0} 元", orders_data.getValid().getAvg_price()));

        mTvInvalidOrderNumber.setText(MessageFormat.format("{0}", orders_data.getInvalid().getInvalid()));
        mTvYesInvalidOrderNumber.setText(MessageFormat.format("{0}{1}", timePrefix[mDateType - 1], orders_data.getInvalid().getFront_invalid()));
        mTvTotalLoss.setText(MessageFormat.format("预计损失 {0} 元", orders_data.getInvalid().getLoss()));
    }

    /**
     * Opens the date popup anchored below the time label; the choice comes back through the
     * listener set in initView.
     */
    @OnClick(R.id.tv_time_select)
    public void onClick() {
        mHomeDayPop.showAsDropDown(mTvTimeSelect);
    }

    /**
     * Loads the platforms and builds the tab row from them. On success it also starts the first
     * stats request. The progress dialog shown here stays up until that request dismisses it.
     */
    private void getPlatformList() {
        progress.show();
        Subscription platformSubscription = mDataManageWrapper.getPlatformList()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        PlatformListResponse platformListResponse = GsonUtil.convertJson2Object(response, PlatformListResponse.class);
                        mPlatFormListResponseList = platformListResponse.getList();
                        // The fixed first tab keeps list index and tab position one apart, which
                        // onTabSelected relies on.
                        mTabLayout.addTab(mTabLayout.newTab().setText("全部平台"));
                        for (PlatformListResponse.ListBean listBean : mPlatFormListResponseList) {
                            mTabLayout.addTab(mTabLayout.newTab().setText(listBean.getName()));
                        }
                        // The listener is installed only after every tab exists. The explicit
                        // requestData below performs the initial load for tab 0.
                        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(XTabLayout.Tab tab) {
                                int position = tab.getPosition();
                                if (position == 0) {
                                    mCurrentPlatformId = "";
                                } else {
                                    // For example, position 2 reads index 1, the second platform's
                                    // id.
                                    mCurrentPlatformId = mPlatFormListResponseList.get(position - 1).getId();
                                }
                                requestData();
                            }

                            @Override
                            public void onTabUnselected(XTabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(XTabLayout.Tab tab) {

                            }
                        });
                        // Initial load with mCurrentPlatformId "" and mDateType 1.
                        requestData();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        // Failure only closes the dialog. No toast is shown, no tabs are built,
                        // and no stats are requested.
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(platformSubscription);
    }
}

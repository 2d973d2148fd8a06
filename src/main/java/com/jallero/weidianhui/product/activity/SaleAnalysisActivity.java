/*
 * Shows a sales dashboard for a chosen period: four headline figures in text views, a per-day
 * list, and a grouped bar chart with one data set per platform. onCreate builds the chart and the
 * period popup, then requestData sends two independent requests keyed by mDateType. Their
 * responses fill the text views, the shared mData list behind the adapter, and the cached
 * mBarChartResponse that setData turns into chart entries. Picking a period in the popup refetches
 * both. Toggling the radio group only changes mCurrentSelectType and the axis formatter, then
 * redraws from the cached response without a new request.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.SaleAnalysisAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.customutils.AnalysisDayPop;
import com.jallero.weidianhui.product.customutils.IntegerFormatter;
import com.jallero.weidianhui.product.customutils.MoneyFormatter;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.BarChartResponse;
import com.jallero.weidianhui.response.SellBoardResponse;
import com.jn.chart.charts.BarChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

public class SaleAnalysisActivity extends BaseActivity {
    @BindView(R.id.BarChart)
    BarChart             mBarChart;
    /**
     * Popup listing the four periods from mTimeList; onViewClicked opens it under the time label.
     */
    private AnalysisDayPop         homeDayPop;
    @BindView(R.id.Toolbar)
    Toolbar              mToolbar;
    @BindView(R.id.tv_turnover)
    TextView             mTvTurnover;
    @BindView(R.id.tv_expected_income)
    TextView             mTvExpectedIncome;
    @BindView(R.id.tv_valid_order)
    TextView             mTvValidOrder;
    @BindView(R.id.tv_avg_unit_price)
    TextView             mTvAvgUnitPrice;
    @BindView(R.id.rb_all_turnover)
    RadioButton          mRbAllTurnover;
    @BindView(R.id.rb_expect_income)
    RadioButton          mRbExpectIncome;
    @BindView(R.id.rb_valid_order)
    RadioButton          mRbValidOrder;
    @BindView(R.id.rg_top)
    RadioGroup           mRgTop;
    @BindView(R.id.recycle_sale_analysis)
    RecyclerView         mRecycleSaleAnalysis;
    /**
     * Period code sent to both requests, 1 to 4 in mTimeList order; the popup sets it to position
     * + 1, so 1 is the first entry and the default.
     */
    private int                    mDateType  = 1;
    /**
     * Holds the five platform data sets; a set's index matches the platform's position in
     * mPlatformList.
     */
    private BarData                mBardata;   //多组、多条状数据
    /**
     * Last chart response, kept so radio toggles can redraw without refetching; null until the
     * first successful chart request, which the radio listener checks.
     */
    private BarChartResponse         mBarChartResponse;
    private DataManageWrapper mDataManageWrapper;
    /**
     * Same list instance the adapter was built with, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<BarChartResponse.ListBean> mData;
    private SaleAnalysisAdapter       analysisAdapter;
    /**
     * One color per data set by index; initChartStyle reads five entries.
     */
    private int[]                     mBarChartColors  = new int[]{
            Color.parseColor("#00DBA9"), Color.parseColor("#00A0E9"), Color.parseColor("#00B7EE"), Color.parseColor("#FF9B12"), Color.parseColor("#FF6D8F")
    };                          //柱状图颜色
    private List<String>              mXVals;     //x轴坐标
    /**
     * Platform names from resources in data set order; indexOf maps a response platform_name to
     * its data set, and -1 means the entry is dropped.
     */
    private List<String>              mPlatformList;
    /**
     * 0 plots total turnover, 1 expected income, 2 valid orders; setData reads it to pick which
     * SubBean field becomes the bar height.
     */
    private int                       mCurrentSelectType   = 0;
    private List<String>              mTimeList;
    @OnClick({R.id.sale_analysis_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sale_analysis_time:
                homeDayPop.showAsDropDown(mSaleAnalysisTime);
                break;
        }
    }

    @BindView(R.id.sale_analysis_time)
    TextView mSaleAnalysisTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    /**
     * Empty override, so orientation requests made through this method on this activity have no
     * effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        this.setContentView(R.layout.activity_sale_analysis);
        mDataManageWrapper=new DataManageWrapper();
        ButterKnife.bind(this);
        // initView builds the chart data sets and initData creates mData and the adapter; both
        // must run before requestData, whose callbacks write into them.
        initView();
        initData();
        requestData();
    }


    /**
     * The two requests run independently and may finish in either order.
     */
    private void requestData() {
        getSellBoard();
        getBarData();
    }

    //获取关键指标
    private void getSellBoard() {
        // Dismissed only by getBarData's success or by either error handler; success here leaves
        // it showing.
        progress.show();
        Subscription subscribe = mDataManageWrapper.sellBoard(mDateType)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        SellBoardResponse sellBoardResponse = GsonUtil.convertJson2Object(response, SellBoardResponse.class);
                        mTvTurnover.setText(sellBoardResponse.getTotal_turnover());
                        mTvExpectedIncome.setText(sellBoardResponse.getExpected_income());
                        // MessageFormat formats the numeric order count with the locale's
                        // grouping, e.g. 12345 becomes "12,345" in an English locale.
                        mTvValidOrder.setText(MessageFormat.format("{0}", sellBoardResponse.getValid_orders()));
                        mTvAvgUnitPrice.setText(sellBoardResponse.getUnit_price());
                    }
                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        // Registered with the activity's composite subscription.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 获取销售分析列表
     * */
    private void getBarData() {
        Subscription subscribe = mDataManageWrapper.saleAnalysis(mDateType)
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        mBarChartResponse = GsonUtil.convertJson2Object(response, BarChartResponse.class);
                        // Refilled in place; a null list leaves the adapter empty.
                        mData.clear();
                        if (mBarChartResponse.getList() != null) {
                            mData.addAll(mBarChartResponse.getList());
                        }
                        analysisAdapter.notifyDataSetChanged();
                        // Passes the response's own list, not mData, and setData may append
                        // padding days to it.
                        setData(mBarChartResponse.getList());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    private void initData() {
        mData = new ArrayList<>();
        mRecycleSaleAnalysis.setLayoutManager(new LinearLayoutManager(this));
        analysisAdapter = new SaleAnalysisAdapter(this,mData);
        mRecycleSaleAnalysis.setAdapter(analysisAdapter);
    }


    private void initView() {
        initToolBar(mToolbar);
        initBarChart();
        mTimeList = new ArrayList<>();
        mTimeList.add("今天");
        mTimeList.add("昨天");
        mTimeList.add("近7天");
        mTimeList.add("近30天");
        homeDayPop = new AnalysisDayPop(this);
        homeDayPop.setData(mTimeList);
        homeDayPop.setOnItemClickListener(new AnalysisDayPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mSaleAnalysisTime.setText(mTimeList.get(position));
                mDateType = position +1;
                requestData();
            }
        });
        mRgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Amounts get a money formatter with the 元 suffix and order counts an integer
                // formatter, matching the field that setData will plot.
                switch (checkedId) {
                    //总营业额
                    case R.id.rb_all_turnover:
                        mCurrentSelectType = 0;
                        mBarChart.getAxisLeft().setValueFormatter(new MoneyFormatter("元"));
                        break;
                    //预计收益
                    case R.id.rb_expect_income:
                        mCurrentSelectType = 1;
                        mBarChart.getAxisLeft().setValueFormatter(new MoneyFormatter("元"));
                        break;
                    //有效订单
                    case R.id.rb_valid_order:
                        mCurrentSelectType = 2;
                        mBarChart.getAxisLeft().setValueFormatter(new IntegerFormatter());
                        break;
                    default:
                        break;
                }
                // Null before the first successful chart response; once set, the chart is redrawn
                // from it with the new field.
                if (mBarChartResponse != null) {
                    setData(mBarChartResponse.getList());
                }
            }
        });

    }

    private void initBarChart() {
        initChartStyle();
    }
    /**
     * Rebuilds the chart: clears the x labels and every set's entries, then adds one x index per
     * day. A null or empty list leaves the chart empty, with no zoom or animation.
     */
    private void setData(List<BarChartResponse.ListBean> list) {
        mXVals.clear();
        for (int i=0;i<mBardata.getDataSetCount();i++){
            mBardata.getDataSetByIndex(i).clear();
        }
        if (list==null || list.size()==0) {
            mBardata.notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
            return;
        }
        int size = list.size();
        // Pads to five days, e.g. two days get three padding beans with empty dates. They are
        // appended to the passed list itself, so later redraws from the same cached response see
        // five or more days and add none.
        for(int i = 0; i< 5 - size; i++){
            BarChartResponse.ListBean bean = new BarChartResponse.ListBean();
            ArrayList<BarChartResponse.ListBean.SubBean> subBeans = new ArrayList<>();
            BarChartResponse.ListBean.SubBean subBean = new BarChartResponse.ListBean.SubBean();
            subBean.setPlatform_name("微电汇");
            BarChartResponse.ListBean.SubBean setSub2 = new BarChartResponse.ListBean.SubBean();
            setSub2.setPlatform_name("饿了么");
            subBeans.add(setSub2);
            // Each padding bean's sub list has one element, so sub.size() - 1 is 0 and every j for
            // it falls to the zero-entry branch.
            bean.setSub(subBeans);
            bean.setCal_date("");
            list.add(bean);
        }
        for (int i = 0; i < list.size(); i++) { //i是x轴
            for (int j=0; j<5; j++) {   //j是需要展示的平台
                // Element 0 of sub is never read: j reads element j + 1, so a day whose sub has n
                // elements contributes elements 1 to n - 1, at most five. E.g. with n = 3, j = 0
                // and 1 read elements 1 and 2, and j = 2 to 4 go to the else branch.
                if (j<(list.get(i).getSub().size()-1)) {
                    BarChartResponse.ListBean.SubBean subBean =list.get(i).getSub().get(j+1);
                    //k是平台记录在集合中的位置
                    int k =  mPlatformList.indexOf(subBean.getPlatform_name());
                    if (k != -1) {
                        IBarDataSet set = mBardata.getDataSetByIndex(k);
                        switch (mCurrentSelectType) {
                            case 0:
                                // Float.parseFloat throws on a non-numeric or null string, so
                                // turnover and income must be numeric text.
                                set.addEntryOrdered(new BarEntry(Float.parseFloat(subBean.getTotal_turnover()), i));
                                break;
                            case 1:
                                set.addEntryOrdered(new BarEntry(Float.parseFloat(subBean.getExpected_income()), i));
                                break;
                            case 2:
                                set.addEntryOrdered(new BarEntry(subBean.getValid_orders(), i));
                                break;
                        }
                    }

                } else if (((IBarDataSet)mBardata.getDataSetByIndex(j)).getEntryForXIndex(i) == null) {
                    ((IBarDataSet)mBardata.getDataSetByIndex(j)).addEntry(new BarEntry(0,i));
                }

            }
            // One x label per day; padding days get an empty label.
            mXVals.add(list.get(i).getCal_date());
        }

        mBardata.notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
        // Resets any earlier zoom so the zoom below does not compound across redraws.
        mBarChart.fitScreen();
        // After padding, the size is at least five. Above five, x is zoomed by size * 0.2, so
        // about five days fill the width, e.g. 30 days gives 6x. Exactly five gives 5 / 5 = 1, no
        // zoom.
        if (list.size() > 5) {
            mBarChart.zoom(list.size()*(float)0.2,1,0,0);
        }else{
            mBarChart.zoom(list.size()/5,1,0,0);
        }
        mBarChart.animateY(1000);
    }

    /**
     * Sets up the axes and legend, then creates five empty data sets named from
     * R.array.PlatformNames, which must hold at least five names.
     */
    private void initChartStyle() {
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        mBarChart.getAxisRight().setEnabled(false);
        // Default formatter matches the default selection, turnover.
        mBarChart.getAxisLeft().setValueFormatter(new MoneyFormatter("元"));
        mBarChart.getAxisRight().setAxisMinValue(0);
        mBarChart.getAxisLeft().setAxisMinValue(0f);
        mBarChart.getAxisLeft().setGranularity(1);
        mBarChart.getAxisLeft().setSpaceTop(0.8f);

        mBarChart.setExtraOffsets(0,10, 0, 10);
        mBarChart.setDescription("");
        Legend legend = mBarChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        mBardata = new BarData();
        mXVals = new ArrayList<>();
        String[] platformNames = getResources().getStringArray(R.array.PlatformNames);
        mPlatformList = Arrays.asList(platformNames);
        mBardata.setXVals(mXVals);
        for (int i = 0; i < 5; i++) {
            List<BarEntry> entries = new ArrayList<>();
            BarDataSet dataSet = new BarDataSet(entries,platformNames[i]);
            dataSet.setDrawValues(false);
            dataSet.setColor(mBarChartColors[i]);
            mBardata.addDataSet(dataSet);
        }
        // User zooming and highlighting are turned off, so the chart's scale comes from setData's
        // zoom calls.
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setHighlightPerTapEnabled(false);
        mBarChart.setHighlightPerDragEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setData(mBardata);
    }
}

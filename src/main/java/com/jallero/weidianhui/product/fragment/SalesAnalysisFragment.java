/*
 * Shows a sales summary for one period, chosen by the "index" argument: a title, the sale total
 * and count, and a horizontal bar chart with one bar per returned entry. onCreateView inflates and
 * binds the layout only once and keeps mContentView. It then calls requestData, which asks
 * DataManageWrapper for the period key. On success the JSON is parsed into mSalesAnalysisResponse
 * and initView fills the texts and chart. The largest bar is highlighted and its value label
 * coloured. On failure only a toast with the error appears.
 */
package com.jallero.weidianhui.product.fragment;

import android.content.Context;
import android.graphics.Color;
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
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.SalesAnalysisResponse;
import com.jn.chart.charts.HorizontalBarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.formatter.OrderFormatter;
import com.jn.chart.manager.BarChartManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SalesAnalysisFragment extends BaseFragment {


    @BindView(R.id.tv_tile)
    TextView mTvTile;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.barChart)
    HorizontalBarChart mBarChart;
    @BindView(R.id.sale_total)
    TextView mSaleTotal;
    /**
     * KEYS and KEYS_TILE are parallel arrays indexed by mIndex, so "index" must be 0 to 3; index 2
     * sends "15" and shows the third title.
     */
    private static final String[] KEYS = new String[]{"1", "7", "15", "30"};
    private static final String[] KEYS_TILE = new String[]{"今天销售概况", "7天销售概况", "15天销售概况", "30天销售概况"};
    /**
     * Labels for the zero-value padding bars that initView adds when fewer than five entries
     * arrive; only positions up to 4 are read.
     */
    private static final String[] TIMES = new String[]{"09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00"};
    private int mIndex;
    private DataManageWrapper mDataManageWrapper;
    public View mContentView;
    private SalesAnalysisResponse mSalesAnalysisResponse;
    private String mCrearTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later call with a cached view returns it as is, without inflating again or sending a
        // new request.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_sales_analysis, container, false);
            ButterKnife.bind(this, mContentView);
            // getArguments() must be non-null here, or this line throws.
            mIndex = getArguments().getInt("index");
            mDataManageWrapper = new DataManageWrapper(getActivity());
            ButterKnife.bind(this, mContentView);
            mBarChart.setNoDataText("暂无数据");
            mTvTile.setText(KEYS_TILE[mIndex]);
            mCrearTime = KEYS[mIndex];
            requestData();
        }
        return mContentView;
    }


    /***
     * 初始化视图
     */
    private void initView() {
        if (mSalesAnalysisResponse != null) {
            mTvTotal.setText("¥" + mSalesAnalysisResponse.getAll_sale());
            mTvTotalCount.setText(mSalesAnalysisResponse.getAll_num() + "笔");

            List<SalesAnalysisResponse.TotalBean> total = mSalesAnalysisResponse.getTotal();
            ArrayList<BarEntry> yValues = new ArrayList<>();
            ArrayList<String> xValues = new ArrayList<>();
            int i;
            // Each entry becomes one bar at x position i. Float.valueOf parses its sale string, so
            // a non-numeric sale throws NumberFormatException.
            for (i = 0; i < total.size(); i++) {
                xValues.add(total.get(i).getCreateTime());
                yValues.add(new BarEntry(Float.valueOf(total.get(i).getSale()), i));
            }
            // Pads the chart to five bars. With 3 entries, two zero bars are added at positions 3
            // and 4, labelled TIMES[3] and TIMES[4]. With five or more entries the last argument
            // is total.size()/5F; for example, 10 entries give 2.0.
            if (total.size() < 5) {
                for (i = 0; i < 5 - total.size(); i++) {
                    yValues.add(new BarEntry(0, total.size() + i));
                    xValues.add(TIMES[total.size() + i]);
                }
                BarChartManager.initBarChart(getActivity(), mBarChart, xValues, yValues, 1);
            } else {
                BarChartManager.initBarChart(getActivity(), mBarChart, xValues, yValues, total.size() / 5F);
            }
            mBarChart.setScaleEnabled(false);
            mBarChart.calculateOffsets();
            BarData data = mBarChart.getData();
            // The colour list has one entry per x label, so padding bars get the theme colour too.
            int maxIndex = getMaxIndex(yValues);
            data.setValueTextColors(getColors(getActivity(), maxIndex, xValues.size()));
            BarDataSet dataSet = (BarDataSet) data.getDataSetByIndex(0);
            dataSet.setBarSpacePercent(50f);
            dataSet.setValueTextSize(10f);
            dataSet.setValueFormatter(new OrderFormatter());
            dataSet.setHighLightColor(getResources().getColor(R.color.colorAccent));
            dataSet.setHighLightAlpha(255);
            dataSet.setColor(Color.parseColor("#628cf5"));
            // Tap and drag highlighting are off, so the highlight set on the next line stays on
            // the largest bar in data set 0.
            mBarChart.setHighlightPerTapEnabled(false);
            mBarChart.setHighlightPerDragEnabled(false);
            mBarChart.highlightValue(maxIndex, 0);
        }
    }

    /**
     * Returns the first index holding the largest value, because ties do not move MaxIndex. An
     * empty list returns 0.
     */
    public static int getMaxIndex(ArrayList<BarEntry> barEntries) {
        int MaxIndex = 0;
        for (int i = 0; i < barEntries.size(); i++) {
            if (barEntries.get(i).getVal() > barEntries.get(MaxIndex).getVal()) {
                MaxIndex = i;
            }
        }
        return MaxIndex;
    }

    /**
     * Builds one colour per bar: the accent colour at MaxIndex and the theme colour everywhere
     * else.
     */
    public static List<Integer> getColors(Context context, int MaxIndex, int size) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (i == MaxIndex) {
                colors.add(context.getResources().getColor(R.color.colorAccent));
            } else {
                colors.add(context.getResources().getColor(R.color.sgj_theme));
            }
        }
        return colors;
    }

    /***
     * 请求数据
     */
    private void requestData() {
        // The progress dialog is shown here and dismissed in both callbacks below.
        progress.show();
        Subscription subscription = mDataManageWrapper.saleAnalysis(mCrearTime)
                .subscribe(new BaseSubscriber(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        // The response is parsed before initView runs, because initView does
                        // nothing while mSalesAnalysisResponse is null.
                        mSalesAnalysisResponse = GsonUtil.convertJson2Object(response, SalesAnalysisResponse.class);
                        progress.dismiss();
                        initView();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        // Adding the subscription to mCompositeSubscription hands it to the base fragment's shared
        // subscription holder.
        mCompositeSubscription.add(subscription);

    }
}

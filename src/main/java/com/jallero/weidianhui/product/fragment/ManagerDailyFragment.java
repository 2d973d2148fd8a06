/*
 * Shows a sales summary for one period: totals for sales, orders, price per order and amount, each
 * with a comparison line, plus a horizontal bar chart of shares. onCreateView inflates and binds
 * the layout once, picks a request key from the "index" argument and starts a request. The
 * successful response is parsed into mSaleDailyResponse, and only then does initView fill the text
 * and chart. The chart path runs initBarChart() into initBarChart(...) into initDataStyle. The
 * last of these reads mYValues, so the lists must be filled first. unit is static, so setUnit on
 * any instance changes the dataset label for every instance.
 */
package com.jallero.weidianhui.product.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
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
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.SaleDailyResponse;
import com.jn.chart.animation.Easing;
import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.HorizontalBarChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.formatter.PercentFormatter;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ManagerDailyFragment extends BaseFragment {
    private DataManageWrapper mDataManageWrapper;
    @BindView(R.id.tv_tile)
    TextView mTvTile;
    @BindView(R.id.tv_sale)
    TextView mTvSale;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_kedanjia)
    TextView mTvKedanjia;
    @BindView(R.id.tv_product)
    TextView mTvProduct;
    @BindView(R.id.barChart)
    HorizontalBarChart mBarChart;
    @BindView(R.id.tv_sale_bottom)
    TextView mTvSaleBottom;
    @BindView(R.id.tv_order_bottom)
    TextView mTvOrderBottom;
    @BindView(R.id.tv_kedanjia_bottom)
    TextView mTvKedanjiaBottom;
    @BindView(R.id.tv_product_bottom)
    TextView mTvProductBottom;
    private View mContentView;
    private String mCreateTime;
    /**
     * Maps the "index" argument to the key sent with the request; only indexes 0 to 3 are valid,
     * and any other index throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] KEYS = {"1", "2", "15", "30"};
    /**
     * Shared by all instances and null until setUnit runs; used only as the bar dataset's label.
     */
    private static String unit = null;

    /**
     * Parallel bar labels and values: entry i in each list describes the same bar. Both lists are
     * created lazily and appended to, never cleared.
     */
    private ArrayList<String> mXValues;
    private ArrayList<BarEntry> mYValues;
    private int mIndex;
    private SaleDailyResponse mSaleDailyResponse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the request happen once per fragment instance; later calls return
        // the cached view, so coming back to the fragment does not fetch again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_manager_daily, container, false);
            ButterKnife.bind(this, mContentView);
            mBarChart.setNoDataText("暂无数据");
            // If the arguments lack an "index" entry, getInt returns 0, which selects the first
            // key.
            mIndex = getArguments().getInt("index");
            mCreateTime = KEYS[mIndex];
            mDataManageWrapper = new DataManageWrapper(getActivity());
            // Must follow creating mDataManageWrapper, which requestData uses to issue the call.
            requestData();

        }
        return mContentView;
    }

    private void initView() {
        initBarChart();
        // Assumes the response carries all four groups (saletotal, numtotal, oneprice, oneamount);
        // each group's proportion and compare flag drive one comparison line.
        initTextStyle(mTvSaleBottom,mSaleDailyResponse.getSaletotal().getProportion(),mSaleDailyResponse.getSaletotal().getCompareFlg());
        initTextStyle(mTvOrderBottom,mSaleDailyResponse.getNumtotal().getProportion(),mSaleDailyResponse.getNumtotal().getCompareFlg());
        initTextStyle(mTvKedanjiaBottom,mSaleDailyResponse.getOneprice().getProportion(),mSaleDailyResponse.getOneprice().getCompareFlg());
        initTextStyle(mTvProductBottom,mSaleDailyResponse.getOneamount().getProportion(),mSaleDailyResponse.getOneamount().getCompareFlg());

        // MessageFormat puts the value in place of {0}; numbers are formatted with the default
        // locale's grouping, while strings are inserted unchanged.
        mTvSale.setText(MessageFormat.format("{0}元",mSaleDailyResponse.getSaletotal().getSale()));
        mTvOrder.setText(MessageFormat.format("{0}单",mSaleDailyResponse.getNumtotal().getNum()));
        mTvKedanjia.setText(MessageFormat.format("{0}元",mSaleDailyResponse.getOneprice().getPrice()));
        mTvProduct.setText(MessageFormat.format("{0}件",mSaleDailyResponse.getOneamount().getAmount()));

    }

    private void requestData() {
        // The progress indicator is shown before subscribing and dismissed in both the success and
        // the error callback, so it never stays up after the request ends.
        progress.show();
        Subscription subscription = mDataManageWrapper.saleDaily(mCreateTime).subscribe(new BaseSubscriber<Object>(getActivity()) {

            @Override
            public void jalleroNext(String paramString) {
                Debug.e(paramString);
                // Parses first, then dismisses progress, then calls initView, which depends on
                // mSaleDailyResponse being set.
                mSaleDailyResponse= GsonUtil.convertJson2Object(paramString,SaleDailyResponse.class);
                progress.dismiss();
                initView();
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                progress.dismiss();
            }
        });
        // Registered with the composite subscription so this request is tracked alongside the
        // fragment's other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds "较上一周<percent>% " and styles it. For percent "12.5" the text is 10 characters long.
     * The arrow image replaces the trailing space at index 9, and the size span covers indexes 4
     * to 8, the "12.5%" part.
     */
    private void initTextStyle(TextView tv,String percent,int flag){
        String s="较上一周"+percent+"% ";
        SpannableString spanText = new SpannableString(s);
        Drawable drawable = null;
        if(flag==0){
            drawable=getResources().getDrawable(R.drawable.rad_arrow_down);
        }
        if(flag==2){
            drawable=getResources().getDrawable(R.drawable.rad_arrow);
        }
        // flag must be 0, 1 or 2, since only 0 (down arrow) and 2 (up arrow) assign a drawable and
        // 1 means no arrow. The image is scaled to two thirds of its intrinsic size, dividing
        // first, so a width of 30 gives 30/3*2 = 20.
        if(flag!=1){
            drawable.setBounds(0, 0,drawable.getIntrinsicWidth()/3*2, drawable.getIntrinsicHeight()/3*2);
            //需要处理的是Image Span
            spanText.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spanText.length()-1, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Starts at 4, right after the four-character prefix, and stops before the last character
        // so the arrow slot is not enlarged.
        spanText.setSpan(new RelativeSizeSpan(1.3f), 4,s.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spanText);

    }

    /**
     * Turns paytotal into labels and entries, with bar i at x index i. A null or empty list
     * returns before anything is drawn, leaving the chart showing its "暂无数据" no-data text.
     */
    private void initBarChart() {

        if (mXValues == null) {
            mXValues = new ArrayList<>();
        }
        if (mYValues == null) {
            mYValues = new ArrayList<>();
        }
        List<SaleDailyResponse.PaytotalBean> paytotal = mSaleDailyResponse.getPaytotal();
        if (paytotal == null || paytotal.size() == 0) {//无数据
            return;
        }
        for (int i = 0; i < paytotal.size(); i++) {
            SaleDailyResponse.PaytotalBean finaPaytotalBean = paytotal.get(i);
            mXValues.add(finaPaytotalBean.getTitle());
            mYValues.add(new BarEntry(Float.valueOf(finaPaytotalBean.getPortion()), i));
        }

        initBarChart(getActivity(),mBarChart,mXValues,mYValues,1f);



    }

    /**
     * The chart always shows at least four slots. With four or more bars, scaleY is
     * viewportHeight. With fewer bars, scaleY shrinks in proportion: 3 bars gives 3/4 = 0.75.
     */
    public void initBarChart(Context context,BarChart barChart, ArrayList<String> xValues, ArrayList<BarEntry> yValues, float viewportHeight) {
        float scaleY;
        if (xValues.size() >= 4) {
            scaleY = viewportHeight;
        } else {
            scaleY = xValues.size()/4f;
        }
        //样式
        initDataStyle(context,barChart, scaleY);
        BarDataSet set1;

        // Pads the caller's lists in place with empty labels and zero bars up to four entries.
        // Here those are the mXValues and mYValues fields.
        for (int i = xValues.size(); i < 4; i++) {
            xValues.add("");
            yValues.add(new BarEntry(0f, i));
        }

        set1 = new BarDataSet(yValues, unit);
        set1.setColor(Color.parseColor("#628cf5"));

        set1.setDrawValues(true);
        set1.setBarSpacePercent(50f);
        // The index of the largest value is used both to colour the value labels and, below, to
        // highlight that bar.
        int maxIndex = SalesAnalysisFragment.getMaxIndex(yValues);
        set1.setValueTextColors(SalesAnalysisFragment.getColors(getActivity(), maxIndex, xValues.size()));
        set1.setValueTextSize(12f);
        set1.setHighLightColor(getResources().getColor(R.color.colorAccent));
        set1.setHighLightAlpha(255);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xValues, dataSets);
        data.setValueFormatter(new PercentFormatter());
        barChart.setData(data);

        // Highlights the bar at maxIndex in the only dataset, using the accent colour at full
        // alpha set above.
        barChart.highlightValue(maxIndex, 0);
        // Bars grow in over 2000 ms with linear easing.
        barChart.animateY(2000, Easing.EasingOption.Linear);
    }

    private void initDataStyle(Context context,BarChart barChart, float scaleY) {

        // The zoom is set here, while user scaling and, later, touch are switched off, so the
        // chart stays fixed at this view.
        barChart.setScaleEnabled(false);
        barChart.zoom(1f, scaleY, 0f, 0f);
        barChart.getLegend().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(14f);
        xAxis.setTextColor(getResources().getColor(R.color.gray));


        YAxis leftAxis = barChart.getAxisLeft();
        // Reads mYValues rather than the chart's data, so mYValues must already hold at least one
        // entry.
        float barMax = mYValues.get(SalesAnalysisFragment.getMaxIndex(mYValues)).getVal();
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinValue(0f);


        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);
        // Adds 20% headroom above the largest value: a maximum of 50 gives an axis maximum of 60.
        rightAxis.setAxisMaxValue(0.2f * barMax + barMax);

        barChart.setDescription("");
        barChart.setTouchEnabled(false);
    }

    /**
     * Writes the static label shared by every instance; it affects only charts built after this
     * call.
     */
    public void setUnit(String barUnit) {
        unit = barUnit;
    }
}

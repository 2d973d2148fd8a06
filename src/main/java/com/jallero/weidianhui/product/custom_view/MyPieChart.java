/*
 * Wraps a PieChart and a title TextView from one inflated layout. setData restyles the chart and
 * builds one data set from the entries, with a fixed five-colour palette and percentage labels
 * built from the titles. It then draws the chart with a Y animation. Every setData restores the
 * rotation angle read at inflate time, because a single-entry chart is turned to 90 degrees.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.customutils.PercentFormatterWithTitle;
import com.jn.chart.charts.PieChart;
import com.jn.chart.components.Legend;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

public class MyPieChart extends FrameLayout {
    @BindView(R.id.PieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_tile)

    TextView mTvTile;

    /**
     * Read once in initView. initPieChartStyle resets the chart to this angle, so a 90-degree turn
     * from a one-entry call does not carry over to the next data set.
     */
    private float mDefaultRotationAngle;

    public MyPieChart(Context context) {
        super(context);
        initView(context);
    }

    /**
     * This constructor and the one-argument constructor inflate the layout. setTile, setCenterText
     * and setData rely on the bound views it creates.
     */
    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mypiechat, this, false);
        addView(view);
        // Views are looked up inside the inflated layout, which is passed as source, rather than
        // in this frame.
        ButterKnife.bind(this, view);
        mPieChart.setNoDataText("暂无数据");
        mDefaultRotationAngle = mPieChart.getRotationAngle();

    }

    public void setTile(String title) {
        mTvTile.setText(title);
    }

    public void setCenterText(String text) {
        mPieChart.setCenterText(text);
    }

    private void initPieChartStyle(PieChart pieChart) {
        // Applied on every setData, so style changes made between calls are overwritten. The hole
        // and the transparent circle share radius 70, and touch and rotation are off, so the chart
        // stays static.
        pieChart.setCenterTextRadiusPercent(0f);
        pieChart.setRotationAngle(mDefaultRotationAngle);
        pieChart.setUsePercentValues(true);//使用百分比
        pieChart.setHoleRadius(70);
        pieChart.setTransparentCircleRadius(70);
        pieChart.setDescription("");
        pieChart.setDrawSliceText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        //不显示图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
    }

    public void setData(List<Entry> entries, List<String> titles) {
        initPieChartStyle(mPieChart);
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // Five slice colours. The value-text colours below list the same resources in the same
        // order.
        pieDataSet.setColors(new int[]{getResources().getColor(R.color.sgj_theme),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.piechart_third_color),
                getResources().getColor(R.color.piechart_forth_color),
                getResources().getColor(R.color.piechart_fifth_color)});
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);
        //显示文段和百分比值。
        pieDataSet.setValueFormatter(new PercentFormatterWithTitle(titles));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // titles are used both as the x values and, through the formatter above, in the value
        // labels.
        PieData pieData = new PieData(titles, pieDataSet);
        pieData.setValueTextSize(12f);
        pieData.setXVals(titles);

        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.sgj_theme));
        colors.add(getResources().getColor(R.color.colorAccent));
        colors.add(getResources().getColor(R.color.piechart_third_color));
        colors.add(getResources().getColor(R.color.piechart_forth_color));
        colors.add(getResources().getColor(R.color.piechart_fifth_color));
        pieData.setValueTextColors(colors);
        // Runs after initPieChartStyle, so the 90-degree angle holds only until the next setData
        // restores the default.
        if (entries.size() == 1) {
            mPieChart.setRotationAngle(90);
        }
        mPieChart.setData(pieData);
        mPieChart.animateY(1000);
    }
}

// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.manager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

/** Sets up a one-set bar chart: labels along the x axis, no legend, no axes or grid, bars from zero. */
public class BarChartManager {

    /**
     * Gives the chart one BarDataSet (data set 0) of the values over the labels. scaleY is the
     * zoom along the slots, for charts showing only part of them at a time.
     */
    public static void initBarChart(Context context, BarChart barChart, ArrayList<String> xValues, ArrayList<BarEntry> yValues, float scaleY) {
        barChart.setDescription("");
        barChart.setScaleEnabled(false);
        barChart.zoom(1f, scaleY, 0f, 0f);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisLeft().setAxisMinValue(0f);
        barChart.getAxisRight().setEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(new BarDataSet(yValues, ""));
        barChart.setData(new BarData(xValues, dataSets));
        barChart.animateY(1000);
    }
}

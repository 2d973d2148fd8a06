// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.manager;

import android.content.Context;

import com.jn.chart.charts.BarChart;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

/** Sets up a one-set bar chart: labels along the x axis and no legend. */
public class BarChartManager {

    /** Gives the chart one BarDataSet (data set 0) of the values over the labels; scaleY is a zoom, not applied. */
    public static void initBarChart(Context context, BarChart barChart, ArrayList<String> xValues, ArrayList<BarEntry> yValues, float scaleY) {
        barChart.getLegend().setEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(new BarDataSet(yValues, ""));
        barChart.setData(new BarData(xValues, dataSets));
    }
}

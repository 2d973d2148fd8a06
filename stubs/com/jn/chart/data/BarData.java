// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.data;

import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the bar data sets of a bar chart; several sets are drawn as grouped bars. */
public class BarData extends ChartData<IBarDataSet> {
    public BarData() {
        super(new ArrayList<String>(), new ArrayList<IBarDataSet>());
    }

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}

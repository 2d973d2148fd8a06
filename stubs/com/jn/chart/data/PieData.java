// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.data;

import java.util.Collections;
import java.util.List;

/** The slice labels and the one data set of a pie chart. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}

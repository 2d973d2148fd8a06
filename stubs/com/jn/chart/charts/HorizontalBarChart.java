// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.util.AttributeSet;

/** A bar chart whose slots run up the left side, the first at the bottom, and whose bars grow rightwards. */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}

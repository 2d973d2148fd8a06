// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

import com.jn.chart.formatter.YAxisValueFormatter;

/** The value axis; this renderer does not draw it, and its range follows the data. */
public class YAxis {
    public void setEnabled(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
    }

    public void setAxisMinValue(float min) {
    }

    public void setAxisMaxValue(float max) {
    }

    public void setGranularity(float granularity) {
    }

    public void setSpaceTop(float percent) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}

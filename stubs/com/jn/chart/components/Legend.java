// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

/** The legend: the names of a chart's data with their colours, in a row below it. */
public class Legend {
    public enum LegendForm { CIRCLE }

    public enum LegendPosition { BELOW_CHART_CENTER, ABOVE_CHART_LEFT }

    public enum LegendDirection { LEFT_TO_RIGHT }

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setForm(LegendForm form) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}

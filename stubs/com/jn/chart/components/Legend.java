// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

/** The legend: a row of colour marks with labels above or below the chart. */
public class Legend {
    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendPosition { BELOW_CHART_LEFT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT }

    public enum LegendDirection { LEFT_TO_RIGHT }

    private boolean mEnabled = true;
    private LegendForm mForm = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;
    private boolean mWordWrapEnabled;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setDirection(LegendDirection direction) {
        mDirection = direction;
    }

    /** Size of a colour mark, in dp. */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /** Space after each label, in dp. */
    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    /** Whether entries that do not fit go on a new row. */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}

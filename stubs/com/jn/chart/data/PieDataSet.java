// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.data;

import java.util.List;

/** The slices of a pie, with where their texts go and how the lines to outside texts run. */
public class PieDataSet extends DataSet<Entry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mSelectionShift = 18f;
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mLinePart1Offset = 75f;
    private float mLinePart1Length = 0.3f;
    private float mLinePart2Length = 0.4f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a highlighted slice sticks out, in dp. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    /** Where the x label of a slice goes. */
    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    /** Where the value of a slice goes. */
    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    /** Where the line to an outside text starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        mLinePart1Offset = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mLinePart1Offset;
    }

    /** Length of the line's slanted part, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        mLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return mLinePart1Length;
    }

    /** Length of the line's level part, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        mLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return mLinePart2Length;
    }
}

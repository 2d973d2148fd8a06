// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.components;

/** The axis of the x labels; they are drawn below the bars (left of them in a horizontal chart). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}

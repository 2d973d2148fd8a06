// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.utils;

/** Handed to the value formatters; this renderer keeps no view port state in it. */
public class ViewPortHandler {
}

// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.utils;

/** In the value formatters' signature; this renderer hands them null. */
public class ViewPortHandler {
}

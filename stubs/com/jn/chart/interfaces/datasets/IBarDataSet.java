// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.interfaces.datasets;

import com.jn.chart.data.BarEntry;

/** A bar data set as BarData hands it out. */
public interface IBarDataSet {
    /** Inserts the entry among the others by x index. */
    void addEntryOrdered(BarEntry e);

    boolean addEntry(BarEntry e);

    /** The entry at exactly this x index, or null. */
    BarEntry getEntryForXIndex(int xIndex);

    void clear();
}

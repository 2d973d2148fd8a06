// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.data;

import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bars of one data set. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarSpacePercent(float percent) {
    }

    public void setHighLightColor(int color) {
    }

    public void setHighLightAlpha(int alpha) {
    }

    @Override
    public void addEntryOrdered(BarEntry e) {
        int i = mEntries.size();
        while (i > 0 && mEntries.get(i - 1).getXIndex() > e.getXIndex()) {
            i--;
        }
        mEntries.add(i, e);
    }

    @Override
    public boolean addEntry(BarEntry e) {
        return mEntries.add(e);
    }

    @Override
    public BarEntry getEntryForXIndex(int xIndex) {
        for (BarEntry e : mEntries) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    @Override
    public void clear() {
        mEntries.clear();
    }
}

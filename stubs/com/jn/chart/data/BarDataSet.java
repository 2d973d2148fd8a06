// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.data;

import android.graphics.Color;

import com.jn.chart.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars of one colour group, with the space between bars and the highlight colour. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float mBarSpacePercent = 15f;
    private int mHighLightColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Share of each x slot left empty, in percent. */
    public void setBarSpacePercent(float percent) {
        mBarSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return mBarSpacePercent;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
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

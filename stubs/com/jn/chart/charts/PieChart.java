// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.List;

/**
 * Draws each entry as a slice of a circle, clockwise from twelve o'clock, with its value and its
 * x label just outside it. The styling calls only keep their signatures.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawSliceText = true;
    private float mRotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String text) {
    }

    public void setCenterTextRadiusPercent(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** The start angle, which the drawing does not use; 270 is twelve o'clock. */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /** Whether the values handed to the formatter are percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Whether the x labels are drawn with the slices. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    @Override
    protected void getLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSetByIndex(0);
        List<String> xVals = mData.getXVals();
        for (int j = 0; j < set.getEntries().size() && j < xVals.size(); j++) {
            labels.add(xVals.get(j));
            colors.add(set.getColor(j));
        }
    }

    @Override
    protected void drawData(Canvas canvas, float h) {
        PieDataSet set = mData.getDataSetByIndex(0);
        List<Entry> entries = set.getEntries();
        List<String> xVals = mData.getXVals();
        float cx = getWidth() / 2f;
        float cy = h / 2;
        float r = Math.min(cx, cy) * .6f;
        float text = mPaint.getTextSize();
        float sum = 0;
        for (Entry e : entries) {
            sum += Math.abs(e.getVal());
        }
        float angle = 270;
        for (int j = 0; j < entries.size(); j++) {
            Entry e = entries.get(j);
            float sweep = Math.abs(e.getVal()) / sum * 360f;
            mPaint.setColor(set.getColor(j));
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float x = cx + 1.1f * r * (float) Math.cos(mid);
            float y = cy + 1.1f * r * (float) Math.sin(mid);
            mPaint.setTextAlign(x < cx ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float value = mUsePercentValues ? Math.abs(e.getVal()) / sum * 100f : e.getVal();
            if (set.isDrawValuesEnabled()) {
                drawText(canvas, formatValue(set, value, e, 0), x, y);
            }
            if (mDrawSliceText && j < xVals.size()) {
                drawText(canvas, xVals.get(j), x, y + text);
            }
        }
    }
}

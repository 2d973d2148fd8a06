// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jn.chart.animation.Easing;
import com.jn.chart.components.MarkerView;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.BarData;
import com.jn.chart.data.BarDataSet;
import com.jn.chart.data.BarEntry;
import com.jn.chart.formatter.YAxisValueFormatter;
import com.jn.chart.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each entry as a bar rising from zero, one slot per x label, the data sets side by side in
 * a slot; the values over the bars, the x labels below, and the left axis. The right axis is kept
 * but not drawn. A highlighted bar gets its highlight colour over it and the marker view above it.
 * The whole data is always shown: zoom and scaling calls do nothing.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private MarkerView mMarkerView;
    private boolean mDrawMarkerViews = true;
    private float mMin, mMax;
    private int mCount;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
        invalidate();
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkerViews = enabled;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animateY(durationMillis);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void calculateOffsets() {
    }

    public void fitScreen() {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMinimum(float minXRange) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** Whether the slots run up the left side and the bars to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void getLegendEntries(List<String> labels, List<Integer> colors) {
        for (int k = 0; k < mData.getDataSetCount(); k++) {
            BarDataSet set = getSet(k);
            if (!TextUtils.isEmpty(set.getLabel())) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean hor = isHorizontal();
        List<String> xVals = mData.getXVals();
        YAxis y = mAxisLeft;
        float gap = dp(4);
        // Range, slot count and the room the value texts need.
        mCount = xVals.size();
        mMin = 0;
        mMax = 0;
        float valueRoom = 0;
        for (int k = 0; k < mData.getDataSetCount(); k++) {
            BarDataSet set = getSet(k);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (BarEntry e : set.getEntries()) {
                mCount = Math.max(mCount, e.getXIndex() + 1);
                mMin = Math.min(mMin, e.getVal());
                mMax = Math.max(mMax, e.getVal());
                if (set.isDrawValuesEnabled()) {
                    valueRoom = Math.max(valueRoom, hor ? mPaint.measureText(formatValue(set, e.getVal(), e, k)) : mPaint.getTextSize());
                }
            }
        }
        if (!Float.isNaN(y.getAxisMinValue())) {
            mMin = y.getAxisMinValue();
        }
        if (!Float.isNaN(y.getAxisMaxValue())) {
            mMax = y.getAxisMaxValue();
        } else {
            mMax += (mMax - mMin) * y.getSpaceTop() / 100f;
        }
        if (mMax <= mMin) {
            mMax = mMin + 1;
        }
        // Y labels at five steps, no finer than the granularity.
        boolean yLabels = y.isEnabled() && y.isDrawLabels();
        float step = (mMax - mMin) / 5;
        if (y.getGranularity() > 0) {
            step = (float) Math.ceil(step / y.getGranularity()) * y.getGranularity();
        }
        List<Float> yValues = new ArrayList<>();
        List<String> yTexts = new ArrayList<>();
        YAxisValueFormatter f = y.getValueFormatter();
        for (float v = mMin; v <= mMax; v += step) {
            yValues.add(v);
            yTexts.add(f != null ? f.getFormattedValue(v, y) : format(v));
        }
        float xSize = dp(mXAxis.getTextSize());
        float ySize = dp(y.getTextSize());
        mPaint.setTextSize(hor ? xSize : ySize);
        float side = 0;
        for (String s : hor ? xVals : (yLabels ? yTexts : new ArrayList<String>())) {
            side = Math.max(side, s == null ? 0 : mPaint.measureText(s));
        }
        float under = hor ? (yLabels ? ySize : 0) : xSize;
        RectF r = mContent;
        r.left += side + gap;
        r.bottom -= under + gap;
        if (hor) {
            r.right -= valueRoom + gap;
        } else {
            r.top += valueRoom + gap;
        }

        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(ySize);
        for (int i = 0; y.isEnabled() && i < yValues.size(); i++) {
            float v = yValues.get(i);
            if (y.isDrawGridLines()) {
                drawLine(canvas, map(0, mCount, v, v));
            }
            if (yLabels) {
                RectF p = map(0, 0, v, v);
                drawText(canvas, yTexts.get(i), hor ? p.left : r.left - gap, hor ? r.bottom + gap + ySize : p.top + ySize / 3,
                        hor ? Paint.Align.CENTER : Paint.Align.RIGHT, y.getTextColor());
            }
        }
        if (y.isEnabled() && y.isDrawAxisLine()) {
            drawLine(canvas, map(0, 0, mMin, mMax));
        }
        if (mXAxis.isDrawAxisLine()) {
            drawLine(canvas, map(0, mCount, mMin, mMin));
        }
        mPaint.setTextSize(xSize);
        for (int i = 0; i < mCount; i++) {
            RectF p = map(i + .5f, i + .5f, mMin, mMax);
            if (mXAxis.isDrawGridLines()) {
                drawLine(canvas, p);
            }
            drawText(canvas, i < xVals.size() ? xVals.get(i) : null, hor ? r.left - gap : p.left, hor ? p.top + xSize / 3 : r.bottom + gap + xSize,
                    hor ? Paint.Align.RIGHT : Paint.Align.CENTER, mXAxis.getTextColor());
        }

        // Bars, their values, and the marker over the last highlighted bar.
        int sets = mData.getDataSetCount();
        float base = Math.max(mMin, Math.min(0, mMax));
        BarEntry markerEntry = null;
        Highlight markerHighlight = null;
        float markerX = 0, markerY = 0;
        for (int k = 0; k < sets; k++) {
            BarDataSet set = getSet(k);
            float space = set.getBarSpacePercent() / 100f;
            float width = (1 - space) / sets;
            List<BarEntry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float s0 = e.getXIndex() + space / 2 + k * width;
                float v = Math.max(mMin, Math.min(mMax, e.getVal()));
                RectF bar = map(s0, s0 + width, Math.min(base, v), Math.max(base, v));
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
                Highlight h = getHighlight(e.getXIndex(), k);
                if (h != null) {
                    mPaint.setColor(set.getHighLightColor());
                    mPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(bar, mPaint);
                    markerEntry = e;
                    markerHighlight = h;
                    markerX = hor ? bar.right : bar.centerX();
                    markerY = hor ? bar.centerY() : bar.top;
                }
                if (set.isDrawValuesEnabled()) {
                    float size = dp(set.getValueTextSize());
                    mPaint.setTextSize(size);
                    drawText(canvas, formatValue(set, e.getVal(), e, k), hor ? bar.right + gap : bar.centerX(),
                            hor ? bar.centerY() + size / 3 : bar.top - gap, hor ? Paint.Align.LEFT : Paint.Align.CENTER, set.getValueTextColor(j));
                }
            }
        }
        if (markerEntry != null && mMarkerView != null && mDrawMarkerViews) {
            mMarkerView.refreshContent(markerEntry, markerHighlight);
            mMarkerView.draw(canvas, markerX, markerY);
        }
    }

    private BarDataSet getSet(int index) {
        return (BarDataSet) mData.getDataSetByIndex(index);
    }

    /** Screen rectangle of slots s0..s1 and values v0..v1; with s0 == s1 or v0 == v1 a line. */
    private RectF map(float s0, float s1, float v0, float v1) {
        RectF r = mContent;
        float range = mMax - mMin;
        if (isHorizontal()) {
            return new RectF(r.left + (v0 - mMin) / range * r.width(), r.bottom - s1 / mCount * r.height(),
                    r.left + (v1 - mMin) / range * r.width(), r.bottom - s0 / mCount * r.height());
        }
        return new RectF(r.left + s0 / mCount * r.width(), r.bottom - (v1 - mMin) / range * r.height(),
                r.left + s1 / mCount * r.width(), r.bottom - (v0 - mMin) / range * r.height());
    }

    private void drawLine(Canvas canvas, RectF line) {
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(line.left, line.top, line.right, line.bottom, mPaint);
    }
}

// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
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
import com.jn.chart.highlight.Highlight;

import java.util.List;

/**
 * Draws each entry as a bar from zero, one slot per x label, the data sets side by side in a slot,
 * with the values over the bars and the x labels below; the marker view over a highlighted bar.
 * The axes are not drawn, and the styling, zoom and scaling calls do nothing.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private MarkerView mMarkerView;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Kept but not drawn. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
        invalidate();
    }

    public void setDrawMarkerViews(boolean enabled) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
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
    protected void drawData(Canvas canvas, float h) {
        boolean hor = isHorizontal();
        List<String> xVals = mData.getXVals();
        int sets = mData.getDataSetCount();
        float gap = dp(4);
        float text = mPaint.getTextSize();
        int count = xVals.size();
        float min = 0;
        float max = 0;
        for (int k = 0; k < sets; k++) {
            for (BarEntry e : getSet(k).getEntries()) {
                count = Math.max(count, e.getXIndex() + 1);
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        float side = 0;
        for (String s : xVals) {
            side = Math.max(side, hor && s != null ? mPaint.measureText(s) : 0);
        }
        // The slots run left to right (bottom to top if horizontal); values are drawn from "zero"
        // at "scale", leaving room for the x labels and the values.
        float slot = (hor ? h : getWidth()) / count;
        float scale = (hor ? getWidth() - side - gap - dp(48) : h - 2 * (text + gap)) / (max > min ? max - min : 1);
        float zero = hor ? side + gap - min * scale : h - text - gap + min * scale;
        mPaint.setTextAlign(hor ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int i = 0; i < xVals.size(); i++) {
            float c = (i + .5f) * slot;
            drawText(canvas, xVals.get(i), hor ? side : c, hor ? h - c + text / 3 : h - gap);
        }
        mPaint.setTextAlign(hor ? Paint.Align.LEFT : Paint.Align.CENTER);
        float width = .7f / sets * slot;
        for (int k = 0; k < sets; k++) {
            BarDataSet set = getSet(k);
            List<BarEntry> entries = set.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float a = (e.getXIndex() + .15f) * slot + k * width;
                float v = hor ? zero + e.getVal() * scale : zero - e.getVal() * scale;
                RectF bar = hor ? new RectF(Math.min(zero, v), h - a - width, Math.max(zero, v), h - a)
                        : new RectF(a, Math.min(zero, v), a + width, Math.max(zero, v));
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawText(canvas, formatValue(set, e.getVal(), e, k), hor ? bar.right + gap : bar.centerX(),
                            hor ? bar.centerY() + text / 3 : bar.top - gap);
                }
                Highlight hl = mHighlight;
                if (hl != null && hl.getXIndex() == e.getXIndex() && hl.getDataSetIndex() == k && mMarkerView != null) {
                    mMarkerView.refreshContent(e, hl);
                    mMarkerView.draw(canvas, hor ? bar.right : bar.centerX(), hor ? bar.centerY() : bar.top);
                }
            }
        }
    }

    private BarDataSet getSet(int index) {
        return (BarDataSet) mData.getDataSetByIndex(index);
    }
}

// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;

import java.util.List;

/**
 * Draws each entry as a slice of a circle, clockwise from the rotation angle, with an optional
 * hole and centre text. Each slice gets its value and its x label, inside the slice or outside at
 * the end of a line; a highlighted slice sticks out by the selection shift.
 */
public class PieChart extends Chart<PieData> {
    private String mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues;
    private boolean mDrawSliceText = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    /** The centre text is drawn on one line whatever the share of the hole it may take. */
    public void setCenterTextRadiusPercent(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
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
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        List<Entry> entries = set.getEntries();
        List<String> xVals = mData.getXVals();
        boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean out = (set.isDrawValuesEnabled() && valueOut) || (mDrawSliceText && labelOut);
        float cx = mContent.centerX();
        float cy = mContent.centerY();
        float r = Math.min(mContent.width(), mContent.height()) / 2 * (out ? 0.6f : 0.9f);
        float sum = 0;
        for (Entry e : entries) {
            sum += Math.abs(e.getVal());
        }
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / r);
        float angle = mRotationAngle;
        for (int j = 0; j < entries.size(); j++) {
            Entry e = entries.get(j);
            float sweep = Math.abs(e.getVal()) / sum * 360f;
            float rr = r + (getHighlight(e.getXIndex(), 0) != null ? dp(set.getSelectionShift()) : 0);
            mPaint.setColor(set.getColor(j));
            canvas.drawArc(new RectF(cx - rr, cy - rr, cx + rr, cy + rr), angle + gap / 2, Math.max(0, sweep - gap), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, r * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText && !TextUtils.isEmpty(mCenterText)) {
            mPaint.setTextSize(dp(12));
            drawText(canvas, mCenterText, cx, cy + dp(4), Paint.Align.CENTER, Color.BLACK);
        }

        // Values and labels: inside in the middle of the ring, outside after a bent line.
        float size = dp(set.getValueTextSize());
        float inner = mDrawHole ? r * (1 + mHoleRadius / 100f) / 2 : r * 0.7f;
        mPaint.setTextSize(size);
        angle = mRotationAngle;
        for (int j = 0; j < entries.size(); j++) {
            Entry e = entries.get(j);
            float sweep = Math.abs(e.getVal()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float value = mUsePercentValues ? Math.abs(e.getVal()) / sum * 100f : e.getVal();
            String valueText = set.isDrawValuesEnabled() ? formatValue(set, value, e, 0) : null;
            String label = mDrawSliceText && j < xVals.size() ? xVals.get(j) : null;
            int color = set.getValueTextColor(j);
            float outX = 0;
            float outY = 0;
            if ((valueText != null && valueOut) || (label != null && labelOut)) {
                float r0 = r * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = r * (1 + set.getValueLinePart1Length());
                outX = cx + r1 * cos + Math.signum(cos) * r * set.getValueLinePart2Length();
                outY = cy + r1 * sin;
                mPaint.setColor(set.getColor(j));
                canvas.drawLine(cx + r0 * cos, cy + r0 * sin, cx + r1 * cos, outY, mPaint);
                canvas.drawLine(cx + r1 * cos, outY, outX, outY, mPaint);
                outX += Math.signum(cos) * dp(2);
            }
            Paint.Align outAlign = cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT;
            float inX = cx + inner * cos;
            float inY = cy + inner * sin + size / 3;
            drawText(canvas, valueText, valueOut ? outX : inX, valueOut ? outY + size / 3 : inY,
                    valueOut ? outAlign : Paint.Align.CENTER, color);
            float below = valueText != null && valueOut == labelOut ? size * 1.2f : 0;
            drawText(canvas, label, labelOut ? outX : inX, (labelOut ? outY + size / 3 : inY) + below,
                    labelOut ? outAlign : Paint.Align.CENTER, color);
        }
    }
}

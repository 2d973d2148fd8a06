// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jn.chart.components.Legend;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.DataSet;
import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;
import com.jn.chart.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its data and the legend's names below it, or the no-data text when there are
 * no entries. The styling calls only keep their signatures; it takes no touch input and does not
 * animate.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;
    private final Legend mLegend = new Legend();
    private String mNoDataText = "暂无数据";

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String description) {
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void highlightValue(int xIndex, int dataSetIndex) {
        mHighlight = new Highlight(xIndex, dataSetIndex);
        invalidate();
    }

    /** Keeps the first; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Adds the legend's names and their colours. */
    protected abstract void getLegendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data into the view's area above the legend, of height h. */
    protected abstract void drawData(Canvas canvas, float h);

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(dp(10));
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mData == null || mData.getEntryCount() == 0) {
            drawText(canvas, mNoDataText, dp(4), getHeight() / 2f);
            return;
        }
        float h = getHeight();
        if (mLegend.isEnabled()) {
            // One row of colour marks with names at the bottom.
            List<String> labels = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            getLegendEntries(labels, colors);
            h -= dp(16);
            float x = dp(4);
            for (int i = 0; i < labels.size(); i++) {
                mPaint.setColor(colors.get(i));
                canvas.drawRect(x, h + dp(4), x + dp(8), h + dp(12), mPaint);
                drawText(canvas, labels.get(i), x + dp(11), h + dp(12));
                x += dp(17) + mPaint.measureText(labels.get(i));
            }
        }
        drawData(canvas, h);
    }

    /** Draws text in black at mPaint's current size and alignment; null draws nothing. */
    protected void drawText(Canvas canvas, String text, float x, float y) {
        if (text != null) {
            mPaint.setColor(Color.BLACK);
            canvas.drawText(text, x, y, mPaint);
        }
    }

    /** The text of a value through the data set's formatter, or plain without one. */
    protected String formatValue(DataSet<?> set, float value, Entry entry, int dataSetIndex) {
        ValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(value, entry, dataSetIndex, null) : new DecimalFormat("0.##").format(value);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

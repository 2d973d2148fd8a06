// Stand-in for the private chart library com.jn.chart (a plain renderer, not the library).
package com.jn.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jn.chart.components.Legend;
import com.jn.chart.data.ChartData;
import com.jn.chart.data.DataSet;
import com.jn.chart.data.Entry;
import com.jn.chart.formatter.ValueFormatter;
import com.jn.chart.highlight.Highlight;
import com.jn.chart.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that draws its data, legend and description at rest, or the no-data text when there are
 * no entries. It takes no touch input and does not animate: the animate calls only redraw.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area left for the data once offsets and legend are taken off; set in onDraw. */
    protected final RectF mContent = new RectF();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Legend mLegend = new Legend();
    private Highlight[] mHighlights;
    private String mDescription;
    private String mNoDataText = "暂无数据";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlights = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Drawn small in the bottom right corner unless empty. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public void setExtraTopOffset(float offset) {
        setExtraOffsets(mOffsetLeft, offset, mOffsetRight, mOffsetBottom);
    }

    public void setExtraBottomOffset(float offset) {
        setExtraOffsets(mOffsetLeft, mOffsetTop, mOffsetRight, offset);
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
        highlightValues(new Highlight[]{new Highlight(xIndex, dataSetIndex)});
    }

    /** null clears the highlights. */
    public void highlightValues(Highlight[] highs) {
        mHighlights = highs;
        invalidate();
    }

    /** The highlight on this x index of this data set, or null. */
    protected Highlight getHighlight(int xIndex, int dataSetIndex) {
        if (mHighlights != null && mData.isHighlightEnabled()) {
            for (Highlight h : mHighlights) {
                if (h.getXIndex() == xIndex && h.getDataSetIndex() == dataSetIndex) {
                    return h;
                }
            }
        }
        return null;
    }

    /** Adds the legend's labels and their colours. */
    protected abstract void getLegendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data into mContent. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mPaint.setTextSize(dp(12));
                drawText(canvas, mNoDataText, getWidth() / 2f, getHeight() / 2f, Paint.Align.CENTER, mNoDataTextColor);
            }
            return;
        }
        mContent.set(dp(mOffsetLeft), dp(mOffsetTop), getWidth() - dp(mOffsetRight), getHeight() - dp(mOffsetBottom));
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
        drawData(canvas);
        if (!TextUtils.isEmpty(mDescription)) {
            mPaint.setTextSize(dp(8));
            drawText(canvas, mDescription, getWidth() - dp(4), getHeight() - dp(4), Paint.Align.RIGHT, Color.BLACK);
        }
    }

    /** Draws the legend rows at the top or bottom of mContent and takes their height off it. */
    private void drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        getLegendEntries(labels, colors);
        Legend l = mLegend;
        float form = dp(l.getFormSize());
        float size = dp(10);
        mPaint.setTextSize(size);
        int n = labels.size();
        float[] widths = new float[n];
        List<Integer> rowEnds = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float w = 0;
        for (int i = 0; i < n; i++) {
            widths[i] = form + dp(3) + mPaint.measureText(labels.get(i)) + dp(l.getXEntrySpace());
            if (l.isWordWrapEnabled() && w > 0 && w + widths[i] > mContent.width()) {
                rowEnds.add(i);
                rowWidths.add(w);
                w = 0;
            }
            w += widths[i];
        }
        rowEnds.add(n);
        rowWidths.add(w);
        float lineHeight = Math.max(size, form) + dp(l.getYEntrySpace());
        float height = rowEnds.size() * lineHeight;
        boolean above = l.getPosition().name().startsWith("ABOVE");
        float y = above ? mContent.top : mContent.bottom - height;
        if (above) {
            mContent.top += height;
        } else {
            mContent.bottom -= height;
        }
        int i = 0;
        for (int row = 0; row < rowEnds.size(); row++, y += lineHeight) {
            float x = l.getPosition() == Legend.LegendPosition.BELOW_CHART_CENTER
                    ? mContent.centerX() - rowWidths.get(row) / 2 : mContent.left;
            float cy = y + lineHeight / 2;
            for (; i < rowEnds.get(row); x += widths[i++]) {
                mPaint.setColor(colors.get(i));
                if (l.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2, cy, form / 2, mPaint);
                } else {
                    canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, mPaint);
                }
                drawText(canvas, labels.get(i), x + form + dp(3), cy + size / 3, Paint.Align.LEFT, Color.BLACK);
            }
        }
    }

    /** Draws text in mPaint's current size; null draws nothing. */
    protected void drawText(Canvas canvas, String text, float x, float y, Paint.Align align, int color) {
        if (text != null) {
            mPaint.setTextAlign(align);
            mPaint.setColor(color);
            canvas.drawText(text, x, y, mPaint);
        }
    }

    /** The text of a value through the data set's formatter, or plain without one. */
    protected String formatValue(DataSet<?> set, float value, Entry entry, int dataSetIndex) {
        ValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler) : format(value);
    }

    protected static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

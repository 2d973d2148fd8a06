/*
 * Draws the span's characters over a background drawable, which is stretched to fit the text
 * rather than sized from the drawable. getSize and draw build the same text paint through
 * textPaint, so the width reported to layout matches what is painted. That width is the measured
 * text width plus left and right padding, and the line's ascent and descent are widened by the top
 * and bottom padding. The setters must be called before layout measures the span, because getSize
 * reads them.
 */
package com.jallero.weidianhui.product.customutils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Draws its text over a background drawable, with its own text size and padding around the text.
 */
public class MikyouBackgroundSpan extends ImageSpan {

    /**
     * Text size in pixels. A value of 0 or less keeps the size of the paint that layout passes in.
     */
    private int mTimerTextSize;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    public MikyouBackgroundSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public void setTimerTextSize(int timerTextSize) {
        mTimerTextSize = timerTextSize;
    }

    public void setTimerPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    private Paint textPaint(Paint paint) {
        // Works on a copy, so changing the size does not alter the paint that layout uses for the
        // rest of the line.
        Paint textPaint = new Paint(paint);
        if (mTimerTextSize > 0) {
            textPaint.setTextSize(mTimerTextSize);
        }
        return textPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint textPaint = textPaint(paint);
        if (fm != null) {
            Paint.FontMetricsInt textFm = textPaint.getFontMetricsInt();
            // Ascent is negative, so subtracting the top padding raises the top of the line. For
            // example, ascent -30 with padding 4 gives -34.
            fm.ascent = fm.top = textFm.ascent - mPaddingTop;
            fm.descent = fm.bottom = textFm.descent + mPaddingBottom;
        }
        // Example: text 50.4 px wide with left and right padding of 6 each gives 50 + 12 = 62.
        return Math.round(textPaint.measureText(text, start, end)) + mPaddingLeft + mPaddingRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint textPaint = textPaint(paint);
        Paint.FontMetricsInt textFm = textPaint.getFontMetricsInt();
        float width = textPaint.measureText(text, start, end);
        Drawable background = getDrawable();
        // The box runs from the ascent minus the top padding down to the descent plus the bottom
        // padding, both measured from baseline y. This is the same extent that getSize reported.
        background.setBounds((int) x, y + textFm.ascent - mPaddingTop,
                Math.round(x + width) + mPaddingLeft + mPaddingRight, y + textFm.descent + mPaddingBottom);
        background.draw(canvas);
        // The text starts after the left padding and sits on the line's baseline y.
        canvas.drawText(text, start, end, x + mPaddingLeft, y, textPaint);
    }
}

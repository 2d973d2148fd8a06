/*
 * Paints filled circles of one colour at chosen corners of a relative layout, giving a notched or
 * rounded look over its background. The two-argument constructor reads the side flags and colour
 * from XML attributes and builds the fill paint. onDraw then draws a circle of radius 25 centred
 * on each corner touched by an enabled side.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jallero.weidianhui.R;

public class RoundCornerView extends RelativeLayout {

    /**
     * Each side flag selects its two corners, and flags may overlap; for example, left and top
     * both draw the top-left circle, painting it twice in the same colour.
     */
    boolean isDrawLeft;
    boolean isDrawRight;
    boolean isDrawTop;
    boolean isDrawBottom;
    private Paint mPaint;
    private int mColor;
    private float cornerRadius;

    public RoundCornerView(Context context) {
        super(context);
    }

    public RoundCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index from the RoundCornerView styleable. Unset ones fall back to
        // false flags and white.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView);
        if (t != null) {
            isDrawLeft = t.getBoolean(2, false);
            isDrawRight = t.getBoolean(3, false);
            isDrawTop = t.getBoolean(4, false);
            isDrawBottom = t.getBoolean(5, false);
            mColor = t.getColor(1, Color.WHITE);
            cornerRadius = t.getDimension(0, 15);
            // Recycling returns the array to its pool, so it must come after all reads.
            t.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setDither(true);
        // A layout skips onDraw unless drawing is enabled.
        setWillNotDraw(false);
    }

    public RoundCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing here, before the layout draws its children, lets child views paint over the
        // circles.
        super.onDraw(canvas);

        if (isDrawLeft) {
            // A circle centred on a corner has only one quarter inside the view, so each call
            // shows a quarter-circle of radius 25 pixels at that corner.
            canvas.drawCircle(0, 0, 25, mPaint);
            canvas.drawCircle(0, getHeight(), 25, mPaint);
        }

        if (isDrawRight) {
            canvas.drawCircle(getWidth(), 0, 25, mPaint);
            canvas.drawCircle(getWidth(), getHeight(), 25, mPaint);
        }

        if (isDrawTop) {
            canvas.drawCircle(0, 0, 25, mPaint);
            canvas.drawCircle(getWidth(), 0, 25, mPaint);
        }

        if (isDrawBottom) {
            canvas.drawCircle(0, getHeight(), 25, mPaint);
            canvas.drawCircle(getWidth(), getHeight(), 25, mPaint);
        }
    }
}

/*
 * Draws five filled circles on a ring, largest first, each trailing the one before by a fixed
 * fraction of a turn, so they overlap into a tapering tail. startAnim records a start time. onDraw
 * turns the time elapsed since then into a rotation phase and asks for another frame until
 * stopAnimation clears the flag.
 */
package com.jallero.weidianhui.framwork.bezierprogress.adhesion.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画: 几个大小递减的圆沿圆周转动, 相邻的圆相互重叠成粘连的尾巴
 */
public class AdhesionCircleLoader extends View {

    private static final int COUNT = 5;
    /**
     * Milliseconds per full turn.
     */
    private static final long PERIOD = 1200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private long mStartTime;

    public AdhesionCircleLoader(Context context) {
        this(context, null);
    }

    public AdhesionCircleLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        mRunning = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopAnimation() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 48dp, e.g. 96px at density 2. resolveSize keeps it unless the parent's
        // spec is exact or smaller.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The orbit is shrunk by the dot radius so the biggest circle stays inside the view: at
        // 96px, half-size 48 gives dot 12 and orbit 36.
        float dot = Math.min(cx, cy) / 4;
        float orbit = Math.min(cx, cy) - dot;
        // Fraction of the current turn, e.g. 1500ms elapsed gives 300/1200 = 0.25. When stopped it
        // is 0, which draws a still tail.
        float phase = mRunning ? (SystemClock.uptimeMillis() - mStartTime) % PERIOD / (float) PERIOD : 0;
        for (int i = 0; i < COUNT; i++) {
            // Circle i lags 0.06 turn (21.6 degrees) per step, and its radius falls from 5/5 to
            // 1/5 of dot.
            double angle = 2 * Math.PI * (phase - i * 0.06f);
            canvas.drawCircle(cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)),
                    dot * (COUNT - i) / COUNT, mPaint);
        }
        if (mRunning) {
            // Requests the next frame. stopAnimation ends the loop after one more draw.
            postInvalidateOnAnimation();
        }
    }
}

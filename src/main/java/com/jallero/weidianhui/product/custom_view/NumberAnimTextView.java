package com.jallero.weidianhui.product.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * TextView that counts up from 0 to a number, keeping the number's decimals.
 */
public class NumberAnimTextView extends TextView {

    private long mDuration = 1000;
    private ValueAnimator mAnimator;

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * Animates to the number and ends on the exact text, e.g. "12.50" passes "6.25". Text that is
     * not a number is shown at once.
     */
    public void setNumberString(final String number) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        final int scale = Math.max(target.scale(), 0);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                setText(fraction >= 1f ? number
                        : target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, RoundingMode.DOWN).toPlainString());
            }
        });
        mAnimator.start();
    }
}

/*
 * A minus, value and plus stepper: the current count lives only as text in the middle TextView.
 * Each button click parses that text, steps it by one, updates which buttons are enabled and
 * reports the new value to up to two listeners. setNumber seeds the value and setMaxValue sets the
 * upper bound, while the lower bound of zero is kept by disabling the minus button.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;

import java.text.MessageFormat;

public class NumberEditView extends FrameLayout {

    /**
     * Direction codes passed as changedStatus to OnNumberChangedStatusListener: SUBS_EXTR after a
     * decrement, ADD_EXTR after an increment.
     */
    public final static int SUBS_EXTR = 0;
    public final static int ADD_EXTR = 1;

    @BindView(R.id.tv_reduce)
    TextView mTvReduce;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    /**
     * Changing it through setMaxValue does not refresh the buttons; the new bound takes effect on
     * the next setNumber or click.
     */
    private int maxValue = Integer.MAX_VALUE;//最大值

    public NumberEditView(Context context) {
        super(context);
        initView(context);
    }

    public NumberEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * This disables buttons at the limits and enables them elsewhere. A later click on the
     * opposite button re-enables them.
     */
    public void setNumber(int number) {
        mTvReduce.setEnabled(number != 0);
        mTvAdd.setEnabled(number != maxValue);
        mTvNumber.setText("" + number);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_number_view, this, true);
        ButterKnife.bind(this);
        if(maxValue == 0){
            mTvAdd.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_reduce, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce: {
                // The value is read back from the displayed text, so the text must hold a plain
                // decimal integer, such as one set through setNumber, or parseInt throws.
                String numberStr = mTvNumber.getText().toString();
                int number = Integer.parseInt(numberStr);
                mTvAdd.setEnabled(true);
                // Stepping down from 1 lands on the lower bound 0, so minus is disabled; plus is
                // re-enabled after any decrement.
                if (number == 1) {
                    mTvReduce.setEnabled(false);
                } else {
                    mTvReduce.setEnabled(true);
                }
                mTvNumber.setText(MessageFormat.format("{0}", (number - 1)));
                // The plain listener is told first, then the status listener with the same value
                // and SUBS_EXTR; either may be null.
                if (mOnNumberChangedListener != null) {
                    mOnNumberChangedListener.onNumberChanged(number - 1);
                }
                if (mOnNumberChangedStatusListener != null) {
                    mOnNumberChangedStatusListener.onNumberChangedStatus(number - 1, SUBS_EXTR);
                }
            }
            break;
            case R.id.tv_add: {
                String numberStr = mTvNumber.getText().toString();
                int number = Integer.parseInt(numberStr);
                mTvReduce.setEnabled(true);
                // Example with maxValue 5: from 4 the value becomes 5, so plus is disabled; from 3
                // it becomes 4 and plus stays enabled.
                if (number == maxValue - 1) {
                    mTvAdd.setEnabled(false);
                } else {
                    mTvAdd.setEnabled(true);
                }
                mTvNumber.setText(MessageFormat.format("{0}", (number + 1)));
                if (mOnNumberChangedListener != null) {
                    mOnNumberChangedListener.onNumberChanged(number + 1);
                }
                if (mOnNumberChangedStatusListener != null) {
                    mOnNumberChangedStatusListener.onNumberChangedStatus(number + 1, ADD_EXTR);
                }
            }
            break;
            default:
                break;
        }
    }

    private OnNumberChangedListener mOnNumberChangedListener;
    private OnNumberChangedStatusListener mOnNumberChangedStatusListener;

    public interface OnNumberChangedStatusListener {
        void onNumberChangedStatus(int newNumber, int changedStatus);
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(int newNumber);
    }


    public void setOnNumberChangedListener(OnNumberChangedListener onNumberChangedListener) {
        mOnNumberChangedListener = onNumberChangedListener;
    }

    public void setOnNumberChangedStatusListener(OnNumberChangedStatusListener onNumberChangedStatusListener) {
        mOnNumberChangedStatusListener = onNumberChangedStatusListener;
    }
}

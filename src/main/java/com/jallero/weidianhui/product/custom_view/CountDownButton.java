/*
 * Shows a seconds-based countdown fed by the Rx stream from Countdown.countdown and keeps the view
 * disabled until that stream completes. Each start overload first calls cancel, so only one
 * countdown drives the text at a time. On completion the view is enabled again, the zero time is
 * shown and the finish listener is notified. The subscription is exposed so a host can unsubscribe
 * it.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jallero.weidianhui.utils.Countdown;

import java.text.MessageFormat;

import org.apache.commons.lang.time.DurationFormatUtils;

import rx.Subscriber;
import rx.Subscription;

public class CountDownButton extends TextView {
    private CountDownTimer mCountDownTimer;
    private Subscription mSubscription;
    private  boolean isCounting;
    private OnFinishListener mListener;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();

        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void start(final String text, int time) {
        cancel();
        // A negative time shows the label with 00:00 and starts nothing, after the earlier
        // countdown has already been cancelled.
        if (time < 0) {
            setText(MessageFormat.format("{0} 00:00", text));
        } else {
            setEnabled(false);
            mSubscription = Countdown.countdown(time).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    setEnabled(true);
                    isCounting = false;
                    setText(MessageFormat.format("{0} 00:00", text));
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer integer) {
                    // Each emitted value is treated as seconds, so 3725 becomes 3725000 ms and
                    // shows as 01:02:05. With no day field the hours go past 24, so 90000 shows as
                    // 25:00:00.
                    String time = DurationFormatUtils.formatDuration(integer * 1000, "HH:mm:ss");
                    setText(text + " " + time);
                }
            });
        }
    }


    /**
     * Runs the same flow as the labelled overload but shows only the bare HH:mm:ss text. Both
     * completion and a negative input show 00:00:00.
     */
    public void start(long time) {
        cancel();
        if (time < 0) {
            setText("00:00:00");
        } else {
            setEnabled(false);
            mSubscription = Countdown.countdown(time).subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                    setEnabled(true);
                    isCounting = false;
                    setText("00:00:00");
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long integer) {
                    // Here integer is a Long, so the product is computed in long arithmetic.
                    String time = DurationFormatUtils.formatDuration(integer * 1000, "HH:mm:ss");
                    setText( time);
                }
            });
        }
    }


    /**
     * Null until a start call with a non-negative time has run.
     */
    public Subscription getSubscription() {
        return mSubscription;
    }

    public void setOnFinishListener(OnFinishListener listener){
        mListener = listener;
    }

    /**
     * Called once, after the countdown completes and the view is enabled again.
     */
    public interface OnFinishListener{
        void onFinish();
    }
}

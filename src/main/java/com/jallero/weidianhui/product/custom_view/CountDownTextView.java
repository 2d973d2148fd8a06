/*
 * Counts down a millisecond duration with an Android CountDownTimer and redraws each tick as a
 * day, hour, minute and second string whose digit groups sit on background spans. setTime builds
 * the spans once from the first formatted time, and the timer's onTick then passes the remaining
 * time to setBackgroundSpan. When time runs out, or a non-positive time is given, the finish
 * listener fires and the fixed ended text replaces the countdown. cancel stops the running timer.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.customutils.MikyouBackgroundSpan;
import com.jallero.weidianhui.product.customutils.TimerUtils;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.time.DurationFormatUtils;

/**
 * 倒计时textview
 */

public class CountDownTextView extends TextView {
    private CountDownTimer mCountDownTimer;

    private SpannableString mSpan;

    /**
     * Holds one background span per digit group; initSpanData fills it and setBackgroundSpan reads
     * it in step with numbers.
     */
    protected List<MikyouBackgroundSpan> mBackSpanList = new ArrayList<MikyouBackgroundSpan>();
    protected List<ForegroundColorSpan> mTextColorSpanList = new ArrayList<ForegroundColorSpan>();

    /**
     * Digit groups and separator characters that TimerUtils splits out of the first formatted
     * time; setBackgroundSpan takes each group's length from numbers.
     */
    private String[] numbers;
    private char[] nonNumbers;
    private OnTimerFinishListener mListener = null;

    public CountDownTextView(Context context) {
        super(context);
        init();
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(){

    }

    /**
     *  传入的时间（毫秒）
     *  需要在activity destroy时取消定时器
     */
    public void setTime(long time){
        // A zero or negative time ends at once: any running timer stops, the listener fires and
        // the ended text is shown, with no new timer.
        if(time<=0){
            if(mCountDownTimer!=null)
                mCountDownTimer.cancel();
            if(mListener!=null)
                mListener.onFinish();
            setText("活动已结束");
        }else {

            // Spans are built only on the first positive call. Later calls cancel the old timer
            // and keep the numbers and spans from that first call, so group count and widths stay
            // as first computed.
            if(mCountDownTimer!=null){
                mCountDownTimer.cancel();
            }else{
                String timeStr = DurationFormatUtils.formatDuration(time,"dd天HH时mm分ss秒");
                numbers = TimerUtils.getNumInTimerStr(timeStr);
                nonNumbers = TimerUtils.getNonNumInTimerStr(timeStr);

                initSpanData(timeStr);
                setTextColor(Color.GRAY);
            }


            // 第二个参数countDownInterval 的单位是毫秒
            mCountDownTimer = new CountDownTimer(time,50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The three-character prefix ahead of the days field is why setBackgroundSpan
                    // adds 3 to every span offset.
                    String timeStr = DurationFormatUtils.formatDuration(millisUntilFinished,"距结束dd天HH时mm分ss秒");
                    setBackgroundSpan(timeStr);
                }

                @Override
                public void onFinish() {

                    //回调接口
                    if(mListener!=null){
                        mListener.onFinish();
                    }

                    setText("活动已结束");
                }
            };
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void cancel(){
        if(mCountDownTimer!=null)
            mCountDownTimer.cancel();
    }


    /**
     * 用spannableString属性来创建一个spanned对象，传入参数为字符流String。
     */
    public void setBackgroundSpan(String timeStr){
        // mGapLen is the single separator character that follows each digit group.
        int mGapLen = 1;
        // 创建一个 SpannableString对象

        mSpan = new SpannableString(timeStr);
        // 设置背景图片文字

        for (int i = 0; i < mBackSpanList.size(); i++) {
            // Offsets assume every group has the length of group i. With two-digit groups, i = 1
            // gives start 1*2+1 = 3 and end 5, which the +3 prefix shift turns into 6 to 8; that
            // is the hours digits in a string like 距结束01天02时03分04秒.
            int start = i * numbers[i].length() + i * mGapLen;
            int end = start + numbers[i].length();
            //00天00时00分00秒
            if (numbers[0].length() == 3) {
                if(i!=0){
                    start++;
                    end++;
                }
                TimerUtils.setContentSpan(mSpan, mBackSpanList.get(i), start + 3, end + 3);
            }else{
                TimerUtils.setContentSpan(mSpan, mBackSpanList.get(i), start + 3, end + 3);
            }
        }

        setMovementMethod(LinkMovementMethod.getInstance());
        setText(mSpan);
    }


    /**
     * Builds one background span per digit group, with 14dp text and 5dp padding on each side, and
     * one gray color span per separator character. It reads numbers and nonNumbers, so both must
     * be set before it is called.
     */
    public void initSpanData(String timeStr) {
        mBackSpanList.clear();
        mTextColorSpanList.clear();
        for (int i = 0; i < numbers.length; i++) {
            MikyouBackgroundSpan mBackSpan = new MikyouBackgroundSpan(
                    ContextCompat.getDrawable(getContext(),
                            R.drawable.timer_shape2), 0);
            mBackSpan.setTimerTextSize(Dp_Px_Changer.dipTopx(getContext(),14));
            int px = Dp_Px_Changer.dipTopx(getContext(),5);
            mBackSpan.setTimerPadding(px,px,px,px);
            mBackSpanList.add(mBackSpan);
        }


        for (int i = 0; i < nonNumbers.length; i++) {
            ForegroundColorSpan mGapSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.gray));
            mTextColorSpanList.add(mGapSpan);
        }

    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener){
        mListener = listener;
    }

    /**
     * Called when the countdown ends or setTime gets a non-positive time.
     */
    public interface OnTimerFinishListener{
        void onFinish();
    }

}

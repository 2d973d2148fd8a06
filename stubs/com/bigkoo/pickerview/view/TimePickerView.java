// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a small replacement
// written for this project. A panel laid over the bottom of the decor view with cancel and confirm
// buttons above the platform DatePicker/TimePicker (each shown when one of its fields is wanted);
// confirm hands the picked time to the listener and closes the panel.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mB;
    private final ViewGroup mDecor;
    private final FrameLayout mRoot;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public TimePickerView(TimePickerBuilder b) {
        mB = b;
        mDecor = b.decorView != null ? b.decorView
                : (ViewGroup) ((Activity) b.context).findViewById(android.R.id.content);
        mRoot = new FrameLayout(b.context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(b.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(b.context);
        bar.addView(button(b.cancelText, b.cancelColor, Gravity.START), new LinearLayout.LayoutParams(0, -2, 1));
        TextView submit = button(b.submitText, b.submitColor, Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        panel.addView(bar);

        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        mDatePicker = new DatePicker(b.context);
        mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        if (b.startDate != null) {
            mDatePicker.setMinDate(b.startDate.getTimeInMillis());
        }
        if (b.endDate != null) {
            mDatePicker.setMaxDate(b.endDate.getTimeInMillis());
        }
        mTimePicker = new TimePicker(b.context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(c.get(Calendar.MINUTE));
        if (b.type[0] || b.type[1] || b.type[2]) {
            panel.addView(mDatePicker);
        }
        if (b.type[3] || b.type[4]) {
            panel.addView(mTimePicker);
        }
        mRoot.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mB.listener != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                            mTimePicker.getHour(), mTimePicker.getMinute(), 0);
                    mB.listener.onTimeSelect(picked.getTime(), v);
                }
                dismiss();
            }
        });
    }

    private TextView button(String text, int color, int gravity) {
        TextView tv = new TextView(mB.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mB.subCalSize);
        tv.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * mB.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return tv;
    }

    public void show() {
        if (mRoot.getParent() == null) {
            mDecor.addView(mRoot, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void dismiss() {
        if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }
}

/*
 * Shows a bottom sheet for picking a date and a time: a vertical list of dates from DateAdapter
 * plus looping hour and minute wheels. It extends BaseBottomDialog and supplies the layout, a
 * 330.5 dp peek height and initView. initView fills the wheels with zero-padded strings. Confirm
 * joins the chosen date, hour and minute into one string, passes it to mOnPositiveClickListener
 * and then closes mShareDialog. Both of these members come from the base class.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.DateAdapter;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectTimeDialog extends BaseBottomDialog {
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rv_date)
    RecyclerView mRvDate;
    @BindView(R.id.wv_hour)
    WheelView<String> mWvHour;
    @BindView(R.id.wv_Minute)
    WheelView<String> mWvMinute;

    private DateAdapter mDateAdapter;

    public BottomSelectTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_select_time;
    }

    @Override
    protected int getPeekHeight() {
        // 330.5 dp is converted to pixels so the sheet opens at the same physical height on every
        // screen density.
        return Dp_Px_Changer.dipTopx(getContext(), 330.5f);
    }

    @Override
    void initView() {
        mRvDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mDateAdapter = new DateAdapter(getContext());
        mRvDate.setAdapter(mDateAdapter);
        final List<String> hours = new ArrayList<>();
        // Builds 24 two-digit hour labels from "00" to "23". Values up to 9 get a leading zero, so
        // 7 becomes "07", while 12 stays "12".
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        // One style object is shared by both wheels, so both use 14-point text.
        wheelViewStyle.textSize = 14;
        mWvHour.setStyle(wheelViewStyle);
        mWvMinute.setStyle(wheelViewStyle);
        // Seven rows of the wheel are visible at a time.
        mWvHour.setWheelSize(7);
        mWvHour.setWheelAdapter(new BaseWheelAdapter<String>() {
            @Override
            protected View bindView(final int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_date, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_date);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // hours is final so this anonymous adapter can read it. The position indexes
                // directly into the 24 labels.
                textView.setText(hours.get(position));
                return view;
            }
        });
        mWvHour.setWheelData(hours);
        // Looping lets the user scroll from "23" straight round to "00".
        mWvHour.setLoop(true);
        final List<String> minutes = new ArrayList<>();
        // Builds 60 two-digit minute labels from "00" to "59", using the same zero padding, so 5
        // becomes "05".
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
        mWvMinute.setWheelAdapter(new BaseWheelAdapter<String>() {
            @Override
            protected View bindView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_date, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_date);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setText(minutes.get(position));
                return view;
            }
        });
        mWvMinute.setLoop(true);
        mWvMinute.setWheelSize(7);
        mWvMinute.setWheelData(minutes);
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        // With no listener set, confirm does nothing and the sheet stays open.
        if (mOnPositiveClickListener != null) {
            // The result is the date string, a space, then hour:minute. For example, hour "08" and
            // minute "05" give "<date> 08:05", where the date part comes from
            // DateAdapter.getDateString.
            String s = mDateAdapter.getDateString() + " " + mWvHour.getSelectionItem() + ":" + mWvMinute.getSelectionItem();
            mOnPositiveClickListener.onClick(s);
            // The sheet is dismissed only after the listener has received the string.
            mShareDialog.dismiss();
        }
    }

}

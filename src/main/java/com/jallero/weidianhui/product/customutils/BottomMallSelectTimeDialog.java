/*
 * Bottom sheet with two wheels for picking a start time and an end time in half-hour steps. It
 * returns them as one "start-end" string together with the caller's poi value. initView fills both
 * wheels with identical lists. The confirm tap checks the order of the two times, then either
 * reports the range and dismisses the sheet, or shows a toast and stays open.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BottomMallSelectTimeDialog extends BaseBottomDialog {

    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Bound to the start-time wheel.
     */
    @BindView(R.id.wv_hour_start)
    WheelView<String> mWvHour;
    /**
     * Bound to the end-time wheel.
     */
    @BindView(R.id.wv_hour_end)
    WheelView<String> mWvMinute;
    /**
     * Caller-supplied tag passed back unchanged with the result. It stays -1 if setPoi is never
     * called. Its initializer runs after the base constructor, which is harmless because initView
     * does not read it.
     */
    private int poi=-1;

    public BottomMallSelectTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mall_dialog_select_time;
    }

    @Override
    protected int getPeekHeight() {
        return Dp_Px_Changer.dipTopx(getContext(), 370.5f);
    }

    @Override
    void initView() {
        // Builds 49 labels, two per hour from 00:00 and 00:30 up to 23:00 and 23:30, followed by a
        // final 23:59. Hours below 10 get a leading zero, so every label has five characters and
        // string order matches time order.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hours.add("0" + i + ":00");
                hours.add("0" + i + ":30");
            } else {
                hours.add(i + ":00");
                hours.add(i + ":30");
                if (i == 23) {
                    hours.add(i + ":59");
                }
            }
        }
        // A second, identical list backs the end wheel.
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                minutes.add("0" + i + ":00");
                minutes.add("0" + i + ":30");
            } else {
                minutes.add(i + ":00");
                minutes.add(i + ":30");
                if (i == 23) {
                    minutes.add(i + ":59");
                }
            }
        }
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.textSize=14;
        mWvHour.setStyle(wheelViewStyle);
        mWvMinute.setStyle(wheelViewStyle);
        // Each wheel shows seven rows.
        mWvHour.setWheelSize(7);
        mWvHour.setWheelAdapter(new BaseWheelAdapter<String>() {
            @Override
            protected View bindView(int position, View convertView, ViewGroup parent) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_date, parent, false);
                TextView viewById = (TextView) inflate.findViewById(R.id.tv_date);
                viewById.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                viewById.setText(hours.get(position));
                return inflate;
            }
        });
        mWvHour.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
            }
        });
        mWvHour.setWheelData(hours);
        mWvHour.setLoop(false);
        mWvMinute.setWheelAdapter(new BaseWheelAdapter<String>() {
            @Override
            protected View bindView(int position, View convertView, ViewGroup parent) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_date, parent, false);
                TextView viewById = (TextView) inflate.findViewById(R.id.tv_date);
                viewById.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                viewById.setText(minutes.get(position));
                return inflate;
            }
        });
        mWvMinute.setLoop(false);
        mWvMinute.setWheelSize(7);
        mWvMinute.setWheelData(minutes);

    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        // With no listener set, the tap does nothing: there is no check and no dismiss.
        if( mOnPositiveClickListener!=null){
            String start = mWvHour.getSelectionItem();
            String end = mWvMinute.getSelectionItem();
            // Lexicographic comparison works because the labels are zero-padded, so "09:30" sorts
            // before "10:00". Equal times are accepted, as in "08:00-08:00". A start of "17:30"
            // with an end of "08:00" shows a toast and leaves the sheet open.
            if (start.compareTo(end) <= 0) {
                String result = start+"-"+end;
                mOnPositiveClickListener.onClick(poi,result);
                // Only a valid range closes the sheet.
                mShareDialog.dismiss();
            } else {
                MyToast.show("结束时间不能小于开始时间");
            }
        }
    }

    public int getPoi() {
        return poi;
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }


    /**
     * This field and the interface below hide the base class's members of the same name. onClick
     * reads only this field, so the listener must be set through this class's
     * setOnPositiveClickListener.
     */
    OnPositiveClickListener mOnPositiveClickListener;

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    /**
     * Unlike the base interface, this callback also receives poi.
     */
    public interface OnPositiveClickListener {
        void onClick(int poi,String content);
    }
}

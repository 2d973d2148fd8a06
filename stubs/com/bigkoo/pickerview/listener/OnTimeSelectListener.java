// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview): a small
// replacement written for this project. Called with the picked time when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

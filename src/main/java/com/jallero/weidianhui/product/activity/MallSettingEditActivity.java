/*
 * Shows either one text field or a list of business-hour ranges, depending on the page extra, and
 * saves the result through editMallSetting under that page's key. On the hours page the ranges
 * live in mTimes. BottomMallSelectTimeDialog adds a range when opened with position -1, or
 * replaces the range at a given index, and every change rebuilds the row list. save joins the
 * ranges with commas or trims the text, refuses an empty value, and on success returns RESULT_OK
 * and closes.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.customutils.BottomMallSelectTimeDialog;
import com.jallero.weidianhui.proto_util.MyToast;

import java.util.ArrayList;

import rx.Subscription;

/**
 * Edits one store setting; "page" 1 name, 2 phone, 3 business hours ("time_data" ranges), 4
 * notice ("content_data" holds the current text). A saved edit returns RESULT_OK.
 */
public class MallSettingEditActivity extends BaseActivity {

    /**
     * TITLES and KEYS are indexed by page minus one, so page must be 1 to 4; any other value
     * indexes outside these arrays.
     */
    private static final String[] TITLES = {"门店名称", "门店电话", "营业时间", "门店公告"};
    private static final String[] KEYS = {"mall_name", "mobile", "business_time", "shop_notice"};

    private int mPage;
    private EditText mEtContent;
    private LinearLayout mLlTimeList;
    private ArrayList<String> mTimes;
    private BottomMallSelectTimeDialog mTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_setting_edit);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        // Defaults to the name page when no extra is sent.
        mPage = getIntent().getIntExtra("page", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[mPage - 1]);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mLlTimeList = (LinearLayout) findViewById(R.id.ll_time_list);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (mPage == 3) {
            mEtContent.setVisibility(View.GONE);
            // A missing extra becomes an empty list so that adding and drawing rows still work;
            // saving then asks for at least one range.
            mTimes = getIntent().getStringArrayListExtra("time_data");
            if (mTimes == null) {
                mTimes = new ArrayList<>();
            }
            mTimeDialog = new BottomMallSelectTimeDialog(this);
            mTimeDialog.setOnPositiveClickListener(new BottomMallSelectTimeDialog.OnPositiveClickListener() {
                @Override
                public void onClick(int poi, String content) {
                    // A poi of -1 means the dialog was opened from the add button; any other value
                    // is the index of the tapped row.
                    if (poi == -1) {
                        mTimes.add(content);
                    } else {
                        mTimes.set(poi, content);
                    }
                    showTimes();
                }
            });
            findViewById(R.id.tv_add_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(-1);
                }
            });
            showTimes();
        } else {
            // Text pages hide the hours section and fill the field with the current value; the
            // phone page also switches the keyboard to phone input.
            findViewById(R.id.ll_time).setVisibility(View.GONE);
            if (mPage == 2) {
                mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            mEtContent.setText(getIntent().getStringExtra("content_data"));
            // Puts the cursor after the prefilled text.
            mEtContent.setSelection(mEtContent.length());
        }
    }

    /**
     * setPoi must be called before show so the dialog's confirm callback reports which entry to
     * replace.
     */
    private void showTimeDialog(int poi) {
        mTimeDialog.setPoi(poi);
        mTimeDialog.show();
    }

    /**
     * One row per range; tapping a row edits that range.
     */
    private void showTimes() {
        // The rows are rebuilt from scratch each time, so each row's index always matches its
        // position in mTimes.
        mLlTimeList.removeAllViews();
        for (int i = 0; i < mTimes.size(); i++) {
            TextView row = (TextView) LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, mLlTimeList, false);
            row.setText(mTimes.get(i));
            // A final copy of i is needed because the listener cannot capture the loop variable.
            final int poi = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimeDialog(poi);
                }
            });
            mLlTimeList.addView(row);
        }
    }

    private void save() {
        // Two ranges A and B are sent as "A,B"; an empty list joins to an empty string, which is
        // rejected below.
        String value = mPage == 3 ? TextUtils.join(",", mTimes) : mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            MyToast.show(mPage == 3 ? "请添加营业时间" : "请输入" + TITLES[mPage - 1]);
            return;
        }
        progress.show();
        Subscription subscription = new DataManageWrapper(this).editMallSetting(KEYS[mPage - 1], value).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                MyToast.show("修改成功");
                // RESULT_OK tells the caller the value was saved; on an error the screen stays
                // open and shows the message.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void jalleroError(String info) {
                progress.dismiss();
                MyToast.show(info);
            }
        });
        mCompositeSubscription.add(subscription);
    }
}

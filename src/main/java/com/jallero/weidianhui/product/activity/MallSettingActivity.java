/*
 * Shows a mall's settings from the server (code, name, phone, business hours, notice) and opens an
 * editor for the name, phone, hours or notice. Each editor launch passes MallSettingEditActivity a
 * page number from 1 to 4, the current text where there is one, and the business-time entries
 * parsed from the last reply. When the editor returns RESULT_OK the whole screen is fetched again,
 * which also rebuilds those entries.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.MallSettingResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MallSettingActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_mall_code)
    TextView tvMallCode;
    @BindView(R.id.tv_mall_name)
    TextView tvMallName;
    @BindView(R.id.tv_mall_phone)
    TextView tvMallPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private DataManageWrapper dataManageWrapper;
    /**
     * Holds the business-time entries from the last reply. It is created as an ArrayList, which is
     * what lets the click handler cast it for putStringArrayListExtra.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_setting);
        ButterKnife.bind(this);
        dataManageWrapper = new DataManageWrapper(this);
        requestData();
    }

    /**
     * Every row uses request code 100, and onActivityResult does not check the code, so any
     * successful edit leads to a reload.
     */
    @OnClick({R.id.ll_name, R.id.ll_phone, R.id.ll_time, R.id.ll_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                Intent intent = new Intent(this, MallSettingEditActivity.class);
                intent.putExtra("page", 1);
                // Text is taken from the displayed view and trimmed, so the editor starts from
                // what the user currently sees.
                intent.putExtra("content_data", tvMallName.getText().toString().trim());
                intent.putStringArrayListExtra("time_data", (ArrayList<String>) list);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_phone:
                intent = new Intent(this, MallSettingEditActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("content_data", tvMallPhone.getText().toString().trim());
                intent.putStringArrayListExtra("time_data", (ArrayList<String>) list);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_time:

                // The hours page gets no content_data extra; its current value travels only in
                // time_data.
                intent = new Intent(this, MallSettingEditActivity.class);
                intent.putExtra("page", 3);
                intent.putStringArrayListExtra("time_data", (ArrayList<String>) list);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_notice:

                intent = new Intent(this, MallSettingEditActivity.class);
                intent.putExtra("page", 4);
                intent.putExtra("content_data", tvNotice.getText().toString().trim());
                intent.putStringArrayListExtra("time_data", (ArrayList<String>) list);
                startActivityForResult(intent, 100);
                break;
        }
    }


    private void requestData() {
        progress.show();
        Subscription subscribe = dataManageWrapper.getMallSettingInfo().subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                MallSettingResponse settingResponse = GsonUtil.convertJson2Object(response, MallSettingResponse.class);
                tvMallCode.setText(settingResponse.getMall_code());
                tvMallName.setText(settingResponse.getMall_name());
                tvMallPhone.setText(settingResponse.getMobile());
                tvNotice.setText(settingResponse.getShop_notice());
                String timeStr = settingResponse.getBusiness_time();
                // Cleared before parsing so that a reload after an edit does not add to the
                // previous entries.
                list.clear();
                // Example: "09:00-12:00,14:00-18:00" becomes two list entries and is shown as
                // "09:00-12:00  14:00-18:00", with two spaces in place of the comma. A value
                // without a comma is kept as a single entry.
                if (timeStr.contains(",")) {
                    String[] time = timeStr.split(",");
                    for (int i = 0; i < time.length; i++) {
                        list.add(time[i]);
                    }
                    String ss = timeStr.replace(",", "  ");
                    tvTime.setText(ss);
                } else {
                    list.add(timeStr);
                    tvTime.setText(timeStr);
                }

            }

            @Override
            public void jalleroError(String errorStr) {
                // On failure the fields keep whatever they showed before, and the server's error
                // text is shown as a toast.
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; a cancelled editor leaves the displayed values
        // unchanged.
        if (resultCode == RESULT_OK) {
            requestData();
        }


    }
}

/*
 * Screen that only sets the activity_common_setting layout, with no view binding and no data
 * loading.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;

public class CommonSettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);
    }
}

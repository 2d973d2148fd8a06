/*
 * Shows the signed-in account's login name, number and full name, read from storeHelper under the
 * keys "LoginName", "YYY_number" and "full_name", and opens AlertPasswordActivity when the
 * password row is tapped.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.login_name)
    TextView mLoginName;
    @BindView(R.id.YYY_number)
    TextView mYYYNumber;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.alert_password)
    LinearLayout mAlertPassword;
    @BindView(R.id.activity_account_info)
    LinearLayout mActivityAccountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Binding has to come after setContentView so the views exist, and before initView, which
        // writes into the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleContent("当前账号");
        mLoginName.setText(storeHelper.getString("LoginName"));
        mYYYNumber.setText(storeHelper.getString("YYY_number"));
        mName.setText(storeHelper.getString("full_name"));

    }

    /**
     * The password row's clicks reach this method through the listener that the ButterKnife
     * binding attaches to that view.
     */
    @OnClick(R.id.alert_password)
    public void alert_password() {
        startActivity(new Intent(this, AlertPasswordActivity.class));
    }
}

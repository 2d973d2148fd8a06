/*
 * Collects an account and password, lets the user switch between two login modes and show or hide
 * the password, and submits both through DataManageWrapper.login. On success the response values
 * are written to storeHelper, some of them under two different keys. The home screen that matches
 * the mode then starts and this screen closes. Progress is shown before the request and dismissed
 * in both callbacks, and the request's Subscription is added to mCompositeSubscription.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jallero.weidianhui.response.LoginResponse;

import rx.Subscription;

/**
 * Merchant or rider login. A successful login stores the account and its store, then opens the
 * matching home screen as Welcome would.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.bottom_view)
    TextView bottom_view;
    @BindView(R.id.tv_to_rider)
    TextView tvToRider;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.iv_clean_phone)
    ImageView iv_clean_phone;
    @BindView(R.id.iv_show_pwd)
    ImageView iv_show_pwd;
    @BindView(R.id.clean_password)
    ImageView clean_password;
    @BindView(R.id.tv_login_contact_us)
    TextView mTvContactUs;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;

    /**
     * Login mode: when true, login is sent with the rider flag and a success opens
     * HomeRiderActivity; tv_to_rider flips it.
     */
    private boolean isRider = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // AlertPasswordActivity passes the account it just changed.
        String loginName = getIntent().getStringExtra("LoginName");
        // A missing or empty extra leaves the account field as the layout set it.
        if (!TextUtils.isEmpty(loginName)) {
            name_edit.setText(loginName);
        }
    }

    @OnClick(R.id.iv_clean_phone)
    public void iv_clean_phone() {
        name_edit.setText("");
    }

    @OnClick(R.id.clean_password)
    public void clean_password() {
        password.setText("");
    }

    @OnClick(R.id.iv_show_pwd)
    public void iv_show_pwd() {
        // The icon's selected state is the only record of whether the password is visible;
        // selected means plain text.
        boolean show = !iv_show_pwd.isSelected();
        iv_show_pwd.setSelected(show);
        password.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the password after the transformation changes.
        password.setSelection(password.length());
    }

    @OnClick(R.id.tv_to_rider)
    public void tv_to_rider() {
        isRider = !isRider;
        // The label is chosen from the new mode, so each tap switches the text along with the
        // flag.
        tvToRider.setText(isRider ? "商家登录" : "骑手登录");
    }

    /**
     * Dials the number SettingActivity shows ("phoneNumber"), else the one MineFragment shows.
     */
    @OnClick(R.id.tv_login_contact_us)
    public void onContactClick() {
        String number = storeHelper.getString("phoneNumber");
        if (TextUtils.isEmpty(number)) {
            number = getString(R.string.contact_number);
        }
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        try {
            startActivity(intent);
        } catch (Exception e) {
            MyToast.show("该机型暂不支持拨号功能");
        }
    }

    @OnClick(R.id.login_btn)
    public void login_btnClick() {
        // Both inputs are trimmed, so an entry of only spaces counts as empty and stops before any
        // request is made.
        final String account = name_edit.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            MyToast.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            MyToast.show("请输入密码");
            return;
        }
        progress.show();
        // The mode is copied now, so a toggle during the request cannot change what gets stored or
        // which home screen opens.
        final boolean rider = isRider;
        Subscription subscription = new DataManageWrapper(this).login(account, pwd, rider).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                LoginResponse login = GsonUtil.convertJson2Object(response, LoginResponse.class);
                storeHelper.setInteger("user_id", login.getUser_id());
                storeHelper.setInteger("user_type", login.getUser_type());
                storeHelper.setInteger("userType", login.getUser_type());
                storeHelper.setBoolean("isRider", rider);
                storeHelper.setString("LoginName", account);
                storeHelper.setString("YYY_number", login.getYyy_number());
                storeHelper.setString("full_name", login.getFull_name());
                storeHelper.setString("logo", login.getLogo());
                storeHelper.setInteger("mall_id", login.getMall_id());
                storeHelper.setInteger("mallId", login.getMall_id());
                storeHelper.setString("mall_name", login.getMall_name());
                storeHelper.setString("mallName", login.getMall_name());
                storeHelper.setString("storeAddress", login.getAddress());
                storeHelper.setInteger("device_work_state", login.getDevice_work_state());
                // work_state is derived: a device_work_state of 1 stays 1, and any other value,
                // for example 0 or 3, becomes 2.
                storeHelper.setInteger("work_state", login.getDevice_work_state() == 1 ? 1 : 2);
                storeHelper.setString("limited_id", login.getLimited_id());
                storeHelper.setInteger("checkBtn", 1);
                // "Welcome" makes the home screen do its arrival work (user info, push state).
                Intent intent = new Intent(LoginActivity.this, rider ? HomeRiderActivity.class : HomeActivity.class);
                intent.putExtra("lastActivity", "Welcome");
                startActivity(intent);
                // Finishing removes the login screen, so Back from the home screen does not return
                // here.
                finish();
            }

            @Override
            public void jalleroError(String info) {
                progress.dismiss();
                MyToast.show(info);
            }
        });
        // Adds the request to mCompositeSubscription, which comes from BaseActivity.
        mCompositeSubscription.add(subscription);
    }
}

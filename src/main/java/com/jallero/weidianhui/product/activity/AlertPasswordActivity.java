/*
 * Lets the user change the login password: after checking the three inputs, it sends the old and
 * new passwords to the server, then changes the work status and sends the user back to the login
 * screen with a cleared task. The progress dialog stays up across both requests and is dismissed
 * in whichever callback ends the chain. Each subscription is added to mCompositeSubscription from
 * the base class.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.utils.MD5Util;

import rx.Subscription;

/**
 * 功能：修改密码的类
 */
public class AlertPasswordActivity extends BaseActivity {

    @BindView(R.id.et_primary_pwd)
    EditText mEtPrimaryPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_pwd_again)
    EditText mEtPwdAgain;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_password);
        ButterKnife.bind(this);
        // Created after bind; requestData uses it, while DownWork builds its own wrapper.
        mDataManageWrapper = new DataManageWrapper(this);
        setTitleContent("修改密码");
    }

    @OnClick(R.id.login_btn)
    public void onClick() {
        // Values are trimmed, so input of only spaces counts as empty and surrounding spaces never
        // become part of a password.
        String oldPwd = mEtPrimaryPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String newPwdAgain = mEtPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdAgain)) {
            MyToast.show("密码不能为空！");
        } else {
            // Compared after trimming, so "abc" and " abc " count as equal.
            if (!newPwd.equals(newPwdAgain)) {
                MyToast.show("两次输入密码不相同！");
            } else {
                requestData(oldPwd, newPwd);
            }
        }
    }

    private void requestData(String oldPwd, String newPwd) {
        progress.show();
        // Both passwords go through MD5Util.md5 before sending, and the call takes the new one
        // first, then the old; success does not dismiss progress because DownWork continues the
        // same flow.
        Subscription sub = mDataManageWrapper.updatePassword(MD5Util.md5(newPwd), MD5Util.md5(oldPwd)).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String str) {
                DownWork();
            }

            @Override
            public void jalleroError(String msg) {
                MyToast.show(msg);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(sub);
    }

    //将工作状态置为下班，然后返回登录页
    private void DownWork() {
        // Runs only after the password update succeeds; if this call fails, the password change
        // has already gone through but the user stays on this screen with an error toast.
        Subscription sub = new DataManageWrapper(this).workStatusChange(0).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String str) {
                MyToast.show("修改成功,请重新登录");
                progress.dismiss();
                // Stops push delivery and clears shown notifications before returning to the login
                // screen.
                JPushInterface.stopPush(getApplicationContext());
                JPushInterface.clearAllNotifications(AlertPasswordActivity.this);
                Intent intent = new Intent(AlertPasswordActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot
                // return here; the saved login name travels as the LoginName extra and is read
                // before storeHelper.flush runs.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("LoginName", storeHelper.getString("LoginName"));
                storeHelper.flush();
                startActivity(intent);
                finish();
                // Also finishes the static HomeActivity instance when one is held.
                if (HomeActivity.instance != null) HomeActivity.instance.finish();
            }

            @Override
            public void jalleroError(String msg) {
                progress.dismiss();
                MyToast.show(msg);
            }
        });
        mCompositeSubscription.add(sub);
    }
}

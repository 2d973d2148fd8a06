/*
 * Runs the splash screen, which chooses the next screen after a short countdown. onCreate clears
 * the stored "jpush_reconnect" counter and asks for storage and phone-state permissions. When the
 * permission request reports back, Seconds starts a three-step countdown, and its completion opens
 * the rider home, the regular home or the login screen based on stored user values. If a user is
 * stored, getContactNumber runs in parallel and saves the first contact phone number it receives.
 * Both subscriptions Seconds and UpOrDownWork create go into the shared mCompositeSubscription.
 */
package com.jallero.weidianhui.product.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ContactNumerResponse;
import com.jallero.weidianhui.utils.Countdown;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class Welcome extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    private DataManageWrapper dataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        storeHelper.setInteger("jpush_reconnect", 0);
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions combines both permissions into one Boolean, which is true only if every
        // one was granted. The countdown starts either way, so a denial only shows a warning
        // toast.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (!granted) {
                    MyToast.show("部分权限已被禁止,可能导致应用异常");
                }
                Seconds();
            }
        });
        ButterKnife.bind(this);
        // A stored user_id of 0 means no one is logged in, which is the same test Seconds uses to
        // send the user to login.
        if (storeHelper.getInteger("user_id") != 0) {
            getContactNumber();
        }
    }

    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected void onResume() {
        storeHelper.setInteger("checkBtn", 1);
        super.onResume();
    }

    /**
     * Changes the user's work state on the server and stores it locally only after the server
     * confirms success. A value of 1 resumes JPush delivery; any other value stops it. A failure
     * leaves both the stored state and the push setting unchanged.
     */
    private void UpOrDownWork(int work_state_number) {
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription subscription = dataManageWrapper.user_login_work(work_state_number).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                Debug.e("-----------改变上下班状态成功-------" + response);
                storeHelper.setInteger("work_state", work_state_number);
                if (work_state_number == 1) {
                    //继续接单
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }

            @Override
            public void jalleroError(String errorStr) {

            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Navigation happens only in onCompleted, after the countdown has finished. onNext just logs
     * each tick, and onError only prints the trace, so an error keeps the user on this screen.
     */
    private void Seconds() {
        Subscription subscription = Countdown.countdown(3)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {// 开始计时
                        Debug.i("计时开始  3");
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        Debug.i("计时完成");
                        // The rider check comes first because it needs both a logged-in user and
                        // the isRider flag. A logged-in user who is not a rider falls through to
                        // HomeActivity, and anyone with user_id 0 goes to login.
                        if (storeHelper.getInteger("user_id") != 0 && storeHelper.getBoolean("isRider")) {
                            Intent intent = new Intent();
                            intent.setClass(Welcome.this, HomeRiderActivity.class);
                            intent.putExtra("lastActivity", "Welcome");
                            startActivity(intent);
                        } else {
                            if (storeHelper.getInteger("user_id") != 0) {
                                Intent intent = new Intent();
                                intent.setClass(Welcome.this, HomeActivity.class);
                                intent.putExtra("lastActivity", "Welcome");
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(Welcome.this, LoginActivity.class));
                            }
                        }
                        // Finishing here removes the splash screen, so pressing back on the next
                        // screen does not return to it.
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Debug.i("当前计时：" + integer);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Asks the server to reset the push registration id; the response is only logged.
     */
    private void resetRegisterId() {
        dataManageWrapper = new DataManageWrapper(this);
        dataManageWrapper.resetRegisterId().subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                Debug.e(response);
            }

            @Override
            public void jalleroError(String errorStr) {

            }
        });
    }

    /**
     * Only the first phone number in the response is kept. If the list is null or empty, or the
     * first entry is empty, the previously stored "phoneNumber" stays unchanged.
     */
    private void getContactNumber() {


        dataManageWrapper = new DataManageWrapper(this);
        dataManageWrapper.getContactNumber().subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                Debug.e(response);
                ContactNumerResponse contactNumerResponse = GsonUtil.convertJson2Object(response, ContactNumerResponse.class);
                List<String> phones = contactNumerResponse.getPhone();
                if (phones != null && phones.size() > 0) {
                    String phoneNumber = phones.get(0);
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        storeHelper.setString("phoneNumber", phoneNumber);
                    }
                }
            }

            @Override
            public void jalleroError(String errorStr) {
                Debug.e(errorStr);
                progress.dismiss();
            }
        });


    }
}

/*
 * Shows the settings screen. It fills labels from values in storeHelper and, on each resume, shows
 * the Bluetooth printer status and the camera permission status. Row clicks open the dialer, the
 * app settings, the Bluetooth, account and feedback screens. The duty switch and the logout dialog
 * both call UpOrDownWork, which asks the server to flip work_state_number between 1 (shown as 上班)
 * and 2 (下班). isLogOut decides whether a successful reply clears stored data and returns to
 * LoginActivity, or just saves the new state and stops or resumes JPush. On a failed reply the
 * switch is set back to match the state.
 */
package com.jallero.weidianhui.product.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.CircleImageView;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;

import rx.Subscription;
import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    private boolean isLogOut;//判断是否是退出登录的点击事件
    @BindView(R.id.tv_contact_us)
    TextView mTvContactUs;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.tv_up_or_down)
    TextView mTvUpOrDown;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.ll_camera)
    LinearLayout mLlCamera;

    @BindView(R.id.tv_bluetooth_status)
    TextView mTvBluetoothStatus;

    @BindView(R.id.ll_bluetooth)
    LinearLayout mLlBluetooth;


    @BindView(R.id.home_head_img)
    CircleImageView mHomeHeadImg;

    @BindView(R.id.home_head_store_name)
    TextView mHomeHeadStoreName;


    @BindView(R.id.home_head_switch)
    TextView mHomeHeadSwitch;

    @BindView(R.id.home_head_store_layout)
    LinearLayout mHomeHeadStoreLayout;

    @BindView(R.id.home_head_store_address)
    TextView mHomeHeadStoreAddress;

    @BindView(R.id.sb_auto_order)
    SwitchButton mSbAutoOrder;

    @BindView(R.id.sb_up_or_down)
    SwitchButton mSbUpOrDown;

    @BindView(R.id.textView)
    TextView mTextView;

    @BindView(R.id.textView5)
    TextView mTextView5;

    @BindView(R.id.login_name)
    TextView mLoginName;

    @BindView(R.id.ll_account)
    LinearLayout mLlAccount;

    @BindView(R.id.textView6)
    TextView mTextView6;

    @BindView(R.id.feedback)
    LinearLayout mFeedback;

    @BindView(R.id.logout_btn)
    Button mLogoutBtn;
    /**
     * Current duty state: 1 shows 上班 and keeps JPush running, and any other value is handled as 2,
     * 下班. It is read from the "work_state" key in initView and written back only after a
     * successful request that is not a logout.
     */
    private int work_state_number;
    @BindView(R.id.ll_camera_down)
    LinearLayout mLlCameraDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        work_state_number = storeHelper.getInteger("work_state");
        // A stored 0 becomes 2, so the screen starts in the off-duty position, as it does for a
        // stored 2.
        if (work_state_number == 0) {
            work_state_number = 2;
        }
        // The switch is checked only for state 1; for example, a stored 2 gives an unchecked
        // switch and the label 下班.
        if (work_state_number == 2) {
            mSbUpOrDown.setChecked(false);
            mTvUpOrDown.setText("下班");
        } else {
            mSbUpOrDown.setChecked(true);
            mTvUpOrDown.setText("上班");
        }
        // The contact row keeps its layout visibility unless a non-empty "phoneNumber" is stored;
        // that number becomes the text that onContactClick dials.
        if (!TextUtils.isEmpty(storeHelper.getString("phoneNumber"))) {
            mLlContact.setVisibility(View.VISIBLE);
            mTvContactUs.setText(storeHelper.getString("phoneNumber"));
        }
        // The listener is attached after the initial setChecked above, so restoring the saved
        // state does not send a request. Every later change that differs from work_state_number
        // shows the progress dialog and asks the server to flip the state.
        mSbUpOrDown.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Returns early when the switch already agrees with work_state_number. This also
                // swallows the callback fired when jalleroError resets the switch, so a failed
                // request does not start another one. For example, state 2 with isChecked true
                // differs, so a request to go on duty is sent.
                if (isChecked == (work_state_number == 1)) {
                    return;
                }
                progress.show();
                UpOrDownWork();
            }
        });
        mLoginName.setText(storeHelper.getString("LoginName"));
        mHomeHeadStoreName.setText(storeHelper.getString("mallName"));
        mHomeHeadStoreAddress.setText(storeHelper.getString("storeAddress"));
        // userType 2 is the only value that shows the home_head_switch label.
        if (storeHelper.getInteger("userType") == 2) {
            mHomeHeadSwitch.setVisibility(View.VISIBLE);
        } else {
            mHomeHeadSwitch.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on every return to the screen, so a printer bonded or a camera permission granted in
     * another screen shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否已绑定蓝牙打印机
        if (PrintUtil.isBondPrinter(this)) {
            mTvBluetoothStatus.setText(MessageFormat.format("已连接{0}", PrintUtil.getDefaultBluetoothDeviceName(this)));
        } else {
            mTvBluetoothStatus.setText("未连接");
        }
        //判断是否有蓝牙硬件
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter, this message overwrites the printer status set just above.
        // The row is disabled, so its click handler does not run.
        if (adapter == null) {
            mTvBluetoothStatus.setText("该设备不支持蓝牙");
            mLlBluetooth.setEnabled(false);

        }

        //判断摄像头权限是否可用

        if (android.os.Build.VERSION.SDK_INT < 23) {//6.0以下不能申请
            mLlCamera.setVisibility(View.GONE);
            mLlCameraDown.setVisibility(View.GONE);
        } else {
            // When camera permission is granted, the row is disabled because there is nothing to
            // change in settings, and its arrow icon is hidden. In place of the icon the text gets
            // 10 dp of right padding, converted to pixels.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mLlCamera.setEnabled(false);
                mTvCamera.setText("已开启");
                int px_30 = Dp_Px_Changer.dipTopx(this, 10);
                mTvCamera.setPadding(0, 0, px_30, 0);
                mIvCamera.setVisibility(View.GONE);
            } else {
                //如果不可用 则提示前往设置
                mLlCamera.setEnabled(true);
                // Padding is reset because an earlier resume may have added it while the
                // permission was granted.
                mTvCamera.setPadding(0, 0, 0, 0);
                mTvCamera.setText("已禁止(点击前往设置)");
                mIvCamera.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the opposite of work_state_number: 1 sends 2, and any other value sends 1. The new
     * state is applied locally only in jalleroNext. The subscription joins mCompositeSubscription
     * from the base class.
     */
    private void UpOrDownWork() {
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        int f = 1;
        if (work_state_number == 1) {
            f = 2;
        }
        Subscription subscription = dataManageWrapper.user_login_work(f)
                .subscribe(new BaseSubscriber<Object>(this) {

                    @Override
                    public void jalleroNext(String json) {
                        Debug.e("-----------改变上下班状态成功-------" + json);

                        progress.dismiss();
                        // On logout the stored values are flushed. This screen is finished, and so
                        // is the home screen through its static instance when that is set.
                        // Returning here skips saving work_state.
                        if (isLogOut) {
                            //这时要判断是不是主动退出
                            storeHelper.flush();
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            finish();
                            if (HomeActivity.instance != null) {
                                HomeActivity.instance.finish();
                            }
                            return;
                        } else {
                            // Flips the local state to match the accepted request, then stops or
                            // resumes JPush so push messages follow the duty state. The switch is
                            // already in its new position from the user's tap.
                            if (work_state_number == 1) {
                                //当前值为1  便改为2
                                //2表示下班
                                work_state_number = 2;
                                mTvUpOrDown.setText("下班");
                                //关闭极光推送
                                JPushInterface.stopPush(getApplicationContext());

                            } else {
                                work_state_number = 1;
                                mTvUpOrDown.setText("上班");
                                JPushInterface.resumePush(getApplicationContext());
                            }
                        }
                        storeHelper.setInteger("work_state", work_state_number);
                    }

                    @Override
                    public void jalleroError(String e) {
                        MyToast.show(e);
                        if (isLogOut) {
                            isLogOut = false;
                            // A failed logout clears the flag and restores the state from storage,
                            // since logout_btn overwrote it with 1. Any stored value other than 1
                            // maps to 2.
                            work_state_number = storeHelper.getInteger("work_state") == 1 ? 1 : 2;
                        }
                        // On failure work_state_number matches the stored state, so the switch is
                        // set back to match it: checked for 1, unchecked otherwise.
                        if (work_state_number == 1) {
                            mSbUpOrDown.setChecked(true);
                        } else {
                            mSbUpOrDown.setChecked(false);
                        }
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
        //根据上下班状态判定是上班还是下班
    }


    @OnClick(R.id.logout_btn)
    public void logout_btn() {

        // Confirm dialog: only the positive button starts the logout, and cancel has no listener.
        new SuperDialog.Builder(SettingActivity.this)
                .setTitle("退出登录")
                .setMessage("退出登录后您将无法接收到当前用户的所有推送消息。")
                .setBackgroundColor(0xFFFFFFFF)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        progress.show();
                        // Forcing state 1 makes UpOrDownWork send 2, so the server marks the user
                        // off duty before jalleroNext clears the session.
                        work_state_number = 1;
                        //下班
                        isLogOut = true;
                        UpOrDownWork();
                        // 退出登录
                    }
                })
                .build();
    }

    @OnClick(R.id.feedback)
    public void onClick() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.ll_contact)
    public void onContactClick() {
        String number = mTvContactUs.getText().toString().trim();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @OnClick(R.id.ll_camera)
    public void onCameraClick() {
        getAppDetailSettingIntent(SettingActivity.this);
    }

    /**
     * 跳转至APP详细设置页
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application details action with a package: URI. Older versions
        // name the settings app's InstalledAppDetails component and pass the package as an extra.
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from any Context passed in.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @OnClick(R.id.ll_bluetooth)
    public void onBlueClick() {
        //申请蓝牙权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Location permissions are requested together with the Bluetooth ones. The callback gets a
        // single Boolean that is false if any of them is denied, and only then shows a toast.
        rxPermissions.request(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            MyToast.show("您已拒绝蓝牙权限！这将导致蓝牙无法正常使用");
                        }
                    }
                });
        // The Bluetooth settings screen starts right after the request is made, without waiting
        // for the permission result.
        startActivity(new Intent(this, BlueToothSettingActivity.class));
    }

    @OnClick(R.id.ll_account)
    public void onAccountClick() {
        startActivity(new Intent(this, AccountInfoActivity.class));
    }
}

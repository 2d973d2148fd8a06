/*
 * Builds the "mine" screen of a store or rider app: it shows account, store, Bluetooth-printer and
 * push settings, toggles on/off-duty state on the server, and handles logout and update checks.
 * Layout and behavior depend on the stored user_type: 1 shows the store and Bluetooth rows, and 3
 * (rider) hides them and shows the order-push row. Settings come from the inherited storeHelper
 * key-value store and are written back there, so it holds the state between launches. Each server
 * call shows the inherited progress dialog, subscribes through DataManageWrapper and adds its
 * Subscription to the inherited mCompositeSubscription.
 */
package com.jallero.weidianhui.product.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.PrintUtil;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.AccountInfoActivity;
import com.jallero.weidianhui.product.activity.BlueToothSettingActivity;
import com.jallero.weidianhui.product.activity.FeedbackActivity;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.activity.LoginActivity;
import com.jallero.weidianhui.product.activity.MallInfoActivity;
import com.jallero.weidianhui.product.activity.MallSettingActivity;
import com.jallero.weidianhui.product.activity.OtherSettingActivity;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.customutils.UpdateApkDialog;
import com.jallero.weidianhui.product.receiver.JPushReceiver;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ApkInfoResponse;
import com.jallero.weidianhui.utils.DeviceInfo;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 类名称：MineFragment
 * 类描述：个人中心
 */

public class MineFragment extends BaseFragment {
    /**
     * Views below are bound by ButterKnife inside onCreateView, so they are only usable after bind
     * has run there.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_up_or_down)
    TextView mTvUpOrDown;

    @BindView(R.id.sb_up_or_down)
    SwitchButton mSbUpOrDown;

    @BindView(R.id.ll_mall)
    LinearLayout mLlMall;

    @BindView(R.id.ll_bluetooth)
    LinearLayout mLlBluetooth;

    @BindView(R.id.tv_bluetooth_status)
    TextView mTvBluetoothStatus;

    @BindView(R.id.feedback)
    LinearLayout mFeedback;


    /**
     * Its displayed text is read as the phone number to dial in onContactClick.
     */
    @BindView(R.id.tv_contact_us)
    TextView mTvContactUs;


    @BindView(R.id.login_name)
    TextView mLoginName;

    @BindView(R.id.logout_btn)
    Button mLogoutBtn;

    @BindView(R.id.tv_mall_number)
    TextView mTvMallNumber;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.sb_auto_order)
    SwitchButton mSbAutoOrder;
    @BindView(R.id.ll_auto_order)
    LinearLayout mLlAutoOrder;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.textView5)
    TextView mTextView5;
    @BindView(R.id.ll_camera)
    LinearLayout mLlCamera;
    @BindView(R.id.ll_camera_down)
    LinearLayout mLlCameraDown;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    /**
     * Mirrors the stored "device_work_state": 0 means off duty, any other value means on duty;
     * upOrDownWork flips it between 0 and 1 only after the server confirms.
     */
    private int work_state_number;  //商家上下班的编号
    @BindView(R.id.tv_mall_name)
    TextView tvMallName;
    @BindView(R.id.ll_mall_setting)
    LinearLayout llMallSetting;
    @BindView(R.id.tv_mall_setting)
    TextView tvMallSetting;
    @BindView(R.id.ll_order_push)
    LinearLayout mLlOrderPush;
    @BindView(R.id.ll_account)
    LinearLayout mLlAccount;
    /**
     * Kept as a field so onDestroy can dismiss an update dialog that is still showing.
     */
    private UpdateApkDialog dialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, which reads and writes the bound views.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;

    }

    /**
     * Applies the role-specific layout, then sets both switches from stored values and installs
     * their listeners; a user_type other than 1 or 3 keeps the layout defaults.
     */
    private void initView() {
        mTvTitle.setText("我的");
        if (storeHelper.getInteger("user_type") == 1) {
            mTvUpOrDown.setText("订单推送");
            mLlBluetooth.setVisibility(View.VISIBLE);
            mLlMall.setVisibility(View.VISIBLE);
            mLlCamera.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mLlAutoOrder.setVisibility(View.GONE);
            mLlOrderPush.setVisibility(View.GONE);

        }
        if (storeHelper.getInteger("user_type") == 3) {
            mTvUpOrDown.setText("接单中");
            //骑手身份需要做一些处理
            mLlBluetooth.setVisibility(View.GONE);
            mLlMall.setVisibility(View.GONE);
            mLlCamera.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mLlAutoOrder.setVisibility(View.GONE);
            mLlOrderPush.setVisibility(View.VISIBLE);
            llAbout.setVisibility(View.GONE);
            mLlCameraDown.setVisibility(View.GONE);
            llMallSetting.setVisibility(View.GONE);
        }

        // Read before the listener runs so the guard below compares against the last confirmed
        // state.
        work_state_number = storeHelper.getInteger("device_work_state");
        // The listener is installed before setChecked below; if setChecked notifies it, i equals
        // work_state_number and no request is sent.
        mSbUpOrDown.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Maps the switch to the same 0/1 scale as work_state_number; for example, turning
                // it on while stored state is 0 gives i=1, which differs, so a toggle request goes
                // out.
                int i = 0;
                if (isChecked) {
                    i = 1;
                }
                //防止用户来回点击，做的一个操作
                if (work_state_number != i) {
                    upOrDownWork();
                }
            }
        });
        if (work_state_number == 0) {
            mSbUpOrDown.setChecked(false);
        }
        else {
            mSbUpOrDown.setChecked(true);
        }


        //false不自动打印   or true自动打印  开关键值对存在storeHelper
        boolean aBoolean = storeHelper.getBoolean("auto_print");
        // A missing "auto_print" key is read by storeHelper.getBoolean, so its default decides the
        // initial switch state.
        if (!aBoolean) {
            mSbAutoOrder.setChecked(false);
        }
        else {
            mSbAutoOrder.setChecked(true);
        }

        //设置自动打印监听事件
        mSbAutoOrder.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Persists every user change immediately, so other code reading "auto_print" sees
                // it without this screen saving anything.
                if (isChecked) {
                    storeHelper.setBoolean("auto_print", true);
                }
                else {
                    storeHelper.setBoolean("auto_print", false);
                }
            }
        });

        mLoginName.setText(storeHelper.getString("LoginName"));
        initTitle();
        ((TextView) llAbout.getChildAt(2)).setText(DeviceInfo.getVersionName());
    }


    private void initTitle() {

    }


    @Override
    public void onResume() {
        super.onResume();

        // MessageFormat applies locale number formatting to the integer, so a value such as 12345
        // may show with a grouping separator, e.g. "12,345".
        mTvMallNumber.setText(MessageFormat.format("{0}", storeHelper.getInteger("mall_number")));

        //false不自动打印   or true自动打印
        boolean aBoolean = storeHelper.getBoolean("auto_print");
        // Re-synced on every resume because the stored flag can change while the screen is not in
        // front, e.g. upOrDownWork clears it when going off duty.
        if (!aBoolean) {
            mSbAutoOrder.setChecked(false);
        }
        else {
            mSbAutoOrder.setChecked(true);
        }

        //设备蓝牙的相关处理
        if (PrintUtil.isBondPrinter(getActivity())) {
            // Shows the bonded printer name when one is bound, otherwise "not connected".
            mTvBluetoothStatus.setText(MessageFormat.format("已连接{0}", PrintUtil.getDefaultBluetoothDeviceName(getActivity())));
        }
        else {
            mTvBluetoothStatus.setText("未连接");
        }

        // Checked after the printer status so that, on hardware without Bluetooth, this message
        // overwrites it and the row stops responding to taps.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            mTvBluetoothStatus.setText("该设备不支持蓝牙");
            mLlBluetooth.setEnabled(false);
        }

    }

    /**
     * 在 Fragment 显示与隐藏时触发
     *
     * @param hidden true-被隐藏
     *               false-被显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show switching does not call onResume, so the Bluetooth status is refreshed here as
        // well when the fragment becomes visible again.
        if (!hidden) {
            //设备蓝牙的相关处理
            if (PrintUtil.isBondPrinter(getActivity())) {
                mTvBluetoothStatus.setText(MessageFormat.format("已连接{0}", PrintUtil.getDefaultBluetoothDeviceName(getActivity())));
            }
            else {
                mTvBluetoothStatus.setText("未连接");
            }

            if (BluetoothAdapter.getDefaultAdapter() == null) {
                mTvBluetoothStatus.setText("该设备不支持蓝牙");
                mLlBluetooth.setEnabled(false);
            }
        }
    }


    /**
     * 上下班转换
     */
    private void upOrDownWork() {
        // Requests the opposite of the confirmed state; local state, push and storage change only
        // in jalleroNext, after the server accepts.
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(getActivity());
        // Example: work_state_number 1 gives work_state 0, a request to go off duty.
        int work_state = (work_state_number == 0) ? 1 : 0;

        Subscription subscription = dataManageWrapper.workStatusChange(work_state).subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                Debug.e("-----------改变上下班状态成功-------" + response);
                progress.dismiss();
                // Going off duty (1 to 0) stops push delivery and records jpush_reconnect=1; going
                // on duty sets it to 0 and resumes push.
                if (work_state_number == 1) {
                    work_state_number = 0;
                    // Going off duty also clears auto-print. setChecked does not call the
                    // auto-order listener, so auto_print=false is stored here.
                    mSbAutoOrder.setChecked(false);
                    storeHelper.setBoolean("auto_print", false);
                    storeHelper.setInteger("jpush_reconnect", 1);
                    JPushInterface.stopPush(getActivity().getApplicationContext());
                }
                else {
                    work_state_number = 1;
                    storeHelper.setInteger("jpush_reconnect", 0);
                    JPushInterface.resumePush(getActivity().getApplicationContext());
                }
                // Stored after the branch so the next launch restores the switch to the confirmed
                // state.
                storeHelper.setInteger("device_work_state", work_state_number);

            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                // Puts the switch back to the confirmed state after a failed request; the listener
                // guard then sees no difference and sends no request.
                mSbUpOrDown.setChecked(work_state_number == 1);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscription);
    }


    /**
     * Asks for confirmation, then logs out along a path chosen by role: riders call the logout
     * endpoint, every other role first goes off duty.
     */
    @OnClick(R.id.logout_btn)
    public void logout_btn() {
        //弹出提示
        new SuperDialog.Builder(getActivity())
                .setTitle("退出登录")
                .setMessage("退出登录后您将无法接收到当前用户的所有推送消息。")
                .setBackgroundColor(0xFFFFFFFF)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {


                        if (storeHelper.getInteger("user_type") == 3) {
                            riderLogout();  //骑手身份
                        }
                        else {
                            DownWork();
                        }
                    }
                })
                .build();
    }

    /**
     * 退出登录，下班
     */
    private void DownWork() {
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(getActivity());
        Subscription subscription = dataManageWrapper.workStatusChange(0).subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                Debug.e("-----------改变上下班状态成功-------" + response);
                progress.dismiss();
                //清空本地缓存数据，回到登录页面
                storeHelper.flush();
                JPushInterface.stopPush(getActivity().getApplicationContext());
                JPushInterface.clearAllNotifications(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Both this host activity and HomeActivity's static instance, when present, are
                // finished so the back stack holds only the login screen.
                getActivity().finish();
                if (HomeActivity.instance != null)
                { HomeActivity.instance.finish(); }

            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscription);

    }

    /**
     * 退出登录，骑手身份
     */
    private void riderLogout() {
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(getActivity());
        Subscription subscription = dataManageWrapper.logout().subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                Debug.e("-----------退出登录成功-------" + response);
                progress.dismiss();
                //清空本地缓存数据，回到登录页面
                storeHelper.flush();
                JPushInterface.stopPush(getActivity().getApplicationContext());
                JPushInterface.clearAllNotifications(getActivity());
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                if (HomeActivity.instance != null)
                { HomeActivity.instance.finish(); }
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscription);
    }



    /**
     * 接口：检测更新
     */
    private void getCheckUpdateApi() {
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(getActivity());
        Subscription subscription = dataManageWrapper.checkUpdate().subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                Log.e("TAG", response + ">>>>>>>");
                ApkInfoResponse apkInfoResponse = GsonUtil.convertJson2Object(response, ApkInfoResponse.class);
                String version_code = apkInfoResponse.getVersion_code();
                int currentVersionCode = DeviceInfo.getVersionCode();
                Integer serviceVersionCode = Integer.valueOf(apkInfoResponse.getVersion_code());


                if (Integer.valueOf(apkInfoResponse.getVersion_code()) <= DeviceInfo.getVersionCode()) {
                    Toast.makeText(getContext(), "已经是最新版本了", Toast.LENGTH_SHORT).show();
                }
                else {
                    showDialog(apkInfoResponse);
                }

            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscription);
    }


    @OnClick(R.id.feedback)
    public void onClick() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }


    /**
     * Opens the dialer pre-filled with the shown number; ACTION_DIAL does not place the call
     * itself.
     */
    @OnClick(R.id.ll_contact)
    public void onContactClick() {
        String phoneNumber = mTvContactUs.getText().toString().trim();

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Starting the intent throws when no app handles it, which shows the "dialing not
        // supported" toast instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            MyToast.show("该机型暂不支持拨号功能");
        }
    }

    @OnClick(R.id.ll_camera)
    public void onCameraClick() {


        startActivity(new Intent(getActivity(), OtherSettingActivity.class));
    }


    /**
     * The About row triggers an update check; its third child shows the current version name set
     * in initView, which requires that child to be a TextView.
     */
    @OnClick(R.id.ll_about)
    public void onAboutClick() {
        getCheckUpdateApi();
    }

    /**
     * 发送消息通知，测试开启关闭声音
     */
    private void sendMessage() {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBroadcastTime(System.currentTimeMillis());// 设置通知时间为当前时间
        ln.setBuilderId(1L);//通知样式
        JPushReceiver.Extra extra = new JPushReceiver.Extra();
        extra.setSound(1);
        ln.setExtras(GsonUtil.convertObject2Json(extra));
        ln.setContent("您有新订单啦，请及时处理");
        ln.setTitle("您有新订单啦，请及时处理");
        ln.setNotificationId(System.currentTimeMillis());
        JPushInterface.addLocalNotification(getActivity(), ln);


    }


    //获取手机应用详情接口 供用户进入系统修改权限
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(localIntent);
    }


    /**
     * Bluetooth device scanning needs location permission, so the settings screen opens only when
     * the request reports the permissions granted; otherwise a warning toast is shown.
     */
    @OnClick(R.id.ll_bluetooth)
    public void onBlueClick() {
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // RxPermissions emits one combined Boolean here, true only when every
                        // requested permission is granted.
                        if (granted) {
                            startActivity(new Intent(getActivity(), BlueToothSettingActivity.class));
                        }
                        else {
                            MyToast.show("您已拒绝蓝牙相关权限！这将导致蓝牙无法正常使用");
                        }
                    }
                });
    }


    @OnClick(R.id.ll_mall_setting)
    public void onViewClicked() {

        startActivity(new Intent(getActivity(), MallSettingActivity.class));
    }

    @OnClick(R.id.ll_account)
    public void onAccountClick() {
        startActivity(new Intent(getActivity(), AccountInfoActivity.class));
    }

    @OnClick(R.id.ll_mall)
    public void onMallClick() {
        startActivity(new Intent(getActivity(), MallInfoActivity.class));
    }


    /**
     * Shows the dialog first, then fills its title and change log, and opens apk_path in whatever
     * app handles ACTION_VIEW for that URI when the user taps update.
     */
    public void showDialog(final ApkInfoResponse response) {
        dialog = new UpdateApkDialog(getActivity());
        dialog.show();
        dialog.getTvTitle().setText("检测到新版本：" + response.getVersion_name());
        dialog.getChangeLog().setText(response.getChange_log());
        dialog.setOnUpdateListener(new UpdateApkDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                //实现跳转逻辑
                Uri uri = Uri.parse(response.getApk_path());
                //打开系统浏览器或其它安装了浏览器的程序
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Guards against devices with no app able to open the URI, showing a toast instead
                // of throwing.
                try {
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    MyToast.show("该机型暂不支持下载功能");
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses an update dialog still on screen so its window does not outlive the fragment,
        // and drops the reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

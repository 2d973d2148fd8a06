/*
 * Hosts two tabs, the order fragment (OrderRiderFragment) and MineFragment, switched through a
 * RadioGroup. The selected tab is saved as 1 or 2 under "checkBtn" in storeHelper by the change
 * listener and read back in onResume to re-check the matching button. onCreate also sets the push
 * state when launched from Welcome and shows a new-order dialog for JDOrderEvent events on RxBus
 * while the screen is visible. It further starts a polling service, which onDestroy stops, and
 * checks the server for a newer version code. Leaving the app takes two back presses within 2
 * seconds.
 */
package com.jallero.weidianhui.product.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.framwork.okFile.ApkUpdateUtils;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.animation.BasicAnimation;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.product.base_calss.BaseFragmentActivity;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.customutils.UpdateApkDialog;
import com.jallero.weidianhui.product.fragment.HomeFragment;
import com.jallero.weidianhui.product.fragment.MineFragment;
import com.jallero.weidianhui.product.fragment.OrderFragment;
import com.jallero.weidianhui.product.fragment.OrderRiderFragment;
import com.jallero.weidianhui.product.galileo.NewOrderDialog;
import com.jallero.weidianhui.product.rxevent.JDOrderEvent;
import com.jallero.weidianhui.product.service.PollingService;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ApkInfoResponse;
import com.jallero.weidianhui.response.UpdateResponse;
import com.jallero.weidianhui.utils.DeviceInfo;
import com.jallero.weidianhui.utils.PollingUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@SuppressLint("WrongConstant")
public class HomeRiderActivity extends BaseFragmentActivity {


    /**
     * Container into which showWhichFragment adds both fragments.
     */
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tab_group)
    RadioGroup tab_group;
    /**
     * tab_2 stands for tab number 1 (order fragment) and tab_4 for tab number 2 (MineFragment)
     * throughout this class.
     */
    @BindView(R.id.tab_2)
    RadioButton tab_2;
    @BindView(R.id.tab_4)
    RadioButton tab_4;

    private Toast mToast;
    private NewOrderDialog mNewOrderDialog;


    /**
     * Set to the latest instance in onCreate so other code can reach this activity statically.
     */
    public static Activity instance;
    /**
     * Version dialog from showDialog, kept so onDestroy can dismiss it.
     */
    private UpdateApkDialog dialog;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    public final static int ORDER_FRAGMENT_ADD = 1;
    public final static int MY_FRAGMEN_TADD = 2;
    /*是否是骑手*/
    private boolean isRider = false;

    private boolean goToLogin = false;
    /**
     * True from onResume until onStop; new-order events arriving while it is false are dropped,
     * not queued.
     */
    private boolean isVisible = false;
    /**
     * Both ids start from the same stored "mallId" value.
     */
    private int mHomeMallId;
    private int mOrderMallId;
    private DataManageWrapper dataManageWrapper;

    /**
     * Fresh instances on every onCreate; after recreation the old tagged fragments are hidden
     * below instead of being reused.
     */
    private OrderRiderFragment riderFragment;
    private MineFragment mMineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_home_rider);
        ButterKnife.bind(this);
        instance = this;
        isRider = storeHelper.getBoolean("isRider");
        dataManageWrapper = new DataManageWrapper(this);
        mOrderMallId = storeHelper.getInteger("mallId");
        mHomeMallId = storeHelper.getInteger("mallId");
        riderFragment = new OrderRiderFragment();
        mMineFragment = new MineFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        /*系统回收后恢复时，先隐藏已存在的Fragment*/
        if (getSupportFragmentManager().findFragmentByTag("OrderRiderFragment") != null) {
            ft.hide(getSupportFragmentManager().findFragmentByTag("OrderRiderFragment"));
        }
        if (getSupportFragmentManager().findFragmentByTag("MineFragment") != null) {
            ft.hide(getSupportFragmentManager().findFragmentByTag("MineFragment"));
        }
        // This commits before showWhichFragment adds the new riderFragment, so restored copies
        // with the same tags are already hidden and do not overlap it.
        ft.commit();

        // The listener is installed before the first tab is shown, and the controller is created
        // here, so getCheckButtonController returns null before this point.
        tab_group.setOnCheckedChangeListener(new MyChangeListener());
        setCheckButtonController();

        // A push launch stores tab number 1 so that onResume checks tab_2; the order fragment is
        // shown in both branches.
        if (getIntent().getBooleanExtra("comeFromJpush", false)) {
            storeHelper.setInteger("checkBtn", 1);
            showWhichFragment(1);
            // The fragment gets its view once the activity starts, so the position is set after that.
            tab_2.post(new Runnable() {
                @Override
                public void run() {
                    riderFragment.setCheckPosition(1);
                }
            });
        } else {
            showWhichFragment(1);
        }

        if ("Welcome".equals(getIntent().getStringExtra("lastActivity"))) {
            // Push is stopped only for device_work_state 0 together with user_type 2; every other
            // combination resumes it.
            if (storeHelper.getInteger("device_work_state") == 0 && storeHelper.getInteger("user_type") == 2) {
                JPushInterface.stopPush(MyApplication.mContext);
            } else {
                JPushInterface.resumePush(MyApplication.mContext);
            }
        }

        // Created once and reused, so repeated back presses show the same toast object.
        mToast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);

        mNewOrderDialog = new NewOrderDialog(this);
        //收到新订单事件时显示新订单弹窗
        Subscription subscribe = RxBus.getInstance().toObserverable(JDOrderEvent.class).subscribe(new Action1<JDOrderEvent>() {
            @Override
            public void call(JDOrderEvent jDOrderEvent) {
                if (isVisible) {
                    showPushDialog();
                }
            }
        });
        mCompositeSubscription.add(subscribe);

        // The action string must match the one passed to stopPollingService in onDestroy; the
        // interval argument is 60.
        PollingUtils.startPollingService(this, 60, PollingService.class, "com.jallero.service.PollingService");

        getCheckUpdateApi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For an already running instance opened from a push. Checking tab_2 fires
        // MyChangeListener, which shows and reloads the order fragment, but only if tab_2 was not
        // already checked, because checking a checked RadioButton raises no change event.
        if (intent.getBooleanExtra("comeFromJpush", false)) {
            storeHelper.setInteger("checkBtn", 1);
            riderFragment.setCheckPosition(1);
            tab_2.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        isVisible = true;
        // Restores the saved tab. Checking an unchecked button fires MyChangeListener, so
        // returning to tab 1 also reloads orders. Stored values other than 1 or 2 leave the tabs
        // untouched.
        switch (storeHelper.getInteger("checkBtn")) {
            case 1:
                if (!tab_2.isChecked()) {
                    tab_2.setChecked(true);
                }
                break;
            case 2:
                if (!tab_4.isChecked()) {
                    tab_4.setChecked(true);
                }
                break;
        }
        super.onResume();
    }

    private void showPushDialog() {
        mNewOrderDialog.showDialog();
    }


    private CheckButtonController checkButtonController;

    /**
     * Lets callers such as fragments select a tab by number: 1 checks tab_2, 2 checks tab_4, and
     * any other number is ignored.
     */
    public interface CheckButtonController {
        void setCheckButton(int ButtonId);
    }

    public CheckButtonController getCheckButtonController() {
        return checkButtonController;
    }

    private void setCheckButtonController() {
        checkButtonController = new CheckButtonController() {
            @Override
            public void setCheckButton(int ButtonId) {
                switch (ButtonId) {
                    case 1:
                        tab_2.setChecked(true);
                        break;
                    case 2:
                        tab_4.setChecked(true);
                        break;
                }
            }
        };
    }

    /**
     * On first use, adds the requested fragment under its tag, then shows it and hides the other
     * one. commitAllowingStateLoss lets this run even after the activity state has been saved.
     */
    private void showWhichFragment(int which) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (which) {
            case 1:
                if (riderFragment.isAdded()) {
                    riderFragment.isAdded();
                } else {
                    //第一个参数是Activity中的资源文件ID 第二个参数是需要显示的Fragment对象，第三个参数为Fragment在栈中的标记
                    fragmentTransaction.add(R.id.content, riderFragment, "OrderRiderFragment");
                }
                //让FragmentTransaction显示隐藏内容
                fragmentTransaction.show(riderFragment);
                fragmentTransaction.hide(mMineFragment);

                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 2:
                if (mMineFragment.isAdded()) {
                    mMineFragment.isAdded();
                } else {
                    fragmentTransaction.add(R.id.content, mMineFragment, "MineFragment");
                }
                fragmentTransaction.show(mMineFragment);
                fragmentTransaction.hide(riderFragment);

                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    private class MyChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // Each tab writes its number to "checkBtn" so onResume can restore it. The order tab
            // also reloads data once its fragment reports isCreated, since initData needs the
            // fragment's views.
            switch (checkedId) {
                case R.id.tab_2:
                    storeHelper.setInteger("checkBtn", 1);
                    showWhichFragment(1);
                    tab_2.startAnimation(BasicAnimation.GetScaleAnimation());
                    /*切换到订单页面时刷新一次订单数据*/
                    if (riderFragment.isCreated()) {
                        riderFragment.initData(false);
                    }
                    break;
                case R.id.tab_4:
                    storeHelper.setInteger("checkBtn", 2);
                    showWhichFragment(2);
                    tab_4.startAnimation(BasicAnimation.GetScaleAnimation());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    protected void onDestroy() {
        // The polling service is stopped before super.onDestroy, and the update dialog is
        // dismissed so it does not outlive the window.
        PollingUtils.stopPollingService(this, PollingService.class, "com.jallero.service.PollingService");
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the toast. A second press within 2 s, while the toast is still
        // up, exits the whole app through MyApplication.
        if (System.currentTimeMillis() - exitTime > 2000) {
            // Example: presses at t and t+1500 ms exit the app, while presses at t and t+2500 ms
            // just show the toast again and move exitTime to the second press.
            exitTime = System.currentTimeMillis();
            mToast.show();
        } else {
            super.onBackPressed();
            MyApplication.instance.exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 0. The "lastPage" extra names which tagged fragment to
        // refresh, and data must be non-null whenever the result is RESULT_OK. The local
        // riderFragment is looked up by tag and shadows the field.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("OrderFragment");
            OrderRiderFragment riderFragment = (OrderRiderFragment) getSupportFragmentManager().findFragmentByTag("OrderRiderFragment");
            if ("HomeFragment".equals(data.getStringExtra("lastPage"))) {
                homeFragment.GetData();
            }
            if ("OrderFragment".equals(data.getStringExtra("lastPage")) && orderFragment.isCreated()) {
                orderFragment.initData(false);
            }
            if ("OrderRiderFragment".equals(data.getStringExtra("lastPage")) && riderFragment.isCreated()) {
                riderFragment.initData(false);
            }
        }
    }

    /**
     * Fetches update info from appUpdate. A force_update of 1 builds a non-cancelable dialog whose
     * only button is update; any other value gives a dismissible dialog with cancel and download.
     * Both paths pass the APK path to Update.
     */
    private void versionsUpdate() {
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription subscription = dataManageWrapper.appUpdate().subscribe(new BaseSubscriber<Object>(this) {

            @Override
            public void jalleroNext(String response) {
                Debug.i("-----------版本更心-----成功-----------" + response);
                final UpdateResponse updateResponse = GsonUtil.convertJson2Object(response, UpdateResponse.class);
                if (updateResponse.getForce_update() == 1) {
                    new SuperDialog.Builder(HomeRiderActivity.this)
                            .setRadius(10)
                            .setTitle("发现新版本")
                            .setMessage(updateResponse.getExplain())
                            .setCancelable(false)
                            .setPositiveButton("更新", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    Update(updateResponse.getApkPath());
                                }
                            })
                            .build();
                } else {
                    new SuperDialog.Builder(HomeRiderActivity.this)
                            .setMessage(updateResponse.getExplain())
                            .setTitle("发现新版本")
                            .setBackgroundColor(0xffffffff)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去下载", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    Update(updateResponse.getApkPath());
                                }
                            })
                            .build();
                }
            }

            @Override
            public void jalleroError(String errorStr) {
                Debug.i("-----------版本更心-----失败-----------" + errorStr);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    private void Update(String update_apk) {
        // An empty path only shows a toast. Otherwise the download goes through ApkUpdateUtils
        // when the system download manager is enabled, or else the user is sent to its settings
        // page to enable it.
        if (TextUtils.isEmpty(update_apk)) {
            MyToast.show("新版本下载链接有误");
        } else {
            if (canDownloadState()) {
                ApkUpdateUtils.download(this, update_apk, getResources().getString(R.string.app_name));
            } else {
                MyToast.show("下载服务未启动,请您启用");
                showDownloadSetting();
            }
        }
    }

    /**
     * 系统下载管理器是否可用
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean canDownloadState() {
        try {
            // Any of the three disabled states returns false, and enabled or default returns true.
            // An exception, such as the package not existing, also returns false.
            int state = this.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转到系统下载管理器的应用详情页面
     */
    private void showDownloadSetting() {
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Starts the settings page only when some activity resolves the intent, which avoids
        // ActivityNotFoundException on devices without one.
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    /**
     * 判定intent是否可用
     *
     * @param intent intent
     * @return true or false
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = this.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void getCheckUpdateApi() {
        // Compares the server version_code, parsed with Integer.valueOf, with the installed
        // version code. Only a strictly higher value opens the dialog: server 12 against local 11
        // shows it, while 11 against 11 does nothing. Progress is dismissed on both success and
        // error.
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription subscription = dataManageWrapper.checkUpdate().subscribe(new BaseSubscriber<Object>(HomeRiderActivity.this) {

            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                ApkInfoResponse apkInfoResponse = GsonUtil.convertJson2Object(response, ApkInfoResponse.class);
                int newVersion = Integer.valueOf(apkInfoResponse.getVersion_code());
                int localVersion = DeviceInfo.getVersionCode();
                if (newVersion > localVersion) {
                    showDialog(apkInfoResponse);
                }
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscription);
    }

    public void showDialog(final ApkInfoResponse response) {
        // Stored in the field so onDestroy can dismiss it. On update, apk_path is opened with
        // ACTION_VIEW, and if no activity can handle the intent a toast is shown instead.
        dialog = new UpdateApkDialog(this);
        dialog.show();
        dialog.getTvTitle().setText("检测到新版本：" + response.getVersion_name());
        dialog.getChangeLog().setText(response.getChange_log());
        dialog.setOnUpdateListener(new UpdateApkDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                Uri uri = Uri.parse(response.getApk_path());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    HomeRiderActivity.this.startActivity(intent);
                } catch (Exception e) {
                    MyToast.show("该机型暂不支持下载功能");
                }
            }
        });
    }
}

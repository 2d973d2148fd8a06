/*
 * Hosts the main screen: a bottom radio group switches among four fragments that share one
 * container and are toggled by hide and show, while a right-side drawer offers order filters that
 * are fetched once and read back as request parameters. onCreate builds the fragments, hides any
 * the fragment manager restored under their tags, picks the start tab (the order tab when launched
 * from a push), subscribes to new-order bus events, starts a 60-interval polling service and
 * checks for a newer APK. The chosen tab is persisted under "checkBtn" so onResume and onNewIntent
 * can re-check it, and every radio change flows through MyChangeListener into showWhichFragment.
 * Filter state lives in mOrderFilterResponse, shared by the drawer buttons, the list adapter and
 * getSelectedParams.
 */
package com.jallero.weidianhui.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.framwork.okFile.ApkUpdateUtils;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.OrderFilterAdapter;
import com.jallero.weidianhui.product.adapter.OrderFilterListAdapter;
import com.jallero.weidianhui.product.animation.BasicAnimation;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.product.base_calss.BaseFragmentActivity;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.customutils.UpdateApkDialog;
import com.jallero.weidianhui.product.fragment.HomeFragment;
import com.jallero.weidianhui.product.fragment.HomeYunFragment;
import com.jallero.weidianhui.product.fragment.HomeYunStoreFragment;
import com.jallero.weidianhui.product.fragment.MineFragment;
import com.jallero.weidianhui.product.fragment.OrderFragment;
import com.jallero.weidianhui.product.fragment.ShopOperationFragment;
import com.jallero.weidianhui.product.galileo.JDOrderActivity;
import com.jallero.weidianhui.product.galileo.NewOrderDialog;
import com.jallero.weidianhui.product.rxevent.JDOrderEvent;
import com.jallero.weidianhui.product.service.PollingService;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ApkInfoResponse;
import com.jallero.weidianhui.response.OrderFilterResponse;
import com.jallero.weidianhui.response.UpdateResponse;
import com.jallero.weidianhui.response.UserInfoYunResponse;
import com.jallero.weidianhui.utils.DeviceInfo;
import com.jallero.weidianhui.utils.PollingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class HomeActivity extends BaseFragmentActivity {

    /**
     * Set to the running activity in onCreate so code outside this class can reach it.
     */
    public static Activity instance;// 存放在该HomeActivity
    @BindView(R.id.tab_1)
    RadioButton tab_1;
    @BindView(R.id.tab_2)
    RadioButton tab_2;
    @BindView(R.id.tab_3)
    RadioButton tab_3;
    @BindView(R.id.tab_4)
    RadioButton tab_4;
    @BindView(R.id.tab_group)
    RadioGroup tab_group;
    private DataManageWrapper dataManageWrapper;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    private boolean goToLogin = false;
    private Fragment homeFragment;
    private OrderFragment orderFragment;
    private MineFragment mMineFragment;
    private ShopOperationFragment mShopOperationFragment;
    /**
     * Codes for showWhichFragment; note that 3 shows MineFragment (tab_4) and 4 shows
     * ShopOperationFragment (tab_3).
     */
    public static final int HOME_FRAGMENT_ADD = 1;
    public static final int ORDER_FRAGMENT_ADD = 2;
    public static final int AOLL_FRAGMENT_ADD = 3;
    public static final int STATIS_FRAGMEN_TADD = 4;


    /**
     * Handed out through getCheckButtonController so fragments can switch tabs; built in
     * setCheckButtonController during onCreate.
     */
    private CheckButtonController checkButtonController;
    /**
     * Snapshots of the stored mallId taken when each tab last looked at it; the tab listener
     * compares them to spot a mall change.
     */
    private int mHomeMallId;
    private int mOrderMallId;
    @BindView(R.id.rl_jd_activity)
    RelativeLayout mRlJdActivity;

    /*高亮提醒按钮的点击*/
    public interface CheckButtonController {
        void setCheckButton(int id);
    }

    private UserInfoYunResponse userInfo;
    private NewOrderDialog mNewOrderDialog;
    private UpdateApkDialog dialog;
    /**
     * True between onResume and onStop; new-order bus events only raise the dialog while this is
     * true.
     */
    private boolean isVisible = false;
    /**
     * Built once so repeated back presses reuse the same toast instead of stacking new ones.
     */
    private Toast mToast;
    @BindView(R.id.DrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.space_mid)
    Space mSpaceMid;
    @BindView(R.id.tab_mid)
    RadioButton mTabMid;
    private OrderFilterResponse mOrderFilterResponse; // 订单过滤列表
    private OrderFilterListAdapter mOrderFilterListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        instance = this;
        dataManageWrapper = new DataManageWrapper(this);
        // Both snapshots start from the same stored value, so the first switch to the order tab
        // does not reload unless the mall changed meanwhile.
        mOrderMallId = storeHelper.getInteger("mallId");
        mHomeMallId = storeHelper.getInteger("mallId");

        /*根据用户类型选择不同的首页*/
        if (storeHelper.getInteger("user_type") == 1) {
            // user_type 1 gets HomeYunFragment; any other value gets HomeYunStoreFragment.
            homeFragment = new HomeYunFragment();
        } else {
            homeFragment = new HomeYunStoreFragment();
        }
        orderFragment = new OrderFragment();
        mShopOperationFragment = new ShopOperationFragment();
        mMineFragment = new MineFragment();

        // After recreation the fragment manager brings back fragments under these tags, but the
        // instances created above are new objects that showWhichFragment hides and shows; hiding
        // the restored ones stops them staying visible underneath.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        }
        if (getSupportFragmentManager().findFragmentByTag("OrderFragment") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("OrderFragment"));
        }
        if (getSupportFragmentManager().findFragmentByTag("ShopOperationFragment") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("ShopOperationFragment"));
        }
        if (getSupportFragmentManager().findFragmentByTag("MineFragment") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("MineFragment"));
        }
        fragmentTransaction.commit();
        // The listener is attached before onResume runs, so the tab onResume checks from
        // "checkBtn" goes through the listener and shows its fragment.
        tab_group.setOnCheckedChangeListener(new MyChangeListener());
        setCheckButtonController();
        // 推送过来的订单，定位到订单界面
        if (getIntent().getBooleanExtra("comeFromJpush", false)) {// 有数据原样返回，没有用所传默认值
            // Storing 2 makes onResume check tab_2, which re-runs the order branch of the
            // listener.
            storeHelper.setInteger("checkBtn", 2);// 2,表示订单的id
            showWhichFragment(ORDER_FRAGMENT_ADD);
        } else {
            // 显示默认fragment
            showWhichFragment(HOME_FRAGMENT_ADD);
        }

        // 从欢迎页进入时获取用户信息
        if ("Welcome".equals(getIntent().getStringExtra("lastActivity"))) {
            // User info, and with it the push on/off state, is refreshed only when arriving from
            // the welcome screen.
            getUserInfo();
        }

        mToast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
        // 添加rxBus订阅
        Subscription subscribe = RxBus.getInstance().toObserverable(JDOrderEvent.class).subscribe(new Action1<JDOrderEvent>() {
            @Override
            public void call(JDOrderEvent jDOrderEvent) {
                if (isVisible) {
                    showPushDialog();
                }
            }
        });
        mCompositeSubscription.add(subscribe);
        mNewOrderDialog = new NewOrderDialog(this);
        // Stopped in onDestroy with the same service class and action string, so both calls must
        // stay in step.
        PollingUtils.startPollingService(this, 60, PollingService.class, "com.jallero.service.PollingService");

        initFilter();
        // 检测更新
        getCheckUpdateApi();
    }

    /**
     * 初始化订单过滤列表
     */
    private void initFilter() {
        // 禁止抽屉响应手势
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @OnClick({R.id.bt_ok, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                mDrawerLayout.closeDrawer(Gravity.END);
                orderFragment.requestDataAfterFilter();
                break;
            case R.id.bt_cancel:
                clearCheck(mOrderFilterResponse.getOrder_type());
                clearCheck(mOrderFilterResponse.getTime_type());
                clearCheck(mOrderFilterResponse.getPlatform_data());
                clearCheck(mOrderFilterResponse.getSend_type());
                mOrderFilterListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Expects a non-null list, unlike getSelectedId which treats null as empty.
     */
    private void clearCheck(List<? extends OrderFilterAdapter.ItemSelect> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(false);
        }
    }

    /**
     * 获取筛选的参数
     */
    public Map<String, Object> getSelectedParams() {
        // Returns null until the filters have been fetched. time_type and send_type carry only the
        // first selected id (time selections t1 and t3 yield "t1"), or no key when none is
        // selected; platform and order_status always carry a list, possibly empty.
        Map<String, Object> map = new HashMap<>();
        if (mOrderFilterResponse == null) {
            return null;
        }
        List<String> time_type = getSelectedId(mOrderFilterResponse.getTime_type());
        if (time_type.size() > 0) {
            map.put("time_type", time_type.get(0));// 默认只取一个
        }
        map.put("platform", getSelectedId(mOrderFilterResponse.getPlatform_data()));
        map.put("order_status", getSelectedId(mOrderFilterResponse.getOrder_type()));
        List<String> send_type = getSelectedId(mOrderFilterResponse.getSend_type());
        if (send_type.size() > 0) {
            map.put("send_type", send_type.get(0));// 默认只取一个
        }
        return map;
    }

    /**
     * Collects category ids of selected items in list order; a null list yields an empty list.
     */
    public List<String> getSelectedId(List<? extends OrderFilterAdapter.ItemSelect> data) {
        List<String> select = new ArrayList<>();
        if (data != null) {
            for (OrderFilterAdapter.ItemSelect adapter : data) {
                if (adapter.isSelected()) {
                    select.add(adapter.getCategoryId());
                }
            }
        }
        return select;
    }


    /*为文字设置图片*/
    private void setCompoundDrawables(TextView textView, @DrawableRes int id) {
        // Bounds must be set because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws nothing without them.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null); // 设置右侧drawable
    }

    public void openDrawer() {
        // Filter data is fetched on the first call only; a failed fetch leaves it null, so the
        // next call retries.
        if (mOrderFilterResponse != null) {// 如果已经获取过数据,就不在获取了
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            progress.show();
            dataManageWrapper.getOrderFilterInfo().subscribe(new BaseSubscriber<Object>() {
                @Override
                public void jalleroNext(String response) {
                    progress.dismiss();
                    // The adapter and layout manager are attached only on this first successful
                    // load, then the drawer opens.
                    mOrderFilterResponse = GsonUtil.convertJson2Object(response, OrderFilterResponse.class);
                    mOrderFilterListAdapter = new OrderFilterListAdapter(HomeActivity.this, mOrderFilterResponse);
                    mRvContent.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                    mRvContent.setAdapter(mOrderFilterListAdapter);
                    mDrawerLayout.openDrawer(Gravity.END);
                }

                @Override
                public void jalleroError(String errorStr) {
                    progress.dismiss();
                    MyToast.show(errorStr);
                }
            });

        }
    }

    private void PermissionCheck() {


    }

    /*显示新订单弹窗*/
    private void showPushDialog() {

        mNewOrderDialog.showDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push intent reaching this existing instance checks tab_2, whose listener shows the
        // order fragment.
        if (intent.getBooleanExtra("comeFromJpush", false)) {
            storeHelper.setInteger("checkBtn", 2);
            tab_2.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        isVisible = true;
        // Restores the last tab from "checkBtn"; any value outside 1 to 4 leaves the tabs as they
        // are. A tab that is not yet checked fires the listener and thus shows its fragment.
        switch (storeHelper.getInteger("checkBtn")) {
            case 1:
                if (!tab_1.isChecked()) {
                    tab_1.setChecked(true);
                }
                break;
            case 2:
                if (!tab_2.isChecked()) {
                    tab_2.setChecked(true);
                }
                break;
            case 3:
                if (!tab_3.isChecked()) {
                    tab_3.setChecked(true);
                }
                break;
            case 4:
                if (!tab_4.isChecked()) {
                    tab_4.setChecked(true);
                }
                break;
        }

        super.onResume();
    }

    @OnClick(R.id.rl_jd_activity)
    public void onViewClicked() {
        // Plays the scale animation on the entry, then opens JDOrderActivity.
        mRlJdActivity.startAnimation(BasicAnimation.GetScaleAnimation());
        startActivity(new Intent(this, JDOrderActivity.class));
    }

    public CheckButtonController getCheckButtonController() {
        return checkButtonController;
    }

    private void setCheckButtonController() {
        checkButtonController = new CheckButtonController() {
            @Override
            public void setCheckButton(int id) {
                // Only codes 2 (order tab) and 4 (tab_4) act; any other id is ignored.
                switch (id) {
                    case 2:
                        tab_2.setChecked(true);
                        break;
                    case 4:
                        tab_4.setChecked(true);
                        break;
                }
            }
        };
    }

    // 针对点击底部按钮，显示对应的fragment
    private void showWhichFragment(int i) {
        // Each case adds its fragment once under its tag, shows it and hides the other three.
        // commitAllowingStateLoss lets this run even after state was saved, at the cost of that
        // change being lost if the state is later restored.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case HOME_FRAGMENT_ADD:
                if (!homeFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, homeFragment, "HomeFragment");
                } else {
                    homeFragment.isAdded();
                }
                fragmentTransaction.show(homeFragment);
                fragmentTransaction.hide(orderFragment);
                fragmentTransaction.hide(mShopOperationFragment);
                fragmentTransaction.hide(mMineFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case ORDER_FRAGMENT_ADD:
                if (!orderFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, orderFragment, "OrderFragment");
                } else {
                    orderFragment.isAdded();
                }
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.show(orderFragment);
                fragmentTransaction.hide(mShopOperationFragment);
                fragmentTransaction.hide(mMineFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case AOLL_FRAGMENT_ADD:
                if (!mMineFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, mMineFragment, "MineFragment");
                } else {
                    mMineFragment.isAdded();
                }
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.show(mMineFragment);
                fragmentTransaction.hide(orderFragment);
                fragmentTransaction.hide(mShopOperationFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case STATIS_FRAGMEN_TADD:
                if (!mShopOperationFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, mShopOperationFragment, "ShopOperationFragment");
                } else {
                    mShopOperationFragment.isAdded();
                }
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(orderFragment);
                fragmentTransaction.hide(mMineFragment);
                fragmentTransaction.show(mShopOperationFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared here so new-order events after the screen stops no longer raise the dialog.
        isVisible = false;
    }

    @Override
    protected void onDestroy() {
        // Uses the same class and action string as the start call in onCreate.
        PollingUtils.stopPollingService(this, PollingService.class, "com.jallero.service.PollingService");
        super.onDestroy();
        // The update dialog is dismissed and dropped so it does not outlive the activity window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open filter drawer before the exit logic applies.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            // 提示未显示时先提示，提示显示期间（2秒内）再按一次才退出
            if (System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis();
                mToast.show();
            } else {
                // Finishes this screen, then asks the application to exit.
                super.onBackPressed();
                MyApplication.instance.exit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理返回
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("HomeFragment");
            OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("OrderFragment");
            if ("HomeFragment".equals(data.getStringExtra("lastPage"))) {
                ((HomeFragment) homeFragment).GetData();
            }
            if ("OrderFragment".equals(data.getStringExtra("lastPage"))) {
                // Reload only if the fragment has been created, so its views exist.
                if(orderFragment.isCreated()){
                    orderFragment.initTitle();
                    orderFragment.initData(false);
                }
            }
        }
    }





    /*底部radiobutton选择*/
    private class MyChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            // Each tab stores its code for onResume, shows its fragment and plays the scale
            // animation.
            switch (i) {
                case R.id.tab_1:
                    storeHelper.setInteger("checkBtn", 1);
                    showWhichFragment(HOME_FRAGMENT_ADD);
                    tab_1.startAnimation(BasicAnimation.GetScaleAnimation());
                    if (mHomeMallId != storeHelper.getInteger("mallId")) {
                        mHomeMallId = storeHelper.getInteger("mallId");
                    }
                    break;
                case R.id.tab_2:
                    storeHelper.setInteger("checkBtn", 2);
                    showWhichFragment(ORDER_FRAGMENT_ADD);
                    tab_2.startAnimation(BasicAnimation.GetScaleAnimation());
                    // Reloads orders only if the mall changed since the order tab last looked and
                    // the fragment exists: snapshot 5 with stored 7 calls initData(false) and sets
                    // the snapshot to 7. The home tab only updates its snapshot.
                    if (mOrderMallId != storeHelper.getInteger("mallId")) {
                        if (orderFragment.isCreated()) {
                            orderFragment.initData(false);
                        }
                        mOrderMallId = storeHelper.getInteger("mallId");
                    }
                    break;
                case R.id.tab_3:
                    storeHelper.setInteger("checkBtn", 3);
                    showWhichFragment(STATIS_FRAGMEN_TADD);
                    tab_3.startAnimation(BasicAnimation.GetScaleAnimation());
                    break;
                case R.id.tab_4:
                    storeHelper.setInteger("checkBtn", 4);
                    showWhichFragment(AOLL_FRAGMENT_ADD);
                    tab_4.startAnimation(BasicAnimation.GetScaleAnimation());
                    break;
            }
        }
    }

    public void getUserInfo() {
        // Looks up the stored LoginName; the result only drives the push state.
        Subscription subAddress = dataManageWrapper.getUserInfo(storeHelper.getString("LoginName")).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {

                Debug.i("=====HomeActivity=====获取个人信息 成功" + response);
                userInfo = GsonUtil.convertJson2Object(response, UserInfoYunResponse.class);
                // Kept in storeHelper so it can be read back later without another request.
                storeHelper.setInteger("device_work_state", userInfo.getDevice_work_state());

                // Push is stopped only when device_work_state is 0 and user_type is 2; every other
                // combination resumes it.
                if (userInfo.getDevice_work_state() == 0 && userInfo.getUser_type() == 2) {
                    // 停止推送Service
                    JPushInterface.stopPush(MyApplication.mContext);
                } else {
                    // 恢复推送
                    JPushInterface.resumePush(MyApplication.mContext);
                }


            }

            @Override
            public void jalleroError(String errorStr) {
                Debug.i("====Application======获取个人信息 失败" + errorStr);
            }
        });
        mCompositeSubscription.add(subAddress);
    }

    /**
     * 更新apk
     */
    private void versionsUpdate() {
        // force_update 1 shows a non-cancelable dialog with only an update button; any other value
        // adds a cancel button. Both routes hand apkPath to Update.
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription mApkUpdateSubscription = dataManageWrapper.appUpdate().subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String str) {
                Debug.i("-----------版本更心-----成功-----------" + str);
                final UpdateResponse updateResponse = GsonUtil.convertJson2Object(str, UpdateResponse.class);

                if (updateResponse.getForce_update() == 1) {

                    new SuperDialog.Builder(HomeActivity.this)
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

                    new SuperDialog.Builder(HomeActivity.this)
                            .setMessage(updateResponse.getExplain())
                            .setTitle("发现新版本")
                            .setBackgroundColor(Color.WHITE)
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
        mCompositeSubscription.add(mApkUpdateSubscription);
    }

    private void Update(String update_apk) {
        // An empty path shows a toast; a disabled system download provider shows a toast and opens
        // its settings; otherwise the download is handed to ApkUpdateUtils under the app name.
        if (TextUtils.isEmpty(update_apk)) {
            MyToast.show("新版本下载链接有误");
        } else {
            if (!canDownloadState()) {
                MyToast.show("下载服务未启动,请您启用");
                showDownloadSetting();
                return;
            } else {
                ApkUpdateUtils.download(this, update_apk,
                        getResources().getString(R.string.app_name));
            }

        }
    }

    private boolean canDownloadState() {
        boolean canDownload = false;
        try {
            // getApplicationEnabledSetting throws when the package is missing; the catch then
            // leaves canDownload false. Default and enabled states both count as available.
            int state = this.getPackageManager().getApplicationEnabledSetting
                    ("com.android.providers.downloads");
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                canDownload = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canDownload;
    }

    /**
     * 显示系统设置界面
     */
    private void showDownloadSetting() {
        String packageName = "com.android.providers.downloads";
        // Opens the system details screen of the download provider, only if some activity can
        // handle it.
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    /**
     * 判断是否有可处理该intent的界面
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = this.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category used
        // by startActivity.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public void setOrderFragmentCheckedPosition(int position) {
        // The position is set before the tab switch; toggle on a RadioButton only checks it, so
        // when tab_2 is already checked no listener runs and the fragment is not reloaded here.
        orderFragment.setCheckPosition(position);
        tab_2.toggle();
    }

    private void getCheckUpdateApi() {
        // The progress view is dismissed in both callbacks, so a failed check does not leave it
        // showing.
        progress.show();
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        Subscription mCheckUpdateSubscription = dataManageWrapper.checkUpdate()
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        final ApkInfoResponse apkInfoResponse
                                = GsonUtil.convertJson2Object(response, ApkInfoResponse.class);
                        // The server's version_code string is parsed and compared with the
                        // installed one: server 12 against installed 11 shows the dialog, an equal
                        // or lower value shows nothing.
                        if (Integer.valueOf(apkInfoResponse.getVersion_code()) > DeviceInfo.getVersionCode()) {
                            showDialog(apkInfoResponse);
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(mCheckUpdateSubscription);
    }

    public void showDialog(final ApkInfoResponse response) {
        // Kept in the dialog field so onDestroy can dismiss it.
        dialog = new UpdateApkDialog(this);
        dialog.show();
        dialog.getTvTitle().setText("检测到新版本：" + response.getVersion_name());
        dialog.getChangeLog().setText(response.getChange_log());
        dialog.setOnUpdateListener(new UpdateApkDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                // The APK link is opened with ACTION_VIEW; when no activity can handle it, a toast
                // is shown instead.
                Uri uri = Uri.parse(response.getApk_path());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    MyToast.show("该机型暂不支持下载功能");
                }
            }
        });
    }
}

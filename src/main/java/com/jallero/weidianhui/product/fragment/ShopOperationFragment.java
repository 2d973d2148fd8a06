/*
 * Shows a business-analysis screen with two parts: a header of today's and yesterday's sales,
 * order count and unit price read from storeHelper, and a three-column grid of feature entries
 * that open other activities by their title text. The 订单核销 and 券核销 entries start a scan flow
 * instead. They set isOrder and fetch the channel list. The user picks a channel in a bottom
 * dialog when more than one comes back, then grants camera permission, and the scanner opens with
 * the chosen channel id stored under channel_id_scan. The fields list and isOrder carry state from
 * the grid click through the network reply to the dialog and permission callbacks, so a dialog
 * pick only works after getChannel has filled list.
 */
package com.jallero.weidianhui.product.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.BusinessActivity;
import com.jallero.weidianhui.product.activity.DailyKnotsActivity;
import com.jallero.weidianhui.product.activity.MipcaActivityCapture;
import com.jallero.weidianhui.product.activity.ProductManagerActivity;
import com.jallero.weidianhui.product.activity.SelectChangeProductActivity;
import com.jallero.weidianhui.product.activity.SmartAnalyzeActivity;
import com.jallero.weidianhui.product.adapter.GuideGridAdapter;
import com.jallero.weidianhui.product.adapter.OperationGridAdapter;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.customutils.BottomPlatformSelectDialog;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ChannelResponse;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import rx.functions.Action1;

/**
 * 经营分析
 */

public class ShopOperationFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.gv_shop_operation)
    MyGridView mHomeDateGrid;
    @BindView(R.id.home_yun_bar)
    RelativeLayout mHomeYunBar;
    @BindView(R.id.tv_today_sale)
    TextView mTvTodaySale;
    @BindView(R.id.tv_yesterday_sale)
    TextView mTvYesterdaySale;
    @BindView(R.id.ll_today_sale)
    LinearLayout mLlTodaySale;
    @BindView(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @BindView(R.id.tv_yesterday_order)
    TextView mTvYesterdayOrder;
    @BindView(R.id.ll_today_order)
    LinearLayout mLlTodayOrder;
    @BindView(R.id.tv_today_unit_price)
    TextView mTvTodayUnitPrice;
    @BindView(R.id.tv_yesterday_unit_price)
    TextView mTvYesterdayUnitPrice;
    @BindView(R.id.ll_today_kedanjia)
    LinearLayout mLlTodayKedanjia;
    @BindView(R.id.all_order_status)
    LinearLayout mAllOrderStatus;
    /**
     * Root of the inflated layout; it is the binding source and the value onCreateView returns.
     */
    private View contentView;

    /**
     * Only getChannel uses this wrapper, and only from a grid click, so creating it after initView
     * in onCreateView is early enough.
     */
    private DataManageWrapper dataManageWrapper;
    /**
     * Grid items in display order: one per title from the chosen string array, then blank items
     * that pad the last row to three; the click listener reads titles from here by position.
     */
    private List<GuideGridAdapter.GuideBean> mData = new ArrayList<>();
    /**
     * Bottom dialog that lists channels when a reply holds more than one; its item listener is
     * attached once in initView.
     */
    private BottomPlatformSelectDialog selectDialog;
    private RxPermissions rxPermissions;
    /**
     * Channel ids from the latest getChannel reply; dialog positions and the single-channel case
     * index into it, so it must match the data last handed to selectDialog.
     */
    private List<String> list = new ArrayList<>();
    /**
     * True after a 订单核销 click and false after 券核销; set just before getChannel and read later in
     * the permission callbacks to choose mOrderType.
     */
    private boolean isOrder = false;

    //图标资源ID
    private int[] resId = new int[]{
            R.drawable.icon_analyze_1, R.drawable.icon_analyze_2,
            R.drawable.ic_analyze_3, R.drawable.ic_product_manager,
            R.drawable.ic_analyze_4, R.drawable.icon_analyze_5, R.drawable.icon_analyze_6,
    };

    /**
     * Order matters here: views are bound before initView writes to them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_shop_operation, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        dataManageWrapper=new DataManageWrapper(getActivity());
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header figures every time the fragment resumes.
        setTitleText();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setTitleText();
        }
    }

    /**
     * Copies six cached values into the header: home1 to home3 are shown as stored, while home4 to
     * home6 go through MessageFormat, so a stored 12.5 for home4 reads 昨日 12.5 元. A null value
     * would print as the word null.
     */
    private void setTitleText(){
        mTvTodaySale.setText(storeHelper.getString("home1"));
        mTvTodayOrder.setText(storeHelper.getString("home2"));
        mTvTodayUnitPrice.setText(storeHelper.getString("home3"));
        mTvYesterdaySale.setText(MessageFormat.format("昨日 {0} 元",storeHelper.getString("home4")));
        mTvYesterdayOrder.setText(MessageFormat.format("昨日 {0} 单",storeHelper.getString("home5")));
        mTvYesterdayUnitPrice.setText(MessageFormat.format("昨日 {0} 元",storeHelper.getString("home6")));

    }

    /**
     * Builds the grid and wires the grid and dialog listeners; it must run after binding because
     * it writes to mTvTitle and mHomeDateGrid.
     */
    private void initView() {
        mTvTitle.setText("经营分析");
        selectDialog = new BottomPlatformSelectDialog(getActivity());
        //item标题文字
        String[] strings;
        // Accounts whose stored user_type is 1 get the ShopAnalyze2 titles and all others get
        // ShopAnalyze. Titles pair with icons by index, so the chosen array may hold at most as
        // many entries as resId (seven).
        if (storeHelper.getInteger("user_type") == 1) {
            strings = getResources().getStringArray(R.array.ShopAnalyze2);
        } else {
            strings = getResources().getStringArray(R.array.ShopAnalyze);
        }
        for (int i = 0; i < strings.length; i++) {
            mData.add(new GuideGridAdapter.GuideBean(strings[i], resId[i]));
        }
        // 用空白项补满最后一行（每行3个）
        int count = ((strings.length - 1) / 3 + 1) * 3 - mData.size();
        // The count above rounds the title count up to a multiple of three: 7 titles give
        // ((7-1)/3+1)*3 = 9, so 2 blanks; 6 titles give 6 and no blanks; an empty array gives 3
        // blanks, because -1/3 truncates to 0.
        for (int i = 0; i < count; i++) {
            mData.add(new GuideGridAdapter.GuideBean());
        }
        OperationGridAdapter adapter = new OperationGridAdapter(mData);
        mHomeDateGrid.setAdapter(adapter);
        initTitle();
        rxPermissions = new RxPermissions(getActivity());
        // Dispatches on the item's title text rather than its position, so one handler serves both
        // title arrays. Items with a null or empty title do nothing. A title that matches no case
        // falls to default and opens nothing.
        mHomeDateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(mData.get(position).title)) {
                    Intent intent;
                    switch (mData.get(position).title) {
                        case "商品管理":
                            startActivity(new Intent(getActivity(), ProductManagerActivity.class));
                            break;
                        case "智能分析":
                            intent = new Intent(getActivity(), SmartAnalyzeActivity.class);
                            startActivity(intent);
                            break;
                        case "多规格库存":
                            intent = new Intent(getActivity(), SelectChangeProductActivity.class);
                            intent.putExtra("list_type", 1);
                            startActivity(intent);
                            break;
                        case "营业管理":
                            intent = new Intent(getActivity(), BusinessActivity.class);
                            startActivity(intent);
                            break;
                        case "日结单":
                            intent = new Intent(getActivity(), DailyKnotsActivity.class);
                            startActivity(intent);
                            break;

                        // Both scan entries share getChannel; only isOrder tells the later
                        // callbacks which scan mode to open.
                        case "订单核销":
                            isOrder = true;
                            getChannel();
                            break;
                        case "券核销":
                            isOrder = false;
                            getChannel();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Runs when a channel is picked in the dialog. The dialog closes first, then camera
        // permission is requested. Only a grant stores list[position] as channel_id_scan and opens
        // the scanner; a refusal shows a toast and stores nothing.
        selectDialog.setOnItemListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                selectDialog.dismiss();
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    storeHelper.setString("channel_id_scan", list.get(position));
                                    Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                                    // mOrderType is 1 after 订单核销 and 0 after 券核销, taken from the
                                    // isOrder value set by the last grid click.
                                    if (isOrder) {
                                        intent.putExtra("mOrderType", 1);
                                        startActivity(intent);
                                    } else {
                                        intent.putExtra("mOrderType", 0);
                                        startActivity(intent);
                                    }
                                } else {
                                    MyToast.show("您已拒绝摄像头权限，无法使用扫码功能");
                                }
                            }
                        });
            }
        });

    }

    /**
     * 打开应用详情设置页面
     */
    private void getAppDetailSettingIntent(Context mContext) {
        // On API 9 and later this builds the application-details settings action with a package:
        // URI for this app. On older versions it builds an explicit Settings component with the
        // package name as an extra. The two conditions cover every version, so an action is always
        // set.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        startActivity(localIntent);
    }

    private void initTitle() {

    }

    /**
     * 查询渠道
     */
    private void getChannel() {
        // Fetches the channel ids and branches on their count: more than one opens the picker
        // dialog; exactly one skips the dialog and goes straight to the camera request with
        // list[0]; a null or empty index leaves the screen unchanged. list is replaced before the
        // checks, so it can become null.
        dataManageWrapper.getChannel().subscribe(new
                                                         BaseSubscriber<Object>(getActivity()) {
                                                             @Override
                                                             public void jalleroNext(String response) {
                                                                 ChannelResponse channelResponse = GsonUtil
                                                                         .convertJson2Object(response, ChannelResponse.class);
                                                                 list = channelResponse.getIndex();
                                                                 if (channelResponse.getIndex() != null && channelResponse.getIndex().size() > 1) {
                                                                     selectDialog.setData(channelResponse.getIndex());
                                                                     selectDialog.show();
                                                                 } else if (channelResponse.getIndex() != null && channelResponse.getIndex().size() > 0) {
                                                                     // Same permission-then-scan steps as the dialog
                                                                     // listener, with the only channel in place of a
                                                                     // picked one.
                                                                     rxPermissions.request(Manifest.permission.CAMERA)
                                                                             .subscribe(new Action1<Boolean>() {
                                                                                 @Override
                                                                                 public void call(Boolean aBoolean) {
                                                                                     if (aBoolean) {
                                                                                         storeHelper.setString("channel_id_scan", list.get(0));
                                                                                         Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                                                                                         if (isOrder) {
                                                                                             intent.putExtra("mOrderType", 1);
                                                                                             startActivity(intent);
                                                                                         } else {
                                                                                             intent.putExtra("mOrderType", 0);
                                                                                             startActivity(intent);
                                                                                         }
                                                                                     } else {
                                                                                         MyToast.show("您已拒绝摄像头权限，无法使用扫码功能");
                                                                                     }
                                                                                 }
                                                                             });
                                                                 }
                                                             }

                                                             @Override
                                                             public void jalleroError(String errorStr) {
                                                                 // On failure the progress indicator is dismissed and
                                                                 // the error text is shown; list keeps its previous
                                                                 // contents.
                                                                 progress.dismiss();
                                                                 MyToast.show(errorStr);
                                                             }
                                                         });

    }

}

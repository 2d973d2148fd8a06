/*
 * Shows a store's home dashboard: a header with store name, address and logo, four order-count
 * badges, and two bar charts comparing today with yesterday. onCreateView binds the views,
 * installs refresh, event-bus and update hooks in initView, then calls GetData. Every later
 * reload, whether from pull-to-refresh, a JPushEvent or the HomeFragmentUpdate callback, also goes
 * through GetData. Its jalleroNext parses the response and fills the sale and order figures, sets
 * the badges through orderNumberCheck, and fills the charts from the reused mTodaySaleData and
 * mOrderData lists. An OrderNumberEvent only updates the badges, with no request, and the bus
 * subscriptions made in initView are released in onDestroyView.
 */
package com.jallero.weidianhui.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.sortlistview.ShowMallListActivity;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.adapter.BarChartAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.CircleImageView;
import com.jallero.weidianhui.product.custom_view.HomeBarChartView;
import com.jallero.weidianhui.product.custom_view.NumberAnimTextView;
import com.jallero.weidianhui.product.custom_view.VRefreshLayout;
import com.jallero.weidianhui.product.customutils.RxBus;
import com.jallero.weidianhui.product.rxevent.JPushEvent;
import com.jallero.weidianhui.product.rxevent.OrderNumberEvent;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.HomePageInfoResponse;
import com.jallero.weidianhui.utils.GetLimitedIdList;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_head_store_name)
    TextView storeNameView;
    @BindView(R.id.home_head_store_address)
    TextView storeAddressView;
    @BindView(R.id.home_head_switch)
    TextView mCommTitle;
    @BindView(R.id.VRefreshLayout)
    VRefreshLayout mVRefreshLayout;
    @BindView(R.id.all_order_status)
    LinearLayout all_order_status;
    @BindView(R.id.hbcv_today_sale)
    HomeBarChartView mHbcvTodaySale;
    @BindView(R.id.hbcv_order)
    HomeBarChartView mHbcvOrder;
    @BindView(R.id.rl_new_order)
    RelativeLayout mRlNewOrder;
    @BindView(R.id.rl_exception)
    RelativeLayout mRlException;
    @BindView(R.id.rl_reminder)
    RelativeLayout mRlReminder;
    @BindView(R.id.tv_new_order_count)
    TextView mTvNewOrderCount;
    @BindView(R.id.tv_exception_count)
    TextView mTvExceptionCount;
    @BindView(R.id.tv_reminder_count)
    TextView mTvReminderCount;
    @BindView(R.id.tv_today_sale)
    NumberAnimTextView mTvTodaySale;
    @BindView(R.id.tv_yesterday_sale)
    TextView mTvYesterdaySale;
    @BindView(R.id.tv_today_order)
    NumberAnimTextView mTvTodayOrder;
    @BindView(R.id.tv_yesterday_order)
    TextView mTvYesterdayOrder;
    // Not bound by ButterKnife, so it may be null
    TextView mTvYesterdayKedanjia;
    @BindView(R.id.tv_order_waiting)
    TextView mTvOrderWaiting;
    @BindView(R.id.rl_order_waiting)
    RelativeLayout mRlOrderWaiting;
    @BindView(R.id.home_head_img)
    CircleImageView mHomeHeadImg;
    public boolean UpdateControl = false;
    private View view;
    private HomeActivity home;
    private DataManageWrapper dataManageWrapper;
    private Subscription mJPushSubscription;
    private Subscription mOrderNumberSubscription;
    /**
     * Static handle to the fragment whose view was created last. It is set in onCreateView and
     * cleared in onDestroy, so it is null before the first view exists and after destruction.
     */
    public static HomeFragment instance;
    /**
     * Chart models reused across reloads. Each successful load clears both lists and adds two
     * entries, today's then yesterday's, and hands them to the matching HomeBarChartView.
     */
    private List<BarChartAdapter.ChartBean> mTodaySaleData=new ArrayList<>();
    private List<BarChartAdapter.ChartBean> mOrderData=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which touches the bound views at once; the Unbinder
        // this returns is not kept here.
        ButterKnife.bind(this, view);
        // The cast ties this fragment to a HomeActivity host; any other host throws
        // ClassCastException here, and onClick later relies on it.
        home = (HomeActivity) getActivity();
        instance = this;
        // initView installs hooks that call GetData, and GetData dereferences dataManageWrapper,
        // which is only assigned on the next line, so the wrapper exists before the first explicit
        // GetData below.
        initView();
        dataManageWrapper = new DataManageWrapper(getActivity());
        // Both jalleroNext and jalleroError dismiss this dialog.
        progress.show();
        GetData();
        return view;
    }

    private void initView() {
        // This is the callback returned by getHomeFragmentUpdate, and calling update on it runs a
        // full reload.
        homeFragmentUpdate = new HomeFragmentUpdate() {

            @Override
            public void update() {
                Debug.i("------home--------选店页控制更新了数据");
                GetData();
            }
        };
        // Pull-to-refresh reloads everything. The spinner is stopped by doOnNext in GetData on
        // success, or by jalleroError on failure.
        mVRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        // Any JPushEvent, whatever it carries, triggers a full reload through GetData.
        mJPushSubscription = RxBus.getInstance()
                .toObserverable(JPushEvent.class)
                .subscribe(new Action1<JPushEvent>() {
                    @Override
                    public void call(JPushEvent jPushEvent) {
                        GetData();
                    }
                });
        // An OrderNumberEvent refreshes only the four badges from the counts it carries, with no
        // network call.
        mOrderNumberSubscription = RxBus.getInstance()
                .toObserverable(OrderNumberEvent.class)
                .subscribe(new Action1<OrderNumberEvent>() {
                    @Override
                    public void call(OrderNumberEvent orderNumberEvent) {
                        // The try/catch prints an exception from the badge update instead of
                        // letting it propagate out of this subscriber.
                        try {
                            // The argument order is newOrder, wait, exceptionOrder, remind, so the
                            // waiting count is second even though it is the fourth badge updated.
                            orderNumberCheck(orderNumberEvent.newOrder, orderNumberEvent.wait, orderNumberEvent.exceptionOrder, orderNumberEvent.remind);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        // Falls back to the default avatar if the logo fails to load. jalleroNext repeats this so a
        // changed logo is picked up on each reload.
        Glide.with(getActivity()).load(storeHelper.getString("logo")).error(R.drawable.icon_avatar_default).into(mHomeHeadImg);
        initTitle();
        initBarChart();
    }

    /**
     * Updates the four badges only when HasLimitedId reports "100" for this activity; otherwise
     * every badge keeps its earlier state. A zero count hides its badge with INVISIBLE, which
     * keeps the layout space. Any other value is shown through MessageFormat, which groups digits
     * by locale: 5 shows "5", while 1234 shows "1,234" in an English locale. Negative counts are
     * shown as text too.
     */
    private void orderNumberCheck(int newOrder, int wait, int exceptionOrder, int remind) {
        if (GetLimitedIdList.HasLimitedId(getActivity(), "100")) {
            if (newOrder == 0) {
                mTvNewOrderCount.setVisibility(View.INVISIBLE);
            } else {
                mTvNewOrderCount.setText(MessageFormat.format("{0}", newOrder));
                mTvNewOrderCount.setVisibility(View.VISIBLE);
            }
            if (exceptionOrder == 0) {
                mTvExceptionCount.setVisibility(View.INVISIBLE);
            } else {
                mTvExceptionCount.setVisibility(View.VISIBLE);
                mTvExceptionCount.setText(MessageFormat.format("{0}", exceptionOrder));
            }
            if (remind == 0) {
                mTvReminderCount.setVisibility(View.INVISIBLE);

            } else {
                mTvReminderCount.setVisibility(View.VISIBLE);
                mTvReminderCount.setText(MessageFormat.format("{0}", remind));
            }
            if (wait == 0) {
                mTvOrderWaiting.setVisibility(View.INVISIBLE);
            } else {
                mTvOrderWaiting.setVisibility(View.VISIBLE);
                mTvOrderWaiting.setText(MessageFormat.format("{0}", wait));
            }
        }
    }

    /**
     * Only the order chart gets a title and icon in this code; the sale chart is given none here.
     */
    private void initBarChart() {
        mHbcvOrder.setTitle("订单效率");
        mHbcvOrder.setTitleIcon(R.drawable.icon_order_efficiency);
    }

    /**
     * The store switch label shows only for userType 2, the same type for which onViewClicked
     * opens the mall list. For every other type GONE hides the label and frees its space.
     */
    private void initTitle() {
        if (storeHelper.getInteger("userType") == 2) {
            mCommTitle.setVisibility(View.VISIBLE);
        } else {
            mCommTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The header text is re-read from storeHelper on each resume, so the current stored name and
     * address show whenever the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        storeNameView.setText(storeHelper.getString("mallName"));
        storeAddressView.setText(storeHelper.getString("storeAddress"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests the home-page data and renders it. doOnNext stops the refresh spinner for each
     * emission before the subscriber handles it. Reloads are not merged: two quick triggers start
     * two requests, and each result overwrites the views in the order it arrives.
     */
    public void GetData() {
        Subscription subscription = dataManageWrapper.get_home_page_data().
                doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mVRefreshLayout.refreshComplete();
                    }
                })
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        Debug.i("==========首页信息 成功" + response);
                        Debug.e(response);
                        progress.dismiss();
                        HomePageInfoResponse homePageInfo = GsonUtil.convertJson2Object(response, HomePageInfoResponse.class);
                        // Section mapping: one holds the sale and order figures, two the badge
                        // counts, three the sale ranks, and four the order efficiency.
                        HomePageInfoResponse.BillCountBean bill_count = homePageInfo.getSection_two();
                        HomePageInfoResponse.OperateArrBean operate_arr = homePageInfo.getSection_one();
                        mTvTodaySale.setDuration(1000);
                        mTvTodayOrder.setDuration(1000);
                        mTvTodaySale.setNumberString(operate_arr.getFinish_price());
                        // An order count above 10 goes through setNumberString with the 1000 ms
                        // duration set above. A count of 10 or less is set as plain text, so 7
                        // becomes "7" at once while 25 takes the setNumberString path.
                        if (operate_arr.getAll_bill() > 10) {
                            mTvTodayOrder.setNumberString(operate_arr.getAll_bill() + "");
                        } else {
                            mTvTodayOrder.setText(MessageFormat.format("{0}", operate_arr.getAll_bill()));
                        }
                        Glide.with(getActivity()).load(storeHelper.getString("logo")).error(R.drawable.icon_avatar_default).into(mHomeHeadImg);
                        mTvYesterdaySale.setText("昨天 " + operate_arr.getYes_finish_price() + " 元");
                        mTvYesterdayOrder.setText("昨天 " + operate_arr.getYes_all_bill() + " 单");
                        if (mTvYesterdayKedanjia != null) {
                            mTvYesterdayKedanjia.setText("昨天 " + operate_arr.getYes_one_price() + " 元");
                        }
                        // The six figures are cached in storeHelper as home1 to home6: today's
                        // finish price, bill count and one price, then yesterday's three in the
                        // same order.
                        storeHelper.setString("home1", operate_arr.getFinish_price());
                        storeHelper.setString("home2", operate_arr.getAll_bill() + "");
                        storeHelper.setString("home3", operate_arr.getOne_price());
                        storeHelper.setString("home4", operate_arr.getYes_finish_price());
                        storeHelper.setString("home5", operate_arr.getYes_all_bill() + "");
                        storeHelper.setString("home6", operate_arr.getYes_one_price());
                        // Server fields map onto parameters as unreceive to newOrder, ready to
                        // wait, hangup to exceptionOrder and reminder to remind.
                        orderNumberCheck(bill_count.getUnreceive(),
                                bill_count.getReady(),
                                bill_count.getHangup(),
                                bill_count.getReminder());

                        HomePageInfoResponse.AmountEfficBean amount_effic=homePageInfo.getSection_four();
                        HomePageInfoResponse.AmountRankBean amount_rank=homePageInfo.getSection_three();
                        // Each series holds four values in the fixed order min, average, this
                        // store, max, and that is the order the chart receives them in.
                        List<String> orderData=new ArrayList<>();
                        List<String> saleData=new ArrayList<>();
                        List<String> yesSaleData=new ArrayList<>();
                        List<String> yesOrderData=new ArrayList<>();
                        saleData.add(amount_rank.getMin_revenue());
                        saleData.add(amount_rank.getAver_revenue());
                        saleData.add(amount_rank.getThis_revenue());
                        saleData.add(amount_rank.getMax_revenue());
                        yesSaleData.add(amount_rank.getYes_min_revenue());
                        yesSaleData.add(amount_rank.getYes_aver_revenue());
                        yesSaleData.add(amount_rank.getYes_this_revenue());
                        yesSaleData.add(amount_rank.getYes_max_revenue());
                        orderData.add(amount_effic.getMin_effic());
                        orderData.add(amount_effic.getAver_effic());
                        orderData.add(amount_effic.getThis_effic());
                        orderData.add(amount_effic.getMax_effic());
                        yesOrderData.add(amount_effic.getYes_min_effic());
                        yesOrderData.add(amount_effic.getYes_aver_effic());
                        yesOrderData.add(amount_effic.getYes_this_effic());
                        yesOrderData.add(amount_effic.getYes_max_effic());

                        mTodaySaleData.clear();
                        // Each label wraps the rank in the "第…名" pattern, so rank 3 gives "第3名".
                        // Today's entry is added before yesterday's.
                        mTodaySaleData.add(new BarChartAdapter.ChartBean("第"+amount_rank.getThis_rank()+"名",saleData));
                        mTodaySaleData.add(new BarChartAdapter.ChartBean("第"+amount_rank.getYes_this_rank()+"名",yesSaleData));

                        mOrderData.clear();
                        mOrderData.add(new BarChartAdapter.ChartBean("第"+amount_effic.getEffic_rank()+"名",orderData));
                        mOrderData.add(new BarChartAdapter.ChartBean("第"+amount_effic.getYes_effic_rank()+"名",yesOrderData));

                        mHbcvTodaySale.setData(mTodaySaleData);
                        mHbcvOrder.setData(mOrderData);
                    }

                    // The refresh layout is null-checked because the field becomes null once the
                    // bindings are cleared. The progress dialog is dismissed here just as in
                    // jalleroNext.
                    @Override
                    public void jalleroError(String errorStr) {
                        Debug.i("==========首页信息 失败" + errorStr);
                        progress.dismiss();
                        if (mVRefreshLayout != null) {
                            mVRefreshLayout.refreshComplete();
                        }
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * The bus subscriptions are released along with the view because initView creates new ones on
     * each onCreateView. Without this, a recreated view would add a second pair, and each event
     * would then run twice.
     */
    @Override
    public void onDestroyView() {
        if (mJPushSubscription != null) {
            mJPushSubscription.unsubscribe();
            mJPushSubscription = null;
        }
        if (mOrderNumberSubscription != null) {
            mOrderNumberSubscription.unsubscribe();
            mOrderNumberSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * All four order tiles do the same thing: they ask the host's controller to check button 2,
     * whichever tile was tapped.
     */
    @OnClick({R.id.rl_new_order, R.id.rl_exception, R.id.rl_reminder, R.id.rl_order_waiting})
    public void onClick(View view) {
        home.getCheckButtonController().setCheckButton(2);
    }

    public interface HomeFragmentUpdate {
        void update();
    }

    private HomeFragmentUpdate homeFragmentUpdate;

    /**
     * This returns null until onCreateView has run initView.
     */
    public HomeFragmentUpdate getHomeFragmentUpdate() {
        return homeFragmentUpdate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance != null)
            instance = null;
    }

    /**
     * Only userType 2 can open the mall list, and it is marked with lastPage "HomeFragment".
     * Because the activity starts it, the result with request code 0 goes to the activity's
     * onActivityResult, not to this fragment's.
     */
    @OnClick(R.id.home_head_store_layout)
    public void onViewClicked(View view) {
        if (storeHelper.getInteger("userType") == 2) {
            Intent intent1 = new Intent(getActivity(), ShowMallListActivity.class);
            intent1.putExtra("lastPage", "HomeFragment");
            getActivity().startActivityForResult(intent1, 0);
        }
    }


}

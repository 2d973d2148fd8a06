/*
 * Shows a store dashboard for a chosen date range: a header of sales and goods figures, a pie
 * chart of sales or order shares, and a ranked list under four tabs. onCreateView sets up the
 * chart and listeners, then refreshAllData starts one round of requests. Pull-to-refresh and
 * picking a date range each start a new round. Each round owns a fresh AtomicInteger. Callbacks
 * compare their captured counter to the current one to drop replies from older rounds, and
 * refreshCompleted counts finished requests, closing the progress dialog and refresh spinner at
 * four. Pie lists are cached so the sales/orders radio switch redraws without a request, and the
 * list endpoint is kept so a refresh reloads the selected tab.
 */
package com.jallero.weidianhui.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.HomeFootListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.HomeRefreshLayout;
import com.jallero.weidianhui.product.custom_view.HomeYunHeadView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.customutils.HomeDayPop;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.response.HomeHeadDataBean;
import com.jallero.weidianhui.response.HomePieResponse;
import com.jallero.weidianhui.response.HomeSaleResponse;
import com.jallero.weidianhui.response.StoreRevenueRankingsResponse;
import com.jn.chart.charts.PieChart;
import com.jn.chart.components.Legend;
import com.jn.chart.data.Entry;
import com.jn.chart.data.PieData;
import com.jn.chart.data.PieDataSet;
import com.jn.chart.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

public class HomeYunFragment extends BaseFragment {
    @BindView(R.id.home_refresh_layout)
    HomeRefreshLayout refreshLayout;
    @BindView(R.id.foot_home_menu1)
    TextView footHomeMenu1;
    @BindView(R.id.foot_home_menu2)
    TextView footHomeMenu2;
    @BindView(R.id.foot_home_menu3)
    TextView footHomeMenu3;
    @BindView(R.id.home_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.home_check_button1)
    RadioButton saleButton;
    @BindView(R.id.home_check_button2)
    RadioButton orderButton;
    @BindView(R.id.home_yun_head_view)
    HomeYunHeadView headView;

    @BindView(R.id.home_yun_bar)
    RelativeLayout barLayout;


    @BindView(R.id.home_yun_chart)
    PieChart pieChart;
    @BindView(R.id.home_pie_null_view)
    TextView pieNullView;


    @BindView(R.id.home_foot_bar)
    XTabLayout footTabLayout;
    @BindView(R.id.home_foot_list)
    MyListView footRecycleView;


    @BindView(R.id.home_yun_time)
    TextView timeView;
    @BindView(R.id.comm_title)
    TextView mCommTitle;
    private HomeDayPop homeDayPop;
    private DataManageWrapper dataManageWrapper;
    private View view;
    /**
     * Labels for the date popup; an item's position plus one becomes date_type.
     */
    private List<String> mTimeList;
    //日期类型
    private int date_type = 1;
    /**
     * Filled in order each round: the sales-profile bean, then the goods-count bean and the mall
     * goods-count bean.
     */
    private List<HomeHeadDataBean> headDataBeanList = new ArrayList<>();
    private List<StoreRevenueRankingsResponse.DataBean> footDataList = new ArrayList<>();
    /**
     * Replaced by each pie reply and read again whenever the sales/orders radio changes.
     */
    private List<HomePieResponse.SalesBean> salePieList = new ArrayList<>();
    private List<HomePieResponse.OrdersBean> ordersPieList = new ArrayList<>();
    private HomeFootListAdapter footListAdapter;
    /**
     * Replaced rather than reset for each round. A stale reply still holds the old object, so it
     * fails the identity check and any count it adds lands on that old object.
     */
    private AtomicInteger atomicInteger;//定义一个原子操作的Integer
    /**
     * Endpoint of the selected bottom tab, kept so refreshAllData reloads the ranking that the tab
     * shows.
     */
    private String FootDataApi = "/api/index/mall_revenue_rank";


    /**
     * Chart and listeners are configured before the first round starts, so the first replies land
     * on prepared views. The progress dialog shown here is dismissed by refreshCompleted.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定布局
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_yun, container, false);
        // Must run before anything touches the bound fields, because it fills them from the
        // inflated view.
        ButterKnife.bind(this, view);
        dataManageWrapper = new DataManageWrapper(getActivity());
        //设置标题
        mCommTitle.setText(storeHelper.getString("mall_name"));
        initChartView();
        initTabBarView();
        progress.show();
        refreshAllData();
        return view;
    }

    /**
     * Starts a round of four counted completions: the pie request, the two chained header requests
     * and the list request for FootDataApi. The new counter object turns any in-flight reply from
     * an earlier round into a no-op.
     */
    private void refreshAllData() {
        //联网获取数据
        //由于这里用到的是异步获取所以使用原子标记的方法
        atomicInteger = new AtomicInteger(0);
        // Cleared here rather than in the callbacks, because the second header step appends to
        // what the first step added.
        headDataBeanList.clear();
        //饼状图
        initPieData();
        //头部数据
        initHeadData("/api/index/sales_profile", 0);
        //底部列表数据
        initFootData(FootDataApi);
    }

    //初始化Tab控件
    private void initTabBarView() {
        mTimeList = new ArrayList<>();
        mTimeList.add("今天");
        mTimeList.add("昨天");
        mTimeList.add("近7天");
        mTimeList.add("近30天");
        //刷新控件颜色
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // SwipeRefreshLayout刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh reruns the whole round with the current date_type and the current
            // tab's endpoint.
            @Override
            public void onRefresh() {
                //刷新所有UI数据
                refreshAllData();
            }
        });

        //时间弹窗
        homeDayPop = new HomeDayPop(getActivity());
        //初始化数据
        homeDayPop.setData(mTimeList);
        //获取时间类型
        homeDayPop.setOnItemClickListener(new HomeDayPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 to 3 map to date_type 1 to 4; for example, picking 近7天 (position 2)
                // sets date_type to 3.
                timeView.setText(mTimeList.get(position));
                date_type = position + 1;
                refreshAllData();
            }
        });
        //饼状图监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A TreeMap orders slices by name and keeps only the last value for a repeated
                // name. Both branches read the lists cached by the last pie reply, so no request
                // is made.
                TreeMap<String, Float> data = new TreeMap<>();
                switch (checkedId) {
                    case R.id.home_check_button1:
                        for (HomePieResponse.SalesBean salesBean : salePieList) {
                            data.put(salesBean.getName(), Float.valueOf(salesBean.getValue()));
                        }
                        //设置饼状图数据
                        setData(data);
                        break;
                    case R.id.home_check_button2:
                        for (HomePieResponse.OrdersBean ordersBean : ordersPieList) {
                            data.put(ordersBean.getName(), (float) ordersBean.getValue());
                        }
                        //设置饼状图数据
                        setData(data);
                        break;
                }
            }
        });
        //四个选项卡
        footTabLayout.addTab(footTabLayout.newTab().setText("门店营收"));
        footTabLayout.addTab(footTabLayout.newTab().setText("订单效率"));
        footTabLayout.addTab(footTabLayout.newTab().setText("热销商品"));
        footTabLayout.addTab(footTabLayout.newTab().setText("热销分类"));
        // Each tab swaps the list's column labels and endpoint, then reloads only the list. That
        // reply's completion is also counted on the current round's counter.
        footTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //这里要改变LIST的表头
                switch (tab.getPosition()) {
                    case 0:
                        footHomeMenu1.setText("门店");
                        footHomeMenu2.setVisibility(View.VISIBLE);
                        footHomeMenu3.setText("销售额");
                        FootDataApi = "/api/index/mall_revenue_rank";
                        break;
                    case 1:
                        footHomeMenu1.setText("门店");
                        // Order efficiency has no middle column, so the label is hidden but still
                        // keeps its space in the row.
                        footHomeMenu2.setVisibility(View.INVISIBLE);
                        footHomeMenu3.setText("订单效率");
                        FootDataApi = "/api/index/mall_order_efficiency_rank";
                        break;
                    case 2:
                        footHomeMenu1.setText("商品名称");
                        footHomeMenu2.setVisibility(View.VISIBLE);
                        footHomeMenu3.setText("销售额");
                        FootDataApi = "/api/index/hot_sell_goods_rank";
                        break;
                    case 3:
                        footHomeMenu1.setText("分类");
                        footHomeMenu2.setVisibility(View.VISIBLE);
                        footHomeMenu3.setText("销售额");
                        FootDataApi = "/api/index/hot_sale_category_rank";
                        break;
                }
                //切换列表数据
                initFootData(FootDataApi);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Starts out bound to the empty list; each initFootData reply swaps in a new adapter.
        footListAdapter = new HomeFootListAdapter(getActivity(), footDataList, FootDataApi);
        footRecycleView.setAdapter(footListAdapter);
    }

    //初始化饼状图控制
    private void initChartView() {
        pieChart.setHoleRadius(75f);
        pieChart.setTransparentCircleRadius(80f);
        pieChart.setExtraOffsets(0, 10, 0, 0f);
        pieChart.setDescription("");
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(true);
        // Percent values, combined with the PercentFormatter set in setData, show each slice as
        // its share of the total. The empty no-data text leaves the empty state to pieNullView.
        pieChart.setUsePercentValues(true);
        pieChart.setCenterText("");
        pieChart.setNoDataText("");
        pieChart.setNoDataTextColor(R.color.home_view_text_color);
        Legend mLegend = pieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.setFormSize(8f);// 设置比例块大小
        mLegend.setXEntrySpace(5f);
        mLegend.setYEntrySpace(16f);// 设置比例块Y轴间隔
        mLegend.setWordWrapEnabled(true);//设置自动换行
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);// 设置比例块排列方式为横排
        mLegend.setForm(Legend.LegendForm.CIRCLE);//比例块为圆形
    }

    /**
     * 设置饼状图数据
     */
    public void setData(TreeMap<String, Float> data) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // Only positive values become slices. count numbers the kept entries, so each Entry's
        // index matches its label's position in xVals. For example, {A=0, B=5, C=3} gives xVals
        // [B, C] and entries (5, 0) and (3, 1).
        int count = 0;
        for (Map.Entry<String, Float> e : data.entrySet()) {
            String key = e.getKey();
            float value = e.getValue();
            if (value > 0) {
                xVals.add(key);
                yVals1.add(new Entry(value, count++));
            }
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        //设置数据展示位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //百分比显示
        dataSet.setValueFormatter(new PercentFormatter());
        //设置颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.home_chat_color1));
        colors.add(getResources().getColor(R.color.home_chat_color2));
        colors.add(getResources().getColor(R.color.home_chat_color3));
        colors.add(getResources().getColor(R.color.home_chat_color4));
        colors.add(getResources().getColor(R.color.home_chat_color5));
        dataSet.setColors(colors);
        PieData data1 = new PieData(xVals, dataSet);
        data1.setDrawValues(true);
        pieChart.setData(data1);
        // Clears any slice highlighted from the previous data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(1000, 1000);
        //适配没有数据时
        if (xVals.size() > 0) {
            pieNullView.setVisibility(View.GONE);
        } else {
            pieNullView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the date popup below the time label; the popup's item listener then starts the
     * refresh.
     */
    @OnClick(R.id.home_yun_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_yun_time:
                if (homeDayPop.isShowing()) {
                    homeDayPop.dismiss();
                } else {
                    homeDayPop.setChange(false);
                    homeDayPop.showAsDropDown(timeView);
                }
                break;
        }
    }

    /**
     * 初始化头部数据
     */
    private void initHeadData(final String api, final int poi) {
        // poi selects the step. Step 0 loads the sales profile, then chains step 1 for goods
        // counts; only step 1 passes the list to headView. Each step counts one completion, so a
        // full header adds two to the round.
        final AtomicInteger round = atomicInteger;
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type, api).subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                // Identity check: a reply from an earlier round holds an object that
                // refreshAllData has since replaced.
                if (round != atomicInteger) {
                    return;
                }
                //获取销售概况数据
                if (poi == 0) {
                    HomeSaleResponse saleResponse = GsonUtil.convertJson2Object(response, HomeSaleResponse.class);
                    HomeHeadDataBean homeHeadDataBean = new HomeHeadDataBean();
                    // Empty values show as "0". Data1 to Data3 hold the current totals, and Data4
                    // to Data6 hold the matching mom figures.
                    homeHeadDataBean.setData1(TextUtils.isEmpty(saleResponse.getTotal_sales().getCurrent()) ? "0" : saleResponse.getTotal_sales().getCurrent());
                    homeHeadDataBean.setData2(TextUtils.isEmpty(saleResponse.getValid_orders().getCurrent()) ? "0" : saleResponse.getValid_orders().getCurrent());
                    homeHeadDataBean.setData3(TextUtils.isEmpty(saleResponse.getAvg_price().getCurrent()) ? "0" : saleResponse.getAvg_price().getCurrent());
                    homeHeadDataBean.setData4(TextUtils.isEmpty(saleResponse.getTotal_sales().getMom()) ? "0" : saleResponse.getTotal_sales().getMom());
                    homeHeadDataBean.setData5(TextUtils.isEmpty(saleResponse.getValid_orders().getMom()) ? "0" : saleResponse.getValid_orders().getMom());
                    homeHeadDataBean.setData6(TextUtils.isEmpty(saleResponse.getAvg_price().getMom()) ? "0" : saleResponse.getAvg_price().getMom());
                    //保存本地
                    if (date_type == 1) {
                        storeHelper.setString("home1", homeHeadDataBean.getData1());
                        storeHelper.setString("home2", homeHeadDataBean.getData2());
                        storeHelper.setString("home3", homeHeadDataBean.getData3());
                        storeHelper.setString("home4", homeHeadDataBean.getData4());
                        storeHelper.setString("home5", homeHeadDataBean.getData5());
                        storeHelper.setString("home6", homeHeadDataBean.getData6());
                    }

                    headDataBeanList.add(homeHeadDataBean);
                    // Chained after the first bean is added, so the header list keeps its order
                    // even though the requests are asynchronous.
                    initHeadData("/api/index/goods_mall_act_sales", 1);
                } else if (poi == 1) {
                    //获取商品数量数据
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    HomeHeadDataBean headDataBean1 = new HomeHeadDataBean();
                    headDataBean1.setData1(jsonObject.getInteger("total_number") + "");
                    headDataBean1.setData2(jsonObject.getInteger("shelf_number") + "");
                    headDataBean1.setData3(jsonObject.getInteger("act_number") + "");
                    HomeHeadDataBean headDataBean2 = new HomeHeadDataBean();
                    headDataBean2.setData1(jsonObject.getInteger("mall_total_number") + "");
                    headDataBean2.setData2(jsonObject.getInteger("mall_helf_number") + "");
                    headDataBean2.setData3(jsonObject.getInteger("mall_act_number") + "");
                    headDataBeanList.add(headDataBean1);
                    headDataBeanList.add(headDataBean2);
                    // The header receives three beans: sales profile, goods counts and mall goods
                    // counts.
                    headView.setData(headDataBeanList, date_type);
                }
                refreshCompleted();
            }

            @Override
            public void jalleroError(String errorStr) {
                if (round != atomicInteger) {
                    return;
                }
                // 第一次请求失败时第二次请求不会发出，需多计一次
                if (poi == 0) {
                    refreshCompleted();
                }
                refreshCompleted();
            }
        });
        mCompositeSubscription.add(subscription1);
    }

    /**
     * 初始化饼状图
     */
    private void initPieData() {
        // Caches both lists from one reply, draws the sales chart and checks the sales button. If
        // orders was checked, that change fires the radio listener, which redraws sales from the
        // same cache.
        final AtomicInteger round = atomicInteger;
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type, "/api/index/app_orders_sales").subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                if (round != atomicInteger) {
                    return;
                }
                HomePieResponse pieResponse = GsonUtil.convertJson2Object(response, HomePieResponse.class);
                salePieList = pieResponse.getSales();
                ordersPieList = pieResponse.getOrders();
                TreeMap<String, Float> data = new TreeMap<>();
                for (HomePieResponse.SalesBean salesBean : salePieList) {
                    data.put(salesBean.getName(), Float.valueOf(salesBean.getValue()));
                }
                //设置饼状图数据
                setData(data);
                saleButton.setChecked(true);
                refreshCompleted();
            }

            @Override
            public void jalleroError(String errorStr) {
                if (round != atomicInteger) {
                    return;
                }
                refreshCompleted();
            }
        });
        mCompositeSubscription.add(subscription1);
    }


    private void initFootData(final String api) {
        // Each reply replaces the list and builds a new adapter with this endpoint. This also runs
        // for tab switches outside a full round.
        final AtomicInteger round = atomicInteger;
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type, api).subscribe(new BaseSubscriber<Object>(getActivity()) {
            @Override
            public void jalleroNext(String response) {
                if (round != atomicInteger) {
                    return;
                }
                StoreRevenueRankingsResponse revenueRankingsResponse = GsonUtil.convertJson2Object(response, StoreRevenueRankingsResponse.class);
                footDataList = revenueRankingsResponse.getData();
                footListAdapter = new HomeFootListAdapter(getActivity(), footDataList, api);
                footRecycleView.setAdapter(footListAdapter);
                refreshCompleted();
            }

            @Override
            public void jalleroError(String errorStr) {
                if (round != atomicInteger) {
                    return;
                }
                refreshCompleted();
            }
        });
        mCompositeSubscription.add(subscription1);
    }

    //刷新完成后
    private void refreshCompleted() {
        // Four is the per-round total: pie, two header steps and the list. refreshLayout is null
        // once the binding's unbind has run, so a late reply skips the views.
        if (atomicInteger.incrementAndGet() >= 4) {
            if (refreshLayout != null) {
                progress.dismiss();
                refreshLayout.setRefreshing(false);
            }
        }
    }

}

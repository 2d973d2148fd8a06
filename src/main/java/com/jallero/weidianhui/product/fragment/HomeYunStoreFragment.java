/*
 * Shows a store's home dashboard: order counts by status, headline sales figures with a
 * prior-period line, a pie chart of sales or orders, a sales-rank bar chart and a hot-selling
 * ranking list. Creating the view binds the widgets, sets up the listeners and chart style, shows
 * the progress dialog and starts refreshAllData. refreshAllData sends five requests, one per
 * section, all keyed by the shared date_type. Each reply, success or error, calls
 * refreshCompleted, which counts replies and stops the dialog and swipe spinner once five arrive.
 * Picking a period in the popup or pulling to refresh repeats the whole round.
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
import com.jallero.weidianhui.product.activity.HomeActivity;
import com.jallero.weidianhui.product.adapter.CustomTabLayoutAdapter;
import com.jallero.weidianhui.product.adapter.HomeFootListAdapter;
import com.jallero.weidianhui.product.adapter.YunBarChartAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.CustomTabLayout;
import com.jallero.weidianhui.product.custom_view.HomeRefreshLayout;
import com.jallero.weidianhui.product.custom_view.HomeYunBarChartView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.customutils.HomeDayPop;
import com.jallero.weidianhui.proto_util.GsonUtil;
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

/**
 * A Fragment whose storeHelper, progress and mCompositeSubscription are inherited from
 * BaseFragment; every subscription is added to mCompositeSubscription.
 */
public class HomeYunStoreFragment extends BaseFragment{
    private View view;
    private DataManageWrapper dataManageWrapper;
    @BindView(R.id.home_store_radio_group)RadioGroup radioGroup;
    @BindView(R.id.home_store_yun_chart)PieChart pieChart;
    @BindView(R.id.home_store_yun_bar)RelativeLayout barLayout;
    @BindView(R.id.home_store_foot_bar)XTabLayout footTabLayout;
    @BindView (R.id.home_store_refresh_layout)HomeRefreshLayout refreshLayout;
    @BindView(R.id.home_store_yun_time)TextView timeView;
    @BindView(R.id.foot_home_menu1)TextView footHomeMenu1;
    @BindView(R.id.home_store_foot_list)MyListView footRecycleView;
    @BindView(R.id.home_store_page_data1)TextView homeStorePageData1;
    @BindView(R.id.home_store_page_before_data1)TextView homeStorePageBeforeData1;
    @BindView(R.id.home_store_check_button2)RadioButton orderButton;
    @BindView(R.id.home_store_check_button1)RadioButton saleButton;
    @BindView(R.id.home_store_page_data2)TextView homeStorePageData2;
    @BindView(R.id.home_store_page_before_data2)TextView homeStorePageBeforeData2;
    @BindView(R.id.home_store_page_data3)TextView homeStorePageData3;
    @BindView(R.id.home_store_page_before_data3)TextView homeStorePageBeforeData3;
    @BindView(R.id.home_store_pie_null_view)TextView pieNullView;
    @BindView(R.id.home_store_comm_title)TextView mCommTitle;
    @BindView(R.id.home_store_bar_char)HomeYunBarChartView barChartView;
    @BindView(R.id.ctl_order_index)
    CustomTabLayout mCtlOrderIndex;
    private HomeDayPop homeDayPop;
    private ArrayList<String> mTimeList;
    private AtomicInteger atomicInteger;

    /**
     * Period code sent with every request. It starts at 2, and the popup sets it to position + 2,
     * so picking "近30天" (position 2) gives 4.
     */
    private int date_type = 2;
    /**
     * Rows for the bottom ranking list, replaced as a whole by each ranking reply rather than
     * changed in place.
     */
    private List<StoreRevenueRankingsResponse.DataBean> footDataList = new ArrayList<>();
    private HomeFootListAdapter footListAdapter;
    /**
     * Pie data kept from the last pie reply, so the radio buttons can switch between sales and
     * orders without a new request.
     */
    private List<HomePieResponse.SalesBean> salePieList = new ArrayList<>();
    private List<HomePieResponse.OrdersBean> ordersPieList = new ArrayList<>();
    /**
     * Bar chart rows; each sales_rank reply clears it and adds exactly one entry.
     */
    private List<YunBarChartAdapter.YunChartBean> barChartlist = new ArrayList<>();
    /**
     * Endpoint for the bottom list, passed both to the request and to the adapter. The tab
     * listener can change it.
     */
    private String FootDateApi = "/api/index/hot_sell_goods_rank";
    /**
     * Icons matched by index to titles; each array has six entries, and initOrderIndex reads both
     * with the same index.
     */
    private int[] checkedResId = {R.drawable.store_order,R.drawable.store_wait,
            R.drawable.store_abnormal,R.drawable.store_remind,
            R.drawable.ic_order_return,R.drawable.ic_refund};

    /**
     * Order status labels. Their order must match the tab positions 0 to 5 that initOrderData
     * fills from the order reply.
     */
    private String[] titles = {"新订单", "待发配送", "异常单", "催单","退单","拒单"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout is inflated without attaching to container; the fragment framework attaches the
        // returned view itself.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_yun_store, container, false);
        ButterKnife.bind(this, view);
        dataManageWrapper = new DataManageWrapper(getActivity());
        // Title comes from the stored value "mall_name" in the inherited storeHelper.
        mCommTitle.setText(storeHelper.getString("mall_name"));
        initTabBarView();
        initOrderIndex();
        initChartView();
        // Dialog stays up until the fifth reply, or the sales_rank success, dismisses it.
        progress.show();
        refreshAllData();
        return view;
    }
    /**
     * Builds six tabs, one per title, using the same icon for both drawable slots and a starting
     * count of 0. The numbers are set later by initOrderData.
     */
    private void initOrderIndex() {
        ArrayList<CustomTabLayoutAdapter.CustomTabBean>list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new CustomTabLayoutAdapter.CustomTabBean(titles[i], checkedResId[i], checkedResId[i], 0));
        }
        // Sets the visible item count to 4, with six tabs in total.
        mCtlOrderIndex.setVisibleItemCount(4);
        mCtlOrderIndex.setShowIndicator(false);
        mCtlOrderIndex.setData(list);
        mCtlOrderIndex.setOnItemClickListener(new CustomTabLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((HomeActivity)getActivity()).setOrderFragmentCheckedPosition(position);
            }
        });
    }
    /**
     * A fresh counter per round means refreshCompleted must be called five times, once per request
     * below, before the loading indicators stop.
     */
    private void refreshAllData(){
        atomicInteger = new AtomicInteger(0);
        // Clearing here, and again in the sales_rank reply, keeps the bar chart to a single entry.
        barChartlist.clear();
        initOrderData();
        initHeadData();
        initPieData();
        initBarData("/api/index/sales_rank");
        initFootData(FootDateApi);
    }
    private void initTabBarView() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads every section with the current date_type.
                refreshAllData();
            }
        });
        // Order matters: positions 0, 1 and 2 become date_type 2, 3 and 4 in the popup listener.
        mTimeList = new ArrayList<>();
        mTimeList.add("昨天");
        mTimeList.add("近7天");
        mTimeList.add("近30天");
        homeDayPop = new HomeDayPop(getActivity());
        homeDayPop.setData(mTimeList);
        homeDayPop.setOnItemClickListener(new HomeDayPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The label changes at once, while the numbers change only when the new replies
                // arrive.
                timeView.setText(mTimeList.get(position));
                date_type = position + 2;
                refreshAllData();
            }
        });


        //选择饼状图按钮
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // TreeMap sorts slices by name; a repeated name keeps only the later value.
               TreeMap<String,Float> data = new TreeMap<>();
                switch (checkedId){
                    case R.id.home_store_check_button1:
                        // Redraws from salePieList as it was stored by the last pie reply. Before
                        // any reply arrives the list is empty, so the "no data" view appears.
                        for (HomePieResponse.SalesBean salesBean : salePieList) {
                            // Float.valueOf(String) throws NumberFormatException for text that is
                            // not a number, and NullPointerException for null.
                            data.put(salesBean.getName(),Float.valueOf(salesBean.getValue()));
                        }
                        setData(data);
                        break;
                    case R.id.home_store_check_button2:
                        for (HomePieResponse.OrdersBean ordersBean : ordersPieList) {
                            data.put(ordersBean.getName(),(float) ordersBean.getValue());
                        }
                        setData(data);
                        break;
                }
            }
        });
        //设置Table点击

        footHomeMenu1.setText("商品名称");
        // Adds a single tab. Switching FootDateApi and the header text happens only in the
        // selection listener.
        footTabLayout.addTab(footTabLayout.newTab().setText("热销商品排行"));
        footTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        footHomeMenu1.setText("商品名称");
                        FootDateApi = "/api/index/hot_sell_goods_rank";
                        break;
                    case 1:
                        footHomeMenu1.setText("分类");
                        FootDateApi = "/api/index/hot_sale_category_rank";
                        break;
                }
                // Reloads only the bottom list, using the current date_type and the endpoint just
                // chosen.
                initFootData(FootDateApi);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Starts with an empty list; each ranking reply replaces this adapter.
        footListAdapter = new HomeFootListAdapter(getActivity(),footDataList,FootDateApi);
        footRecycleView.setAdapter(footListAdapter);
    }

    private void initChartView(){
        // The hole radius (75) is smaller than the transparent circle (80), which draws a thin
        // translucent ring around the hole.
        pieChart.setHoleRadius(75);
        pieChart.setExtraOffsets(0, 10, 0, 0);
        pieChart.setTransparentCircleRadius(80);
        pieChart.setDescription("");
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(true);
        // Slices show each value's share of the total rather than the raw value, which
        // PercentFormatter in setData then formats.
        pieChart.setUsePercentValues(true);
        pieChart.setCenterText("");
        // Empty no-data text leaves the chart blank; pieNullView shows the empty state instead.
        pieChart.setNoDataText("");
        pieChart.setNoDataTextColor(R.color.home_view_text_color);
        Legend mLegend = pieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);//位置
        mLegend.setFormSize(8f);// 设置图例的大小
        mLegend.setXEntrySpace(5f);// 设置图例实体之间延X轴的间距
        mLegend.setYEntrySpace(16f);// 设置图例实体之间延Y轴的间距
        mLegend.setWordWrapEnabled(true);
        mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//正方向
        mLegend.setForm(Legend.LegendForm.CIRCLE);//标示样式
    }

    /**
     * Turns name-to-value pairs into pie entries and redraws. Only positive values become slices,
     * and i rises only for kept entries, so x indices stay contiguous. For example, {"A": 3, "B":
     * 0, "C": 1} gives labels [A, C] and entries (3, 0) and (1, 1), drawn as 75% and 25%.
     */
    public void setData(TreeMap<String,Float> data) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();

        int i = 0;
        for (Map.Entry<String,Float> entry : data.entrySet()) {
            String key = entry.getKey();
            // Unboxing throws NullPointerException if a null value was put into the map.
            float values = entry.getValue();
            if (values > 0){
                xVals.add(key);
                yVals1.add(new Entry(values, i++));
            }
        }

        // 用 y 轴的集合来设置参数
        PieDataSet dataSet = new PieDataSet(yVals1, ""); // 饼状图显示项目
        dataSet.setSliceSpace(0f); // 设置个饼状图之间的距离
        dataSet.setSelectionShift(5f);// 设置饼状Item被选中时变化的距离
        dataSet.setValueTextSize(8f);// 设置Y值文字大小
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); // 设置饼显示项目Y
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 设置项目名显示在饼状图外面
        dataSet.setValueFormatter(new PercentFormatter());// 设置f百分比显示样式
        // 饼状图 区块颜色
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.home_chat_color1));
        colors.add(getResources().getColor(R.color.home_chat_color2));

        colors.add(getResources().getColor(R.color.home_chat_color3));
        colors.add(getResources().getColor(R.color.home_chat_color4));
        colors.add(getResources().getColor(R.color.home_chat_color5));
        dataSet.setColors(colors);
        // 声明 饼状图 数据
        PieData data1 = new PieData(xVals, dataSet);
        data1.setDrawValues(true);
        pieChart.setData(data1);
        // Clears any selection left from earlier data, so no slice stays pulled out by the
        // selection shift.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(1000,1000);
        // The empty-state view depends on kept slices, not on the map size, so a map with only
        // zero values still counts as empty.
        if (xVals.size() > 0){
            pieNullView.setVisibility(View.GONE);
        }else{
            pieNullView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.home_store_yun_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_store_yun_time:
                // A second tap on the time label closes the open popup instead of reopening it.
                if (homeDayPop.isShowing()){
                    homeDayPop.dismiss();
                    return;
                }
                    homeDayPop.setChange(false);
                homeDayPop.showAsDropDown(timeView);
                break;
        }
    }
    /**
     * 获取订单数据
     */
    private void initOrderData() {
        // Fetches the order-status counts for date_type and writes each into its tab position.
        Subscription subscription = dataManageWrapper.getHomeAllOrderData(date_type)
                .subscribe(new BaseSubscriber<Object>(getActivity()){
                    @Override
                    public void jalleroNext(String response) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // The key order here matches the titles array: new, waiting to ship,
                        // abnormal, reminder, returned, refused.
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("new_orders"), 0);
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("wait_send_orders"), 1);
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("abnormal_orders"), 2);
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("remind_orders"), 3);
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("refund_orders"), 4);
                        mCtlOrderIndex.setNumber(jsonObject.getInteger("refuse_orders"), 5);
                        // The count changes are shown only after this call.
                        mCtlOrderIndex.notifyDataSetChanged();
                        // Success and error both call refreshCompleted once, so a failed request
                        // still counts toward the five.
                        refreshCompleted();
                    }
                    @Override
                    public void jalleroError(String errorStr) {
                        refreshCompleted();
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 获取头部销售数据
     */
    private void initHeadData() {
        // Loads the headline totals: sales, valid orders and average price, each with a current
        // value and a mom value.
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type, "/api/index/sales_profile")
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        HomeSaleResponse saleResponse = GsonUtil.convertJson2Object(response, HomeSaleResponse.class);
                        // Prefix for the comparison line, chosen by date_type. Under the popup
                        // mapping, 2, 3 and 4 give "前天 ", "前7天 " and "前30天 ".
                        String dayString = "";
                        switch (date_type){
                            case 1:
                                dayString = "昨天 ";
                                // Values are cached under keys home1 to home6 only in case 1.
                                storeHelper.setString("home1",saleResponse.getTotal_sales().getCurrent());
                                storeHelper.setString("home2",saleResponse.getValid_orders().getCurrent());
                                storeHelper.setString("home3",saleResponse.getAvg_price().getCurrent());
                                storeHelper.setString("home4",saleResponse.getTotal_sales().getMom());
                                storeHelper.setString("home5",saleResponse.getValid_orders().getMom());
                                storeHelper.setString("home6",saleResponse.getAvg_price().getMom());
                                break;
                            case 2:
                                dayString = "前天 ";
                                break;
                            case 3:
                                dayString = "前7天 ";
                                break;
                            case 4:
                                dayString = "前30天 ";
                                break;
                        }
                        // A null or empty current value is shown as "0".
                        homeStorePageData1.setText(TextUtils.isEmpty(saleResponse.getTotal_sales().getCurrent())?"0":saleResponse.getTotal_sales().getCurrent());
                        homeStorePageData2.setText(TextUtils.isEmpty(saleResponse.getValid_orders().getCurrent())?"0":saleResponse.getValid_orders().getCurrent());
                        homeStorePageData3.setText(TextUtils.isEmpty(saleResponse.getAvg_price().getCurrent())?"0":saleResponse.getAvg_price().getCurrent());
                        // With date_type 3 and a mom of "120", this line reads "前7天 120 元". Orders
                        // use the unit 单 and prices use 元.
                        homeStorePageBeforeData1.setText(dayString + (TextUtils.isEmpty(saleResponse.getTotal_sales().getMom())?"0":saleResponse.getTotal_sales().getMom()) + " 元");
                        homeStorePageBeforeData2.setText(dayString + (TextUtils.isEmpty(saleResponse.getValid_orders().getMom())?"0":saleResponse.getValid_orders().getMom()) + " 单");
                        homeStorePageBeforeData3.setText(dayString + (TextUtils.isEmpty(saleResponse.getAvg_price().getMom())?"0":saleResponse.getAvg_price().getMom()) + " 元");
                        refreshCompleted();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        refreshCompleted();
                    }
                });
        mCompositeSubscription.add(subscription1);
    }
    /**
     * 获取底部列表数据
     */
    private void initFootData(final String api) {
        // Shares getHomeSaleProfileData with the header, pie and bar requests; only the endpoint
        // passed in differs.
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type,api)
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        StoreRevenueRankingsResponse revenueRankingsResponse = GsonUtil.convertJson2Object(response, StoreRevenueRankingsResponse.class);
                        // The reply's list is assigned directly, and a new adapter is built with
                        // the same api so the rows match the chosen ranking type.
                        footDataList = revenueRankingsResponse.getData();
                        footListAdapter = new HomeFootListAdapter(getActivity(), footDataList,api);
                        footRecycleView.setAdapter(footListAdapter);
                        refreshCompleted();
                    }
                    @Override
                    public void jalleroError(String errorStr) {
                        refreshCompleted();
                    }
                });
        mCompositeSubscription.add(subscription1);
    }
    /**
     * 获取饼状图数据
     */
    private void initPieData() {
        // A single request returns both the sales and the orders breakdowns, and both are kept for
        // the radio buttons.
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type,"/api/index/app_orders_sales")
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        HomePieResponse pieResponse = GsonUtil.convertJson2Object(response, HomePieResponse.class);
                        salePieList = pieResponse.getSales();
                        ordersPieList = pieResponse.getOrders();
                        TreeMap<String,Float>data = new TreeMap<>();
                        // Draws the data for whichever button is checked; if neither is checked,
                        // the lists are only stored.
                        if(saleButton.isChecked()){
                            for (HomePieResponse.SalesBean salesBean : salePieList) {
                                // The sales values are parsed from text, while the order values
                                // below are cast directly to float.
                                data.put(salesBean.getName(),Float.valueOf(salesBean.getValue()));
                            }
                            setData(data);
                        }else if(orderButton.isChecked()){
                            for (HomePieResponse.OrdersBean ordersBean : ordersPieList) {
                                data.put(ordersBean.getName(),(float) ordersBean.getValue());
                            }
                            setData(data);
                        }
                        refreshCompleted();
                    }
                    @Override
                    public void jalleroError(String errorStr) {
                        refreshCompleted();
                    }
                });
        mCompositeSubscription.add(subscription1);
    }
    /**
     * 获取报表数据
     */
    private void initBarData(final String api) {
        // Runs the bar-chart request; the response is read by key according to which endpoint api
        // names.
        Subscription subscription1 = dataManageWrapper.getHomeSaleProfileData(date_type,api)
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                            JSONObject object = JSONObject.parseObject(response);
                            List<String> saleData = new ArrayList<String>();
                            // This success path counts one reply and also dismisses the dialog
                            // directly, whatever the other requests have done.
                            refreshCompleted();
                            progress.dismiss();
                            switch (api) {
                                case "/api/index/sales_rank":
                                    barChartlist.clear();
                                    // The order matters: low, average, this store, high. The label
                                    // is built from rank, so a rank of 3 gives "第3名".
                                    saleData.add("" + object.getString("low"));
                                    saleData.add("" + object.getString("avg"));
                                    saleData.add("" + object.getString("this"));
                                    saleData.add("" + object.getString("high"));
                                    barChartlist.add(new YunBarChartAdapter.YunChartBean("第" + object.getString("rank") + "名", saleData));
                                    // barChartlist was just cleared, so the view receives exactly
                                    // one entry.
                                    barChartView.setData(barChartlist);
                                    break;
                                case "/api/index/order_efficiency_rank":
                                    break;
                            }
                    }
                    @Override
                    public void jalleroError(String errorStr) {
                        // The sales_rank error path calls refreshCompleted here as well as after
                        // the switch.
                        switch (api){
                            case "/api/index/sales_rank":
                                refreshCompleted();
                                break;
                            case "/api/index/order_efficiency_rank":
                                break;
                        }
                        refreshCompleted();
                    }
                });
        mCompositeSubscription.add(subscription1);
    }

    private void refreshCompleted() {
        // incrementAndGet is atomic, so each call counts exactly once whichever reply arrives
        // first; five matches the five requests that refreshAllData starts.
        if(atomicInteger.incrementAndGet() >= 5){
            // The null check skips the UI calls when the bound swipe layout is null.
            if (refreshLayout!= null){
                // Counts toward the field as it stands when the callback runs, so a late reply
                // from an earlier round also counts toward the current round. Only after five calls
                // since the last refreshAllData are the dialog and swipe spinner stopped.
                progress.dismiss();
                refreshLayout.setRefreshing(false);
            }
        }
    }
}

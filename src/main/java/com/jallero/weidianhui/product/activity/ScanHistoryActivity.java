/*
 * Lists scan records page by page for one of two record types, chosen by the radio group at the
 * top, and shows either the list or an empty placeholder. getData loads page 1 and rebuilds the
 * adapter. The scroll listener calls getMoreData when scrolling stops at the bottom, and
 * getMoreData appends the next page to the same list. The fields page, pageCount, again, overFlag
 * and requestGeneration are shared by these paths. A tab switch resets paging and bumps
 * requestGeneration so that late append responses for the old tab are dropped.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ScanHistoryAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ScanHistoryResponse;

import java.util.List;

import rx.Subscription;

/**
 * 扫描记录
 */

public class ScanHistoryActivity extends BaseActivity {
    @BindView(R.id.title_gps)
    RadioGroup title_gps;
    @BindView(R.id.roll_btn)
    RadioButton roll_btn;
    @BindView(R.id.ma_btn)
    RadioButton ma_btn;
    @BindView(R.id.data_list)
    ListView data_list;
    @BindView(R.id.data_null)
    LinearLayout data_null;

    /**
     * Record type sent with each request: 2 for the roll_btn tab and 1 for the ma_btn tab, as set
     * in MyOnCheckedChangeListener.
     */
    private int coupon_type = 2;

    //分页数据
    private View loadMoreView; //加载更多界面
    //标志
    private Boolean overFlag = false;
    //分页搜索
    private int page = 1;
    private int rp = 10;
    private int pageCount;
    private int totalCount;
    private int lastItem = 0;
    private List<ScanHistoryResponse.DataBean> list;
    private ScanHistoryResponse historyResponse;

    /**
     * Set in onCreate and cleared in onDestroy, so it points at this activity only while it
     * exists.
     */
    public static ScanHistoryActivity instance;
    private ScanHistoryAdapter adapter;
    DataManageWrapper dataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_history);
        ButterKnife.bind(this);
        instance = this;

        // Inflated once with no parent and reused; it is attached as a list footer only while
        // pages remain.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more_view, null);
        data_list.setOnScrollListener(new MyOnScrollChangeListener());
        setTitleContent(getString(R.string.scan_history));
        dataManageWrapper = new DataManageWrapper(this);
        getData();
        title_gps.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
    }

    /**
     * Loads the current page (1 on start and after a tab switch) and replaces the shown data by
     * building a new adapter; the spinner stays up until one of the two callbacks dismisses it.
     */
    public void getData() {
        progress.show();
        Subscription subscription = dataManageWrapper.getScanHistory(coupon_type, page, rp)
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void jalleroNext(String response) {
                        Debug.i("获取扫描记录===========成功" + response);
                        historyResponse = GsonUtil.convertJson2Object(response, ScanHistoryResponse.class);
                        totalCount = historyResponse.getCount();
                        // Rounds up, e.g. 25 records with rp 10 give 25 % 10 = 5, so pageCount = 2
                        // + 1 = 3; 20 records give exactly 2.
                        if (totalCount % rp == 0) {
                            pageCount = totalCount / rp;
                        } else {
                            pageCount = totalCount / rp + 1;
                        }
                        // Drops any old footer first so a reload never stacks two; it is added
                        // back, hidden, only when more pages follow.
                        if (data_list.getFooterViewsCount() > 0) {
                            data_list.removeFooterView(loadMoreView);
                        }
                        if (page < pageCount) {
                            data_list.addFooterView(loadMoreView);
                            loadMoreView.setVisibility(View.GONE);
                        }
                        // Empties the previous page's list before the field is pointed at the new
                        // data.
                        if (list != null) {
                            list.clear();
                        }
                        list = historyResponse.getData();
                        // An empty first page hides the list and shows data_null; the adapter is
                        // only rebuilt when rows arrived.
                        if (list.size() > 0) {
                            data_null.setVisibility(View.GONE);
                            data_list.setVisibility(View.VISIBLE);
                            adapter = new ScanHistoryAdapter(ScanHistoryActivity.this, list, coupon_type);
                            data_list.setAdapter(adapter);
                        } else {
                            data_null.setVisibility(View.VISIBLE);
                            data_list.setVisibility(View.GONE);
                        }
                        progress.dismiss();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        Debug.i("获取扫描记录===========失败" + errorStr);
                        MyToast.show(errorStr);
                        progress.dismiss();

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * page is advanced before the request and restored on error, so the next scroll asks for the
     * same page again.
     */
    public void getMoreData() {
        page++;
        // Captures the generation at request time; both callbacks compare it with the current one,
        // so a response that lands after a tab switch leaves the new tab's list and page
        // untouched.
        final int generation = requestGeneration;
        Subscription subscription = dataManageWrapper.getScanHistory(coupon_type, page, rp)
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void jalleroNext(String response) {
                        Debug.i("获取扫描记录===========成功" + response);
                        if (generation != requestGeneration) {
                            return;
                        }
                        historyResponse = GsonUtil.convertJson2Object(response, ScanHistoryResponse.class);
                        // Appends to the list the current adapter already holds and notifies it,
                        // instead of building a new adapter as getData does.
                        list.addAll(historyResponse.getData());
                        adapter.notifyDataSetChanged();
                        again = true;
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        Debug.i("获取扫描记录===========失败" + errorStr);
                        MyToast.show(errorStr);
                        if (generation != requestGeneration) {
                            return;
                        }
                        page--;
                        again = true;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Gate for getMoreData: the scroll listener clears it before each request, and only a callback
     * for the current generation or a tab switch sets it again, so at most one append is in
     * flight.
     */
    private boolean again = true;

    // Bumped on every tab switch so responses for the previous tab are ignored.
    private int requestGeneration = 0;

    private class MyOnScrollChangeListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Fires only when scrolling stops with the last row on screen, which is the footer
            // when one is attached.
            if (scrollState == SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadMoreView.setVisibility(View.VISIBLE);
                // Loads more only while the end was not reached, pages remain and no append is
                // pending; with pageCount 3, reaching page 3 stops further loads.
                if(!overFlag && page < pageCount && again){
                    again = false;
                    getMoreData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            lastItem = firstVisibleItem + visibleItemCount - 1;
            // After all records are loaded the footer sits at position totalCount, so seeing that
            // position marks the end once and removes the footer with a toast.
            if (!overFlag && totalCount == lastItem) {
                overFlag = true;
                if (data_list.getFooterViewsCount() != 0) {
                    MyToast.show("最后一页加载完毕,下面没有啦!");
                    data_list.removeFooterView(loadMoreView);
                }
            }
        }
    }

    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Picks the record type for the checked tab; any other id keeps the current type.
            switch (checkedId) {
                case R.id.roll_btn:
                    coupon_type = 2;
                    break;
                case R.id.ma_btn:
                    coupon_type = 1;
                    break;
            }
            // Resets paging to page 1 and reopens the gate before reloading, so the new tab starts
            // from scratch.
            overFlag = false;
            page = 1;
            requestGeneration++;
            again = true;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference so it no longer points at this destroyed activity.
        if (instance != null) {
            instance = null;
        }
        super.onDestroy();
    }
}

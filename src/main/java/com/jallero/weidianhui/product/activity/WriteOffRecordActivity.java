/*
 * Shows write-off records for one date as a paged list with pull-to-refresh and load-more, and
 * displays count and amount totals. The fields page, date and noData hold the query state.
 * Refresh, the day-record button and the date picker reset page to 1, and load-more increments it.
 * requestApi records the page and date it sent and ignores any reply that no longer matches them.
 * dataInput updates the totals, then either replaces the list (page 1) or appends to it. The list
 * object given to the adapter is only cleared and refilled, never replaced.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.module.http.model.RetrofitUtil;
import com.jallero.weidianhui.product.adapter.WriterOffAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyProgressDialog;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.WriterOffResponse;
import com.jallero.weidianhui.utils.DoubleUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

public class WriteOffRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cl_header_banner)
    ConstraintLayout clHeaderBanner;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_write_off_data)
    MyRecyclerView rvWriteOffData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_date_history)
    TextView tvDateHistory;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;

    public MyProgressDialog progress;
    private TimePickerView timePickerView;
    /**
     * While false, getNowDate uses day precision (yyyy-MM-dd) instead of month precision.
     */
    private boolean isDayOrMonthFlag = false;
    private List<WriterOffResponse.WriterOffData> offResponseLis;
    private WriterOffResponse writerOffResponse;
    private WriterOffAdapter adapter;
    /**
     * Page numbers start at 1, and each request asks for page_size records.
     */
    private int page =1;
    private int page_size = 15;
    /**
     * Set when a page comes back empty, after which onLoadMore shows a toast instead of requesting
     * again. refreshData clears it when page 1 has records.
     */
    private boolean noData = false;
    /**
     * The date string sent with each request, matched against the date captured in requestApi.
     */
    private String date="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_record);
        ButterKnife.bind(this);
        initToobar();
        progress = new MyProgressDialog(this);
        tvDateHistory.setText("日记录");
        date = getNowDate();
        tvData.setText(String.format(" %s", getNowDate()));
        initRecycle();

    }
    /**
     * The adapter holds this exact list instance, so later updates use clear and addAll on it.
     * Assigning a new list would leave the adapter showing stale data. The first request is sent
     * as soon as the view is wired.
     */
    void initRecycle(){
        offResponseLis = new ArrayList<>();
        rvWriteOffData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvWriteOffData.setLoadingListener(this);
        adapter = new WriterOffAdapter(offResponseLis);
        rvWriteOffData.setAdapter(adapter);
        rvWriteOffData.setNoMore(false);
        rvWriteOffData.setLoadingMoreEnabled(true);
        requestApi();
    }
    void initToobar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        initToolBar(toolbar);
    }

    /**
     * The day-record button goes back to today's date and page 1. The right button opens the
     * scanner with mOrderType 0, and the date row opens the picker.
     */
    @OnClick({R.id.tv_search, R.id.tv_date_history, R.id.tv_right_btn,R.id.ll_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(this, CouponRecordSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_right_btn:
                Intent intent2 = new Intent(this, MipcaActivityCapture.class);
                intent2.putExtra("mOrderType",0);
                startActivity(intent2);
                break;
            case R.id.tv_date_history:
                date = getNowDate();
                tvData.setText(String.format(" %s", date));
                page =1;
                requestApi();
                break;
            case R.id.ll_data:
                seleDate();
                break;
            default:
                break;
        }
    }

    /**
     * requestPage and requestDate capture the query as it was sent. For example, if page 2 is
     * loading when the user picks a new date, page becomes 1, and the late page-2 reply sees 2 !=
     * 1 and is dropped.
     */
    private void requestApi() {
        progress.show();
        RetrofitUtil.reset();
        DataManageWrapper Wrapper = new DataManageWrapper(this);
        final int requestPage = page;
        final String requestDate = date;
        Subscription subscription = Wrapper.getWriterOffHistory(page,page_size,"",date).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                if (requestPage != page || !requestDate.equals(date)) {
                    return;
                }
                dataInput(response);
            }

            @Override
            public void jalleroError(String errorStr) {
                // The dialog is dismissed before the staleness check, so it closes even for an
                // outdated reply.
                progress.dismiss();
                if (requestPage != page || !requestDate.equals(date)) {
                    return;
                }
                rvWriteOffData.refreshComplete();
                rvWriteOffData.loadMoreComplete();
                // Rolling back the increment makes the next load-more ask for the same page again.
                // For example, if page 3 fails, page returns to 2, and the next onLoadMore
                // requests 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }
    /**
     * The totals shown are taken from each reply and overwrite the previous ones. total_discount
     * is parsed as a double before DoubleUtil formats it.
     */
    private void dataInput (String response){
        if (!TextUtils.isEmpty(response)) {
            writerOffResponse = new Gson().fromJson(response, new TypeToken<WriterOffResponse>() {
            }.getType());
            List<WriterOffResponse.WriterOffData> list = writerOffResponse.getList();
            tvQuantity.setText(String.format("数量   %d", writerOffResponse.getCount()));
            tvMoney.setText(String.format("金额  %s", DoubleUtil.format(Double.valueOf(writerOffResponse.getTotal_discount()))));

            progress.dismiss();
            if (page == 1) {
                refreshData(list);
            } else {
                loadMoreData(list);
            }
        }
    }
    /**
     * An empty page marks the end of the data and turns off load-more. Otherwise the records are
     * appended and the list is made visible.
     */
    private void loadMoreData(List<WriterOffResponse.WriterOffData> list) {
        rvWriteOffData.loadMoreComplete();
        if (list.size() == 0) {
            noData = true;
            rvWriteOffData.setNoMore(true);
            rvWriteOffData.setLoadingMoreEnabled(false);
        } else {
            rvWriteOffData.setNoMore(false);
            rvWriteOffData.setLoadingMoreEnabled(true);
            offResponseLis.addAll(list);
            adapter.notifyDataSetChanged();
            setLayoutVisibility();
        }
    }
    private void setLayoutVisibility() {
        if (Objects.isNull(offResponseLis) || offResponseLis.size() == 0) {
            tvEmptyTips.setVisibility(View.VISIBLE);
            rvWriteOffData.setVisibility(View.GONE);
        } else {
            tvEmptyTips.setVisibility(View.GONE);
            rvWriteOffData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Clearing first makes a refresh replace the list instead of adding to it. An empty first page
     * shows the empty tip and sets noData, so a later load-more only shows the toast.
     */
    private void refreshData(List<WriterOffResponse.WriterOffData> list) {
        rvWriteOffData.refreshComplete();
        offResponseLis.clear();
        if (list.size() == 0) {
            tvEmptyTips.setVisibility(View.VISIBLE);
            rvWriteOffData.setVisibility(View.GONE);
            noData = true;
        } else {
            tvEmptyTips.setVisibility(View.GONE);
            rvWriteOffData.setVisibility(View.VISIBLE);
            offResponseLis.addAll(list);
            adapter.notifyDataSetChanged();
            noData = false;
            rvWriteOffData.setNoMore(false);
            rvWriteOffData.setLoadingMoreEnabled(true);
        }
    }
    /**
     * Dismissing the dialogs here keeps them from outliving the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progress != null) {
            progress.dismiss();
        }
        if (timePickerView !=null){
            timePickerView.dismiss();
        }
    }
    private String getNowDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isDayOrMonthFlag ? "yyyy-MM" : "yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }
    /**
     * Selected dates always use day precision, whatever isDayOrMonthFlag holds.
     */
    private String getDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestApi();
    }

    /**
     * When no more data is expected, loadMoreComplete still runs so the footer stops its loading
     * state.
     */
    @Override
    public void onLoadMore() {
        if (!noData) {
            page++;
            requestApi();
        } else {
            MyToast.show("没有更多数据了");
            rvWriteOffData.loadMoreComplete();
        }
    }

    private void seleDate() {
        //时间选择器
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(2000, 0, 1);
        new Date();
        Calendar endDate = Calendar.getInstance();
        // The end of the allowed range is today, so future dates cannot be picked. The picker
        // opens on the current date.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        Calendar selectedDate = Calendar.getInstance();
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The qualified name is needed because the callback parameter named date hides the
                // field. A new pick restarts the list at page 1.
                WriteOffRecordActivity.this.date = getDate(date);
                tvData.setText(WriteOffRecordActivity.this.date);
                page = 1;
                requestApi();
            }
        }).setCancelText("取消").setSubmitText("确定").setCancelColor(ContextCompat.getColor(this, R.color.black)).setSubmitColor(ContextCompat.getColor(this, R.color.black)).setRangDate(startDate, endDate).setDate(selectedDate).build();
        timePickerView.show();
    }

}

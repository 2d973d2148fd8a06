/*
 * Shows a daily summary for one store and one date, chosen from a store dropdown and from a
 * calendar in a side drawer, and sends that summary to a receipt printer. After layout, a runnable
 * posted on the title picks the mode. Users of type 2 load their own store's data at once. Other
 * users first load the store list, whose first entry is a local "全部门店" item carrying the stored
 * mall_id. Changing the store (when the dropdown is dismissed) or the date calls getDayData with
 * the shared mallId and dateStr fields, which replaces the list and re-enables printing. Printing
 * formats the last response with the title text, encodes it as GBK and hands it to the print
 * queue.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bluetooth.GPrinterCommand;
import com.jallero.weidianhui.framwork.bluetooth.PrintQueue;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.DailyKnotsAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.customutils.MallSelectPop;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.DailyKnotsResponse;
import com.jallero.weidianhui.response.MallListResponse;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DefaultDayViewAdapter;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class DailyKnotsActivity extends BaseActivity {


    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rv_daily_content)
    RecyclerView rvDailyContent;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    /**
     * Formats dates as yyyy-MM-dd, the form sent to getDayData as dateStr.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private MallSelectPop mMallSelectPop;

    /**
     * Store choices for the dropdown; index 0 is always the local "全部门店" entry, and fetched stores
     * are added after it.
     */
    private List<MallListResponse.ListBean> listBeans = new ArrayList<>();
    private DataManageWrapper mDataManageWrapper;
    /**
     * dateStr and mallId are the two inputs of getDayData; each change updates one of them and
     * then fetches again.
     */
    private String dateStr;
    private Date selectDate;
    private List<DailyKnotsResponse.ListBean> mData = new ArrayList<>();
    private DailyKnotsAdapter knotsAdapter;

    private String mallId;
    /**
     * Last successful day response; it is null until one arrives, and the print button does
     * nothing while it is null.
     */
    private DailyKnotsResponse response1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_knots);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        initView();

    }

    private void initView() {
        initToolBar(mToolbar);
        // Default store id as a string, used until the dropdown selects another; it equals the id
        // given to the "全部门店" entry below.
        mallId = storeHelper.getInteger("mall_id") + "";
        MallListResponse.ListBean listBean = new MallListResponse.ListBean();
        listBean.setId(storeHelper.getInteger("mall_id"));
        listBean.setName("全部门店");
        listBeans.add(listBean);
        // The drawer holds the calendar, so swiping is locked and the drawer opens only through
        // the date icon.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mMallSelectPop = new MallSelectPop(this);
        // Dismissing the dropdown always resets the arrow and fetches data for the selected store,
        // even if the selection did not change.
        mMallSelectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawables(mTvTitle, R.drawable.down_arrow);
                mallId = "" + mMallSelectPop.getCurrentSelectedData().getId();
                mTvTitle.setText(mMallSelectPop.getCurrentSelectedData().getName());
                getDayData();
            }
        });
        // Posted to run later on the UI thread; user_type 2 removes the arrow, shows the stored
        // store name and skips the store list.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (storeHelper.getInteger("user_type") == 2) {
                    mTvTitle.setCompoundDrawables(null, null, null, null);
                    mTvTitle.setText(storeHelper.getString("mall_name"));
                    getDayData();
                } else {
                    mTvTitle.setText("全部门店");
                    getMallList();
                }

            }
        });
        rvDailyContent.setLayoutManager(new LinearLayoutManager(this));
        knotsAdapter = new DailyKnotsAdapter(this, mData);
        rvDailyContent.setAdapter(knotsAdapter);

        // Despite the variable names, the calendar runs from six months before today up to and
        // including tomorrow.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DAY_OF_MONTH, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -6);
        CalendarPickerView mClendarview = (CalendarPickerView) findViewById(R.id.calendar_view);
        mClendarview.setCustomDayView(new DefaultDayViewAdapter());
        mClendarview.setDecorators(Collections.<CalendarCellDecorator>emptyList());
        mClendarview.init(lastYear.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date());
        // Today is the initial selection, matching withSelectedDate, so the first getDayData call
        // uses today's date.
        selectDate = new Date();
        dateStr = dateFormat.format(selectDate);
        mClendarview.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Each tapped date is stored and data is fetched at once; the drawer closes only
                // when the data arrives.
                DailyKnotsActivity.this.selectDate = date;
                DailyKnotsActivity.this.dateStr = dateFormat.format(date);
                getDayData();

            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }


    private void getMallList() {
        progress.show();
        // Fetched stores are appended after the "全部门店" entry and pushed into the dropdown; the
        // subscription is tracked in mCompositeSubscription.
        Subscription s = mDataManageWrapper.getMallList(1, null, Integer.MAX_VALUE)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String obj) {
                        progress.dismiss();
                        MallListResponse mallListResponse = GsonUtil.convertJson2Object(obj, MallListResponse.class);
                        if (mallListResponse.getList() != null) {
                            listBeans.addAll(mallListResponse.getList());
                        }
                        mMallSelectPop.refreshData(listBeans);
                        // If no stores come back, day data is not loaded here, and the list stays
                        // empty until a store or a date is chosen.
                        if (mallListResponse.getList() != null && mallListResponse.getList().size() != 0) {
                            getDayData();
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(s);
    }

    private void getDayData() {
        progress.show();
        // The print button stays disabled until this request ends; it is re-enabled on both
        // success and error.
        btPrint.setEnabled(false);
        Subscription s = mDataManageWrapper.getDayData(dateStr, mallId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String obj) {
                        progress.dismiss();
                        mDrawerLayout.closeDrawer(Gravity.END);
                        response1 = GsonUtil.convertJson2Object(obj, DailyKnotsResponse.class);
                        tvData.setText("日期：" + response1.getDate());
                        // mData is replaced by the response's list and a new adapter is built on
                        // it, rather than refilling the old list.
                        mData = response1.getList();
                        knotsAdapter = new DailyKnotsAdapter(DailyKnotsActivity.this, mData);
                        rvDailyContent.setAdapter(knotsAdapter);
                        btPrint.setEnabled(true);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        btPrint.setEnabled(true);
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(s);
    }


    private void setCompoundDrawables(TextView v, @DrawableRes int Icon) {
        Drawable drawable = getResources().getDrawable(Icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.tv_title, R.id.iv_date, R.id.bt_print,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Type 2 users, and a dropdown with no current selection, cannot open the store
                // picker.
                if (storeHelper.getInteger("user_type") == 2) return;
                if (mMallSelectPop.getCurrentSelectedData() == null) return;
                setCompoundDrawables(mTvTitle, R.drawable.up_arrow);
                mMallSelectPop.showAsDropDown(mToolbar);
                break;
            case R.id.iv_date:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.bt_print:
                if (response1 == null) return;
                // printData receives the title text, which shows the current store name.
                String data=response1.printData(mTvTitle.getText().toString());
                printTest(data);
                break;
            case R.id.iv_close:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
    private void printTest(String data) {
        try {
            ArrayList<byte[]> bytes = new ArrayList();
            String str =data;
            Log.e("string", str);
            // The printer reset command is queued first, then the text encoded as GBK, a Chinese
            // character encoding.
            bytes.add(GPrinterCommand.reset);
            bytes.add(str.getBytes("gbk"));
            // Both byte chunks are added to the queue together, and then print is called on the
            // same queue.
            PrintQueue.getQueue(getApplicationContext()).add(bytes);
            PrintQueue.getQueue(getApplicationContext()).print();
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes the drawer first when it is open; only with the drawer closed does back
        // leave the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT); // 关闭抽屉
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Lets the user pick a dispatch start time and a completion time for an order, then sends them in
 * a re-delivery request. initView creates the start-time bottom dialog, and its confirm callback
 * writes the chosen text into mTvStartTime. It also fills the order number and goods list from the
 * launching intent. The two time TextViews are the only place the chosen times are held. request
 * reads them back and checks that both are non-empty before requestData submits them with the
 * order id and mall id. On success the activity returns RESULT_OK and closes; on error it stays
 * open and shows the error text.
 */
package com.jallero.weidianhui.product.galileo;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.product.customutils.BaseBottomDialog;
import com.jallero.weidianhui.product.customutils.BottomSelectTimeDialog;
import com.jallero.weidianhui.proto_util.MyToast;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Date;
import java.util.List;

import rx.Subscription;

public class SelectTimeActivity extends BaseActivity {
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.lv_product)
    MyListView mLvProduct;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Created in onCreate before initView runs, and used only by requestData for the re-delivery
     * call.
     */
    private DataManageWrapper mDataManageWrapper;
    private String mOrderId;
    private List<GalileoOrderResponse.DataBean.GoodsBean> mData;
    private ActivityOrderProductAdapter mAdapter;//商品适配器
    /**
     * Its confirm callback puts the picked string straight into mTvStartTime, and request later
     * reads that text back as the start time.
     */
    private BottomSelectTimeDialog mStartTimeDialog;
    private BottomSelectTimeDialog mCompleteTimeDialog;
    private int mMallId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout, and before initView, which dereferences them.
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper(this);
        initView();
    }

    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();
    }

    private void initView() {
        initToolBar(mToolbar);
        mStartTimeDialog = new BottomSelectTimeDialog(this);
        mStartTimeDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                mTvStartTime.setText(result);
            }
        });
        mCompleteTimeDialog = new BottomSelectTimeDialog(this);
        mCompleteTimeDialog.setOnPositiveClickListener(new BaseBottomDialog.OnPositiveClickListener() {
            @Override
            public void onClick(String result) {
                mTvCompleteTime.setText(result);
            }
        });
        // Order id, mall id and the order's goods come from the launching intent. The mall id
        // falls back to 0 when the extra is absent.
        mOrderId = getIntent().getStringExtra("orderId");
        mMallId = getIntent().getIntExtra("mallId", 0);
        // Unchecked cast: the "goods" extra must be a serializable List of GoodsBean, and the
        // adapter receives it as given.
        mData = (List<GalileoOrderResponse.DataBean.GoodsBean>) getIntent().getSerializableExtra("goods");
        mTvOrderNumber.setText(mOrderId);
        mAdapter = new ActivityOrderProductAdapter(this, mData);
        mLvProduct.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_complete_time, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                mStartTimeDialog.show();
                break;
            case R.id.tv_complete_time:
                // A new picker is built on every tap and attached to the content view. Following
                // the pickerview type flags (year, month, day, hour, minute, second), only the
                // month, day, hour and minute wheels are shown. The picked Date is formatted as
                // "yyyy-MM-dd HH:mm" and replaces whatever mTvCompleteTime held.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mTvCompleteTime.setText(android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", date));
                    }
                }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setSubCalSize(14)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setContentTextSize(14)
                        .setType(new boolean[]{false, true, true, true, true, false})
                        .build();

                pvTime.show();
                break;
            case R.id.tv_sure:
                request();
                break;
        }
    }

    /**
     * Start time is checked first, so when both fields are empty only the start-time toast appears
     * and nothing is sent.
     */
    private void request() {
        String startTime = mTvStartTime.getText().toString();
        String completeTime = mTvCompleteTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            MyToast.show("请选择派件开始时间");
        } else if (TextUtils.isEmpty(completeTime)) {
            MyToast.show("请选择派件结束时间");
        } else {
            requestData(startTime, completeTime);
        }
    }

    private void requestData(String startTime, String completeTime) {
        // Shown before subscribing; both the success and the error callback dismiss it, so it
        // never stays up after a reply.
        progress.show();
        Subscription subscribe = mDataManageWrapper.diliveryAgain(mOrderId, mMallId, startTime, completeTime)
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        MyToast.show("再投成功");
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });

        // The subscription is kept in the composite subscription inherited from BaseActivity,
        // alongside the activity's other subscriptions.
        mCompositeSubscription.add(subscribe);
    }
}

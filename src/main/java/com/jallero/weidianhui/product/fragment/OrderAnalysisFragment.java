/*
 * Shows an order summary for one period chosen by the "index" argument. onCreateView inflates and
 * binds the layout once, titles the two pie charts and starts requestData, which fetches the
 * summary for that period's day key. On success the JSON reply is parsed into
 * mOrderAnalysisResponse. setData then fills the grid from its base list, and initView writes the
 * order total and title and feeds the delivery-method and payment-method shares into the pie
 * charts. Both methods read that shared response field, so they only run after a successful reply.
 */
package com.jallero.weidianhui.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.BaseOrderAnalyzAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyPieChart;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderAnalysisResponse;
import com.jn.chart.data.Entry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OrderAnalysisFragment extends BaseFragment {

    /**
     * KEYS and KEYS_TILE are parallel: mIndex picks the same slot from each, e.g. index 2 sends
     * "15" and shows the 15-day title, so a new period needs an entry in both.
     */
    private static final String[] KEYS = new String[]{"1", "7", "15", "30"};

    private static final String[] KEYS_TILE = new String[]{"今天订单概况", "7天订单概况", "15天订单概况", "30天订单概况"};

    private DataManageWrapper mDataManageWrapper;
    public View mContentView;

    private OrderAnalysisResponse mOrderAnalysisResponse;


    @BindView(R.id.PieChart_send_type)
    MyPieChart mPieChartSendType;
    @BindView(R.id.PieChart_pay_type)
    MyPieChart mPieChartPayType;
    @BindView(R.id.MyGridView)
    MyGridView mMyGridView;
    @BindView(R.id.tv_tile)
    TextView mTvTile;
    @BindView(R.id.sale_total)
    TextView mSaleTotal;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private String mCrearTime;
    /**
     * 0=当天,1=7天,2=15天，3=30天,
     */
    private int mIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later call returns it unchanged and skips both
        // rebinding and a new request; data loads once per fragment instance.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_order_analysis, container, false);
            ButterKnife.bind(this, mContentView);
            // Arguments must be set, and "index" must lie in 0 to 3: a missing key reads 0
            // (today), while anything outside the range fails at KEYS[mIndex].
            mIndex = getArguments().getInt("index");
            mCrearTime = KEYS[mIndex];
            mDataManageWrapper = new DataManageWrapper(getActivity());

            mPieChartSendType.setTile("订单配送方式占比");
            mPieChartSendType.setCenterText("配送方式");
            mPieChartPayType.setTile("订单支付方式占比");
            mPieChartPayType.setCenterText("支付方式");
            requestData();
        }
        return mContentView;
    }

    private void initView() {
        // MessageFormat puts the count before the suffix, e.g. an all_num of 12 shows as 12
        // followed by the suffix.
        mTvTotal.setText(MessageFormat.format("{0}笔", mOrderAnalysisResponse.getAll_num()));
        mTvTile.setText(KEYS_TILE[mIndex]);
        //设置配送方式
        List<OrderAnalysisResponse.SendBean> send = mOrderAnalysisResponse.getSend();
        List<String> stringSend = new ArrayList<>();
        List<Entry> entriesSend = new ArrayList<>();
        // Each delivery entry gets x index i so its value lines up with label i in stringSend;
        // "35.5%" loses the sign and becomes 35.5f, and a portion without a sign is parsed as it
        // is.
        for (int i = 0; i < send.size(); i++) {
            stringSend.add(send.get(i).getTitle());
            String portion = send.get(i).getPortion();
            if (portion.endsWith("%")) {
                portion = portion.substring(0, portion.length() - 1);
            }
            entriesSend.add(new Entry(Float.valueOf(portion), i));
        }
        // With no delivery rows the chart's setData is skipped, so the chart keeps whatever it
        // showed before.
        if (entriesSend.size() != 0) {
            mPieChartSendType.setData(entriesSend, stringSend);
        }

        //设置支付方式
        List<OrderAnalysisResponse.PayBean> pay = mOrderAnalysisResponse.getPay();
        List<String> stringPay = new ArrayList<>();
        List<Entry> entriesPay = new ArrayList<>();
        // Payment portions always lose their last character, so each must end in the percent sign:
        // "20%" gives 20f, and a non-numeric remainder makes Float.valueOf throw
        // NumberFormatException.
        for (int i = 0; i < pay.size(); i++) {
            stringPay.add(pay.get(i).getTitle());
            String portion = pay.get(i).getPortion();
            entriesPay.add(new Entry(Float.valueOf(portion.substring(0, portion.length() - 1)), i));
        }
        if (entriesPay.size() != 0) {
            mPieChartPayType.setData(entriesPay, stringPay);
        }
    }

    private void requestData() {
        // The dialog is dismissed in both callbacks, so either outcome of the request hides it.
        progress.show();
        Subscription subscription = mDataManageWrapper.orderAnalysis(mCrearTime)
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        // The parsed response is stored before setData and initView run because
                        // both read this field rather than taking it as an argument.
                        mOrderAnalysisResponse = GsonUtil.convertJson2Object(response, OrderAnalysisResponse.class);
                        progress.dismiss();
                        setData();
                        initView();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        // Adding the subscription to the base fragment's mCompositeSubscription keeps it in one
        // set with the fragment's other requests.
        mCompositeSubscription.add(subscription);
    }

    private void setData() {
        // The grid shows the response's base list through BaseOrderAnalyzAdapter, replacing any
        // adapter set before.
        BaseOrderAnalyzAdapter adapter = new BaseOrderAnalyzAdapter(getActivity(), mOrderAnalysisResponse.getBase());
        mMyGridView.setAdapter(adapter);
    }
}

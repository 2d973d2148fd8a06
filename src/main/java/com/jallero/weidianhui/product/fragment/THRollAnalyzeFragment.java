/*
 * Shows coupon statistics for one of four periods, chosen by the integer argument index (0 to 3).
 * The index selects the title text and the day count (1, 7, 15 or 30) sent to coupon_pickticket.
 * The reply fills two counters and, when it lists payment entries, a pie chart of payment-method
 * shares. The view is inflated, bound and loaded once per fragment instance and then reused on
 * later onCreateView calls.
 */
package com.jallero.weidianhui.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyPieChart;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.THRollInfoResponse;
import com.jn.chart.data.Entry;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class THRollAnalyzeFragment extends BaseFragment {

    @BindView(R.id.roll_map)
    MyPieChart roll_map;
    /**
     * List order follows the ID list: element 0 is get_number and element 1 is th_number.
     */
    @BindViews({R.id.get_number, R.id.th_number})
    List<TextView> textViews;
    @BindView(R.id.title_text)
    TextView title_text;

    /**
     * Cached root view; once it is set, onCreateView returns it without rebinding or refetching.
     */
    private View view;
    private int mIndex;
    /**
     * Both arrays are indexed by mIndex, so index 2 gives the title 15天提货券概况 and the request value
     * 15.
     */
    private String[] KEYS_TILE=new String[]{"今天提货券概况","7天提货券概况","15天提货券概况","30天提货券概况"};
    private String[] DAY_NUMBER=new String[]{"1","7","15","30"};

    private DataManageWrapper dataManageWrapper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_throll_analyze, container, false);
            ButterKnife.bind(this, view);
            initView();
            dataManageWrapper=new DataManageWrapper(getActivity());
            getTHRollInfo();
        }
        return view;
    }
    private void initView(){
        // Needs an arguments bundle whose index lies in 0..3. A missing key reads as 0. A missing
        // bundle, or a value out of range, fails here or on the array reads.
        mIndex=getArguments().getInt("index");
        title_text.setText(KEYS_TILE[mIndex]);
    }
    public void getTHRollInfo() {
        // Shows progress and requests statistics for the selected day count. The subscription is
        // added to mCompositeSubscription, alongside the fragment's other requests.
        progress.show();
        Subscription subscription = dataManageWrapper.coupon_pickticket(DAY_NUMBER[mIndex])
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        Debug.i("-----------获取提货券信息------------成功----------" + response);
                        THRollInfoResponse rollInfo = GsonUtil.convertJson2Object(response, THRollInfoResponse.class);
                        // Concatenating with "" turns each count into a String, so it is displayed
                        // as text.
                        textViews.get(0).setText("" + rollInfo.getGetNum()); //获取提货券
                        textViews.get(1).setText("" + rollInfo.getUseNum());//消耗提货券
                        List<THRollInfoResponse.PaytotalBean> sceneTypeBeen = rollInfo.getPaytotal();
                        // With no payment entries the chart is left untouched. Otherwise each
                        // entry becomes a slice with its title as label and x index i, so labels
                        // and values stay aligned by position. Each portion must parse as a float;
                        // for example, "37.5" gives a slice value of 37.5.
                        if (sceneTypeBeen.size() > 0) {
                            roll_map.setTile("提货券的支付方式(占比)");
                            List<String> strings = new ArrayList<>();
                            List<Entry> entries = new ArrayList<>();
                            for (int i = 0; i < sceneTypeBeen.size(); i++) {
                                strings.add(sceneTypeBeen.get(i).getTitle());
                                float portion = Float.parseFloat(sceneTypeBeen.get(i).getPortion());
                                entries.add(new Entry(portion, i));
                            }
                            roll_map.setCenterText("支付方式");
                            roll_map.setData(entries, strings);
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        // On error a toast shows the message and progress closes; the counters and
                        // chart keep their previous contents.
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}

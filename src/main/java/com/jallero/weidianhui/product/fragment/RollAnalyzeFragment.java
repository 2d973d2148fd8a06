/*
 * Shows a coupon summary for one period chosen by the "index" argument: today, 7, 15 or 30 days.
 * The first onCreateView inflates and binds the view, then fetches the data once. The reply fills
 * four counts and amounts, the total sales figure and a pie chart of usage shares by channel.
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
import com.jallero.weidianhui.response.RollInfoResponse;
import com.jn.chart.data.Entry;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RollAnalyzeFragment extends BaseFragment {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.all_money)
    TextView all_money;
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    List<TextView> textViews;
    @BindView(R.id.roll_map)
    MyPieChart roll_map;
    private View view;
    private int mIndex;
    /**
     * Both arrays are read with the same index, so it must lie between 0 and 3; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private String[] KEYS_TILE = {"今天优惠券概况", "7天优惠券概况", "15天优惠券概况", "30天优惠券概况"};
    private String[] DAY_NUMBER = {"1", "7", "15", "30"};
    private DataManageWrapper dataManageWrapper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so binding and the request happen only on first creation; later
        // calls return the same view without fetching again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_roll_analyze, container, false);

            ButterKnife.bind(this, view);
            initView();
            // The wrapper must exist before getRollInfo runs, and initView must run first so that
            // mIndex is set.
            dataManageWrapper = new DataManageWrapper(getActivity());
            getRollInfo();
        }

        return view;
    }

    private void initView() {
        // A missing "index" key reads as 0, the today summary; null arguments would throw here.
        mIndex = getArguments().getInt("index");
        title_text.setText(KEYS_TILE[mIndex]);
    }

    public void getRollInfo() {
        progress.show();
        Subscription subscription = dataManageWrapper.coupon_coupon(DAY_NUMBER[mIndex])
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        Debug.i("-----------获取优惠券信息------------成功----------" + response);
                        progress.dismiss();
                        RollInfoResponse rollInfoResponse = GsonUtil.convertJson2Object(response, RollInfoResponse.class);
                        // Slots in order: received count, received amount, used count, used
                        // amount.
                        textViews.get(0).setText("" + rollInfoResponse.getGetNum());
                        textViews.get(1).setText("¥" + rollInfoResponse.getGetMoney());
                        textViews.get(2).setText("" + rollInfoResponse.getUseNum());
                        textViews.get(3).setText("¥" + rollInfoResponse.getUseMoney());
                        all_money.setText("¥" + rollInfoResponse.getAll_sale());

                        List<RollInfoResponse.SceneTypeBean> sceneTypeBeen = rollInfoResponse.getSceneType();
                        roll_map.setTile("券使用情况(按渠道)");

                        // An empty channel list leaves the chart without data, while its title is
                        // still set.
                        if (sceneTypeBeen.size() > 0) {
                            List<String> strings = new ArrayList<>();
                            List<Entry> entries = new ArrayList<>();
                            for (int i = 0; i < sceneTypeBeen.size(); i++) {
                                strings.add(sceneTypeBeen.get(i).getScene());
                                // Each portion string is parsed as a float, so a non-numeric value
                                // throws NumberFormatException; the loop index ties each slice to
                                // the label at the same position.
                                float portion = Float.parseFloat(sceneTypeBeen.get(i).getPortion());
                                entries.add(new Entry(portion, i));
                            }
                            roll_map.setCenterText("使用渠道");
                            roll_map.setData(entries, strings);
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}

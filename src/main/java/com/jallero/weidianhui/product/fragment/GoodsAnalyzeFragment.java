/*
 * Shows goods statistics for one period. The "index" argument picks both the title and the day
 * count sent to the server: index 2 gives "15天商品概况" and "15". The root view is inflated once and
 * cached. First creation binds the views, reads the index, builds the DataManageWrapper, wires the
 * radio group and starts goodsBasicByDate. If that response has any categories, it shows them in
 * the grid and chains goodsBasicByTop(1) to fill the ranking list; otherwise it shows the empty
 * layout. The progress dialog is opened at the start of a request chain and dismissed by whichever
 * callback ends it. Each subscription is added to the base class's mCompositeSubscription.
 */
package com.jallero.weidianhui.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.GoodsAnalyzAdapter;
import com.jallero.weidianhui.product.adapter.GoodsSortaAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.GoodsGoodsResponse;
import com.jallero.weidianhui.response.GoodsSortResponse;

import rx.Subscription;

/**
 * @description: 商品统计
 **/
public class GoodsAnalyzeFragment extends BaseFragment {
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.sort_gridView)
    MyGridView sort_gridView;
    @BindView(R.id.goods_goods_list)
    MyListView goods_goods_list;
    @BindView(R.id.sale_list)
    RadioGroup sale_list;
    @BindView(R.id.has_data)
    LinearLayout has_data;
    @BindView(R.id.data_null)
    LinearLayout data_null;


    /**
     * Set once in initView from the arguments and used to index both KEYS_TILE and DAY_NUMBER. It
     * must be 0 to 3 or those lookups throw. A missing "index" key makes getInt return 0, the
     * one-day period.
     */
    int mIndex;

    private DataManageWrapper dataManageWrapper;
    private View view;
    private String[] KEYS_TILE = {"今天商品概况", "7天商品概况", "15天商品概况", "30天商品概况"};
    /**
     * This array runs parallel to KEYS_TILE: the same index gives the title and the day string
     * passed to both requests.
     */
    private String[] DAY_NUMBER = {"1", "7", "15", "30"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_goods_analyze, container, false);
            ButterKnife.bind(this, view);
            // initView must run before goodsBasicByDate, because the request reads
            // DAY_NUMBER[mIndex] and mIndex is only set there.
            initView();
            dataManageWrapper = new DataManageWrapper(getActivity());
            sale_list.setOnCheckedChangeListener(new MyCheckedChangeListener());
            goodsBasicByDate();
        }
        return view;
    }

    /**
     * 根据天数获取商品分类数量
     */
    private void goodsBasicByDate() {
        // The dialog stays up across both requests on a non-empty result. It is dismissed here
        // only in the empty branch or on error; otherwise goodsBasicByTop's callbacks dismiss it.
        progress.show();
        Subscription subscription = dataManageWrapper.goodsBasicByDate(DAY_NUMBER[mIndex])
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        Debug.i("-----------商品分类数量请求------------成功----------"+response);
                        GoodsSortResponse goodsSortResponse = GsonUtil.convertJson2Object(response,
                                GoodsSortResponse.class);
                        // An empty category list hides the data layout, shows the empty layout and
                        // skips the ranking request.
                        if(goodsSortResponse.getCategory().size()>0) {
                            has_data.setVisibility(View.VISIBLE);
                            data_null.setVisibility(View.GONE);
                            // Ranking type 1 matches the first radio button. The list then starts
                            // with that ranking until the user switches buttons.
                            goodsBasicByTop(1);
                            number.setText(goodsSortResponse.getAll_num() + goodsSortResponse.getRemark());
                            GoodsSortaAdapter adapter = new GoodsSortaAdapter(getActivity(),
                                    goodsSortResponse.getCategory());
                            sort_gridView.setAdapter(adapter);
                        }else{
                            progress.dismiss();
                            has_data.setVisibility(View.GONE);
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 根据天数获取商品排行
     */
    private void goodsBasicByTop(int type) {
        // The ranking uses the same period as the category counts, via DAY_NUMBER[mIndex], with
        // the type chosen by the caller.
        Subscription subscription = dataManageWrapper.goodsBasicByTop( DAY_NUMBER[mIndex],type)
                .subscribe(new BaseSubscriber<Object>(getActivity()) {
                    @Override
                    public void jalleroNext(String response) {
                        // This dismisses the dialog opened either by goodsBasicByDate or by the
                        // radio-group listener.
                        progress.dismiss();
                        Debug.i("-----------商品列表数据请求 ------------成功----------"+response);
                        GoodsGoodsResponse goodsGoodsResponse = GsonUtil.convertJson2Object(response,
                                GoodsGoodsResponse.class);
                        // A new adapter is built for each response, replacing whatever ranking the
                        // list showed before.
                        GoodsAnalyzAdapter goodsAnalyzAdapter = new GoodsAnalyzAdapter(getActivity(),
                                goodsGoodsResponse.getSales_top());
                        goods_goods_list.setAdapter(goodsAnalyzAdapter);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        // On failure the list keeps its previous adapter and no toast is shown,
                        // unlike the category request.
                        Debug.i("-----------商品列表数据请求------------失败----------"+errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void initView() {
        mIndex = getArguments().getInt("index");
        title_text.setText(KEYS_TILE[mIndex]);
    }

    /**
     * Each radio-button change re-requests the ranking for the current period. button1 maps to
     * type 1 and button2 to type 2.
     */
    private class MyCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            progress.show();
            switch (checkedId){
                case R.id.button1:
                    goodsBasicByTop(1);
                    break;
                case R.id.button2:
                    goodsBasicByTop(2);
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Shows a grid of shop-analysis entries and the today, week and month sales summaries, each with a
 * comparison figure. onCreate binds the views and then runs initView, which builds the grid data,
 * wires the tap handler, creates the request wrapper and only then calls requestData. requestData
 * fetches the summary, parses it with Gson and passes it to updateView. The grid data in mData is
 * read both by the adapter and by the click listener, so their positions always match.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.GuideGridAdapter.GuideBean;
import com.jallero.weidianhui.product.adapter.OperationGridAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.SmartAnalyseResponse;
import com.gyf.barlibrary.ImmersionBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 智慧分析页面
 */
public class SmartAnalyzeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.gv_shop_operation)
    MyGridView mGvShopOperation;
    @BindView(R.id.tv_today_sale)
    TextView mTvTodaySale;
    @BindView(R.id.tv_week_sale)
    TextView mTvWeekSale;
    @BindView(R.id.tv_week_sale_compare)
    TextView mTvWeekSaleCompare;
    @BindView(R.id.tv_month_sale)
    TextView mTvMonthSale;
    @BindView(R.id.tv_month_sale_compare)
    TextView mTvMonthSaleCompare;
    @BindView(R.id.tv_today_sale_compare)
    TextView mTvTodaySaleCompare;

    private List<GuideBean> mData = new ArrayList<>();
    /**
     * Icons are paired by index with the ShopOperation string array, so its entry i uses icon i;
     * the conditional entry uses index 4.
     */
    private int[] resId = {R.drawable.ic_operation_1, R.drawable.ic_operation_2, R.drawable.ic_operation_3,
           R.drawable.ic_operation_4,R.drawable.ic_operation_5};

    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_analyze);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Hook from the base class that colours the status bar with the theme colour and makes the
     * layout fit the system windows.
     */
    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sgj_theme)
                .init();
    }

    private void initView() {
        initToolBar(mToolbar);
        String[] titles = getResources().getStringArray(R.array.ShopOperation);

        // Adds every title except the last: with five titles, indexes 0 to 3 are added here.
        for (int i = 0; i < titles.length - 1; i++) {
            mData.add(new GuideBean(titles[i], resId[i]));
        }
        // Only a stored user_type of 1 gets the entry at index 4, so other users see four real
        // cells.
        if (storeHelper.getInteger("user_type") == 1) {
            mData.add(new GuideBean(titles[4], resId[4]));
        }

        // Pads the grid to six cells: four entries get two blank cells, five get one; if mData
        // already held six or more, count would be zero or negative and nothing is added.
        int count = 6 - mData.size();
        for (int i = 0; i < count; i++) {
            mData.add(new GuideBean());
        }

        OperationGridAdapter adapter = new OperationGridAdapter(mData);
        mGvShopOperation.setAdapter(adapter);
        mGvShopOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank padding cells are ignored; a null title would also throw in the string
                // switch below.
                if (TextUtils.isEmpty(mData.get(position).title)) return;
                // Dispatch goes by exact title text, and a title that matches no case does
                // nothing; the three list-analysis cases open the same screen and differ only in
                // mOrderType 2, 1 or 0.
                switch (mData.get(position).title) {
                    case "门店分析":
                       Intent intent3 = new Intent(SmartAnalyzeActivity.this, ListAnalysisActivity.class);
                        intent3.putExtra("mOrderType", 2);
                        startActivity(intent3);
                        break;
                    case "商品类别分析"://产品
                        Intent intent2 = new Intent(SmartAnalyzeActivity.this, ListAnalysisActivity.class);
                        intent2.putExtra("mOrderType",1);
                        startActivity(intent2);
                        break;
                    case "商品分析":
                        Intent intent1 = new Intent(SmartAnalyzeActivity.this, ListAnalysisActivity.class);
                        intent1.putExtra("mOrderType", 0);
                        startActivity(intent1);
                        break;
                    case "销售分析":
                    Intent intent4 = new Intent(SmartAnalyzeActivity.this, SaleAnalysisActivity.class);
                    startActivity(intent4);
                    break;
                    case "营业分析":
                    Intent intent = new Intent(SmartAnalyzeActivity.this, BusinessAnalysisActivity.class);
                    startActivity(intent);
                    break;
                }
            }
        });

        // Created before requestData because that call uses it straight away.
        mDataManageWrapper = new DataManageWrapper(this);

        requestData();
    }

    private void requestData() {
        // The progress dialog is dismissed in both the success and the error callback.
        progress.show();
        Subscription subscribe = mDataManageWrapper.smartAnalyse()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();

                        SmartAnalyseResponse smartAnalyseResponse = GsonUtil.convertJson2Object(response, SmartAnalyseResponse.class);
                        updateView(smartAnalyseResponse);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });

        // Kept in the composite subscription the base class provides, together with the other
        // requests of this screen.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Fills the three sale figures and their comparison lines from the parsed response.
     */
    private void updateView(SmartAnalyseResponse smartAnalyseResponse) {
        mTvTodaySale.setText(smartAnalyseResponse.getT_data());
        mTvTodaySaleCompare.setText(MessageFormat.format("昨日 {0}", smartAnalyseResponse.getY_data()));

        mTvWeekSale.setText(smartAnalyseResponse.getS_data());
        mTvWeekSaleCompare.setText(MessageFormat.format("同期{0}", smartAnalyseResponse.getT_s_data()));

        mTvMonthSale.setText(smartAnalyseResponse.getM_data());
        mTvMonthSaleCompare.setText(MessageFormat.format("同期{0}", smartAnalyseResponse.getT_m_data()));


        // setCompoundDrawables draws a drawable within its current bounds, so each arrow is first
        // given bounds at its minimum size.
        Drawable up = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());

        Drawable down = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());

        // The arrow follows the sign of the comparison text: "-12%" gets the down arrow, while
        // "8%" or "0" gets the up arrow.
        mTvWeekSaleCompare.setCompoundDrawables(null, null, smartAnalyseResponse.getT_s_data().startsWith("-") ? down : up, null);
        mTvMonthSaleCompare.setCompoundDrawables(null, null, smartAnalyseResponse.getT_m_data().startsWith("-") ? down : up, null);
    }
}

/*
 * Shows a ranked, paged list of sales figures in one of three modes chosen by the "mOrderType"
 * intent extra: goods, goods categories or stores. Date range, platform, search text and sort
 * column and order are kept in fields. Changing any of them goes through initPage1Data, which
 * resets to page 1 and calls requestData, and requestData dispatches to the request method of the
 * current mode. Each parsed response goes to responseSuccess, which replaces or appends rows and
 * turns load-more on or off by comparing the row count with the server's total. Failures go to
 * responseError, which undoes a page increment. The platform list is fetched lazily when the
 * platform picker is first opened.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.custom_view.SortView;
import com.jallero.weidianhui.product.customutils.AnalysisDayPop;
import com.jallero.weidianhui.product.customutils.BottomListSelectDialog;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.CategoryAnalysisResponse;
import com.jallero.weidianhui.response.GoodsAnalysisResponse;
import com.jallero.weidianhui.response.MallAnalysisResponse;
import com.jallero.weidianhui.response.PlatformListResponse;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ListAnalysisActivity extends BaseActivity {
    /**
     * Sort field names sent with every analysis request; the mSvColumn3 listener selects
     * SORT_NAME_NUMBER and the mSvColumn4 listener selects SORT_NAME_TOTAL.
     */
    public final static String SORT_NAME_TOTAL = "sales_fee";
    public final static String SORT_NAME_NUMBER = "sales_number";
    /**
     * Sort orders sent to the server; a SortView status of 1 maps to ORDER_ASC and any other
     * status maps to ORDER_DESC.
     */
    public final static String ORDER_DESC = "desc";
    public final static String ORDER_ASC = "asc";
    /**
     * Mode values read from the "mOrderType" extra and switched on in dealWithType and
     * requestData; any other value leaves the title and columns untouched, and requestData then
     * sends nothing.
     */
    public static final int TYPE_GOODS_ANALYSIS = 0;
    public static final int TYPE_GOODS_CATEGORY_ANALYSIS = 1;
    public static final int TYPE_MALL_ANALYSIS = 2;
    /**
     * Matches the first entry of the date popup, because picking position p sets mDateType to p +
     * 1.
     */
    public static final int DATE_TYPE_TODAY = 1;
    /**
     * Colors for the rank number: positions 0 to 2 take their own entry, and every later row takes
     * the last one.
     */
    private int[] mRankColorRes = new int[]{
            Color.parseColor("#01A0EA"), Color.parseColor("#FF9B11"),
            Color.parseColor("#01DBA9"), Color.parseColor("#999999")
    };
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.et_condition_2)
    EditText mEtCondition2;
    @BindView(R.id.tv_condition_1)
    TextView mTvCondition1;
    @BindView(R.id.tv_column_1)
    TextView mTvColumn1;
    @BindView(R.id.tv_column_2)
    TextView mTvColumn2;
    @BindView(R.id.sv_column_3)
    SortView mSvColumn3;
    @BindView(R.id.sv_column_4)
    SortView mSvColumn4;
    @BindView(R.id.rv_data_list)
    MyRecyclerView mRvDataList;
    private AnalysisDayPop mHomeDayPop;
    private List<String> mTime;
    /**
     * 1-based page number: onLoadMore increments it before requesting, and responseError
     * decrements it again on failure.
     */
    private int mCurrentPage = 1;
    private DataManageWrapper mDataManageWrapper;
    /**
     * Rows backing the adapter; responseSuccess clears it for page 1 and appends to it for later
     * pages.
     */
    private List<AnalysisData> mData;
    private SimpleAdapter<AnalysisData> mSimpleAdapter;
    private BottomListSelectDialog mCondition1Dialog;
    /**
     * Entries shown in the platform dialog. Index 0 is the all-platforms entry, and index i > 0
     * corresponds to mPlatformListResponseList.get(i - 1).
     */
    private List<String> mPlatFormData;
    private List<PlatformListResponse.ListBean> mPlatformListResponseList;
    private String mCurrentSortName = SORT_NAME_NUMBER;
    private String mCurrentSortOrder = ORDER_DESC;
    private int mDateType = DATE_TYPE_TODAY;
    /**
     * An empty id means no platform filter; it is set by the first dialog entry.
     */
    private String mCurrentPlatformId = "";
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_analysis);
        ButterKnife.bind(this);
        // Keeps the keyboard from popping up for the search field when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mDataManageWrapper = new DataManageWrapper(this);
        // A missing extra falls back to goods analysis.
        mType = getIntent().getIntExtra("mOrderType", TYPE_GOODS_ANALYSIS);
        initView();
    }

    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.sgj_theme).init();
    }

    private void initView() {
        initToolBar(mToolbar);

        mRvDataList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        // Pull-to-refresh is turned off, so paging is driven by the load-more listener below.
        mRvDataList.setPullRefreshEnabled(false);
        mSimpleAdapter = new SimpleAdapter<AnalysisData>(this, mData, R.layout.item_analysis_list) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                AnalysisData analysisData = mData.get(position);
                // The rank shown is position + 1. MessageFormat formats the number with the
                // locale's grouping, so rank 1000 can appear as 1,000.
                holder.findTextView(R.id.tv_column_1).setText(MessageFormat.format("{0}", position + 1));
                // ranks beyond the colored ones share the last color
                if (position > mRankColorRes.length - 2) {
                    holder.findTextView(R.id.tv_column_1).setTextColor(mRankColorRes[mRankColorRes.length - 1]);
                } else {
                    holder.findTextView(R.id.tv_column_1).setTextColor(mRankColorRes[position]);
                }
                holder.findTextView(R.id.tv_column_2).setText(analysisData.getColumn2());
                holder.findTextView(R.id.tv_column_3).setText(MessageFormat.format("{0}", analysisData.getColumn3()));
                holder.findTextView(R.id.tv_column_4).setText(MessageFormat.format("{0}", analysisData.getColumn4()));
            }
        };
        mRvDataList.setAdapter(mSimpleAdapter);
        // Load-more starts enabled; after each successful page, responseSuccess turns it on or off
        // by comparing the row count with total.
        mRvDataList.setLoadingMoreEnabled(true);
        mHomeDayPop = new AnalysisDayPop(this);
        mTime = new ArrayList<>();
        mTime.add("今天");
        mTime.add("昨天");
        mTime.add("近7天");
        mTime.add("近30天");
        mHomeDayPop.setData(mTime);
        mHomeDayPop.setOnItemClickListener(new AnalysisDayPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTvTimeSelect.setText(mTime.get(position));
                // The popup position is shifted by one, so today (position 0) becomes 1 and the
                // fourth entry becomes 4.
                mDateType = position + 1;
                initPage1Data();
            }
        });

        mSvColumn3.setOnStatusChangeListener(new SortView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(int currentStatus) {
                // The two sort columns exclude each other: touching one resets the other to status
                // 0 and switches mCurrentSortName to this column's field before page 1 is
                // reloaded.
                mSvColumn4.setStatus(0);
                mCurrentSortName = SORT_NAME_NUMBER;
                if (currentStatus == 1) {
                    mCurrentSortOrder = ORDER_ASC;
                } else {
                    mCurrentSortOrder = ORDER_DESC;
                }
                initPage1Data();
            }
        });
        mSvColumn4.setOnStatusChangeListener(new SortView.OnStatusChangeListener() {
            @Override
            public void onStatusChange(int currentStatus) {
                mSvColumn3.setStatus(0);
                mCurrentSortName = SORT_NAME_TOTAL;
                if (currentStatus == 1) {
                    mCurrentSortOrder = ORDER_ASC;
                } else {
                    mCurrentSortOrder = ORDER_DESC;
                }
                initPage1Data();
            }
        });

        mCondition1Dialog = new BottomListSelectDialog(this);
        mCondition1Dialog.setOnItemListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTvCondition1.setText(mPlatFormData.get(position));
                mCondition1Dialog.dismiss();
                // Position 0 is the all-platforms entry. Other positions are shifted by one
                // because of it, so position 2 reads mPlatformListResponseList.get(1).
                if (position == 0) {
                    mCurrentPlatformId = "";
                } else {
                    mCurrentPlatformId = mPlatformListResponseList.get(position - 1).getId();
                }

                initPage1Data();
            }
        });

        mRvDataList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; if the request fails, responseError
                // rolls it back.
                mCurrentPage++;
                requestData();
            }
        });

        mEtCondition2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepting IME_ACTION_UNSPECIFIED also treats an action id of 0, which a plain
                // Enter key reports, as a search; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    initPage1Data();
                    return true;
                }
                return false;
            }
        });
        // Runs after every listener and the dialog exist, because dealWithType configures
        // mCondition1Dialog and refreshes mSimpleAdapter.
        dealWithType(mType);
    }

    private void initPage1Data() {
        mCurrentPage = 1;
        requestData();
    }

    /**
     * Rebuilds mPlatFormData with only the all-platforms entry, which is what makes the next tap
     * on tv_condition_1 fetch the platform list.
     */
    private void dealWithType(int type) {
        mSvColumn3.setText("销量");
        // Status 2 is not 1, so under the listener's mapping it corresponds to the initial
        // descending order on SORT_NAME_NUMBER.
        mSvColumn3.setStatus(2);
        mCondition1Dialog.setTitle("请选择平台");
        mPlatFormData = new ArrayList<>();
        mPlatFormData.add("全部平台");
        mCondition1Dialog.setData(mPlatFormData);
        mSvColumn4.setText("销售额");
        switch (type) {
            case TYPE_GOODS_ANALYSIS:
                mTvTitle.setText("商品分析");
                mEtCondition2.setHint("商品名称(模糊匹配)");
                mEtCondition2.setCompoundDrawables(null, null, null, null);
                mTvColumn2.setText("商品名称");

                mSimpleAdapter.notifyDataSetChanged();
                break;
            case TYPE_GOODS_CATEGORY_ANALYSIS:
                mTvTitle.setText("商品类别分析");
                // Category mode hides both the search button and the search field, and
                // getCategoryAnalysis sends an empty search string instead of reading the field.
                mTvSearch.setVisibility(View.GONE);
                mEtCondition2.setVisibility(View.GONE);
                mTvColumn2.setText("分类");

                mSimpleAdapter.notifyDataSetChanged();
                break;
            case TYPE_MALL_ANALYSIS:
                mTvTitle.setText("门店分析");
                mEtCondition2.setHint("门店名称(模糊匹配)");
                mEtCondition2.setCompoundDrawables(null, null, null, null);
                mTvColumn2.setText("全部门店");
                mTvColumn2.setText("门店名称");

                mSimpleAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void requestData() {
        // Only the three known modes send a request; any other mType makes this a no-op.
        switch (mType) {
            case TYPE_GOODS_ANALYSIS:
                getGoodsAnalysis();
                break;
            case TYPE_GOODS_CATEGORY_ANALYSIS:
                getCategoryAnalysis();
                break;
            case TYPE_MALL_ANALYSIS:
                getMallAnalysis();
                break;
        }
    }

    @OnClick({R.id.tv_time_select, R.id.tv_search, R.id.tv_condition_1, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_select:
                mHomeDayPop.showAsDropDown(mTvTimeSelect);
                break;
            case R.id.tv_condition_1:
                // only the "all platforms" entry is present until the list has been loaded
                if (mPlatFormData.size() == 1) {
                    getPlatformList();
                } else {
                    mCondition1Dialog.show();
                }
                break;
            case R.id.tv_search:
                initPage1Data();
                break;
        }
    }


    private void getGoodsAnalysis() {
        // The progress dialog is shown only for page 1; later pages rely on the list's load-more
        // footer. responseSuccess and responseError dismiss the dialog in both cases.
        if (mCurrentPage == 1) {
            progress.show();
        }
        // The search text is read at request time, so later pages reuse whatever is in the field
        // when load-more fires.
        String searchTxt = mEtCondition2.getText().toString().trim();
        Subscription subscription = mDataManageWrapper.goodsAnalysis(mCurrentPlatformId, searchTxt, mDateType, mCurrentPage, mCurrentSortName, mCurrentSortOrder)
                .subscribe(new BaseSubscriber<Object>() {


                    @Override
                    public void jalleroNext(String object) {
                        GoodsAnalysisResponse goodsAnalysisResponse = GsonUtil.convertJson2Object(object, GoodsAnalysisResponse.class);
                        responseSuccess(goodsAnalysisResponse.getList(), goodsAnalysisResponse.getTotal());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        responseError(errorStr);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void getMallAnalysis() {
        if (mCurrentPage == 1) {
            progress.show();
        }
        String searchTxt = mEtCondition2.getText().toString().trim();
        Subscription subscription = mDataManageWrapper.mallAnalysis(searchTxt, mCurrentPlatformId + "", mDateType, mCurrentPage, mCurrentSortName, mCurrentSortOrder)
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void jalleroNext(String object) {
                        MallAnalysisResponse mallAnalysisResponse = GsonUtil.convertJson2Object(object, MallAnalysisResponse.class);
                        responseSuccess(mallAnalysisResponse.getList(), mallAnalysisResponse.getTotal());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        responseError(errorStr);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void getCategoryAnalysis() {
        if (mCurrentPage == 1) {
            progress.show();
        }
        Subscription subscription = mDataManageWrapper.categoryAnalysis(mCurrentPlatformId + "", "", mDateType, mCurrentPage, mCurrentSortName, mCurrentSortOrder)
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void jalleroNext(String object) {
                        CategoryAnalysisResponse categoryAnalysisResponse = GsonUtil.convertJson2Object(object, CategoryAnalysisResponse.class);
                        responseSuccess(categoryAnalysisResponse.getList(), categoryAnalysisResponse.getTotal());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        responseError(errorStr);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Rows from any of the three response types arrive here as AnalysisData. A null list only
     * dismisses progress and leaves the rows and load-more state as they were.
     */
    private void responseSuccess(List<? extends AnalysisData> list, int total) {
        progress.dismiss();
        if (list != null) {
            if (mCurrentPage == 1) {
                mData.clear();
            } else {
                // Ends the footer's loading state, which only later pages turn on.
                mRvDataList.loadMoreComplete();
            }
            mData.addAll(list);
            mSimpleAdapter.notifyDataSetChanged();
            if (mCurrentPage == 1) {
                // Scrolls to the top after a fresh query so rank 1 of the new result is visible.
                mRvDataList.scrollToPosition(0);
            }
            // For example, if each page holds 20 rows and total is 45, pages 1 and 2 leave 40 rows
            // and load-more on; page 3 brings 45, which reaches total and turns it off.
            if (mData.size() >= total) {
                mRvDataList.setLoadingMoreEnabled(false);
            } else {
                mRvDataList.setLoadingMoreEnabled(true);
            }
        }
    }

    private void responseError(String errorStr) {
        progress.dismiss();
        MyToast.show(errorStr);
        // A failed load-more rolls the page back, so page 3 failing returns to 2 and the next
        // scroll asks for page 3 again; a failed page 1 keeps the old rows.
        if (mCurrentPage != 1) {
            mCurrentPage--;
            mRvDataList.loadMoreComplete();
        }
    }

    /**
     * Appends platform names after the all-platforms entry and then opens the dialog. On error
     * only the progress is dismissed, so the list stays at one entry and the next tap on
     * tv_condition_1 fetches again.
     */
    private void getPlatformList() {
        progress.show();
        Subscription subscription = mDataManageWrapper.getPlatformList()
                .subscribe(new BaseSubscriber<Object>() {


                    @Override
                    public void jalleroNext(String object) {
                        progress.dismiss();
                        PlatformListResponse platformListResponse = GsonUtil.convertJson2Object(object, PlatformListResponse.class);
                        mPlatformListResponseList = platformListResponse.getList();
                        // Names are added in server order, which keeps dialog index i aligned with
                        // mPlatformListResponseList.get(i - 1) for the click listener.
                        for (int i = 0; i < mPlatformListResponseList.size(); i++) {
                            mPlatFormData.add(mPlatformListResponseList.get(i).getName());
                        }
                        mCondition1Dialog.setData(mPlatFormData);
                        mCondition1Dialog.show();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Row contract shared by the three response types: getColumn2 fills the name column, and
     * getColumn3 and getColumn4 fill the columns headed by mSvColumn3 and mSvColumn4.
     */
    public interface AnalysisData {
        String getColumn2();

        String getColumn3();

        String getColumn4();
    }
}

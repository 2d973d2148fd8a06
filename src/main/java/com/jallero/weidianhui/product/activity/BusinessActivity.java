/*
 * Shows a searchable, paged list of mall entries in a pull-to-refresh RecyclerView. mCurrentPage
 * decides what a request does: page 1 shows the progress dialog and replaces the list, and later
 * pages append to it. The search action, the clear button and pull-to-refresh all go back to page
 * 1, while load-more moves forward one page. Each response is parsed with GsonUtil, its total is
 * stored under "mall_number" and compared with the rows loaded so far to turn load-more on or off.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.MallListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.MallListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BusinessActivity extends BaseActivity {
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_mall_store)
    MyRecyclerView rvMallStore;
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    /**
     * 1-based page index of the most recent request; an error while loading more moves it back.
     */
    private int mCurrentPage = 1;
    private List<MallListResponse.ListBean> mData = new ArrayList<>();
    private MallListAdapter mallListAdapter;
    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        initToolBar(mToolbar);
        initView();
        mDataManageWrapper = new DataManageWrapper();
        requestData();
    }

    private void initView() {
        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the Enter key, so both the keyboard
                // search key and Enter start a search; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String s = mTvNumber.getText().toString().trim();
                    // A blank query is rejected here, but the clear button still reloads with an
                    // empty filter.
                    if (TextUtils.isEmpty(s)) {
                        MyToast.show("请输入搜索条件");
                    } else {
                        mCurrentPage = 1;
                        requestData();
                    }
                    return true;
                }
                return false;
            }
        });

        rvMallStore.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request. jalleroError moves it back, so a retry
                // asks for the same page.
                mCurrentPage++;
                requestData();
            }
        });
        rvMallStore.setLayoutManager(new LinearLayoutManager(this));
        mallListAdapter = new MallListAdapter(mData, this);
        rvMallStore.setAdapter(mallListAdapter);
    }

    @OnClick(R.id.iv_clear)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // The box is emptied before requestData, so the reload reads an empty filter and
                // starts again from page 1.
                mCurrentPage = 1;
                mTvNumber.setText("");
                requestData();
                break;
        }
    }

    private void requestData() {
        // Only a first-page load blocks with the progress dialog; load-more uses the list's
        // footer.
        if (mCurrentPage == 1) {
            progress.show();
        }
        // Asks for 30 rows per page, filtered by the text in the search box at the moment of the
        // call.
        Subscription subscribe = mDataManageWrapper.getMallList(mCurrentPage, mTvNumber.getText().toString(),30)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        // Ends the pull-to-refresh state on every success, whichever page was
                        // loaded.
                        rvMallStore.refreshComplete();
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            // Page 1 replaces the old rows, so a new search or refresh never mixes
                            // with earlier results.
                            mData.clear();
                        } else {
                            rvMallStore.loadMoreComplete();
                        }
                        MallListResponse mallListResponse = GsonUtil.convertJson2Object(response, MallListResponse.class);
                        storeHelper.setInteger("mall_number", mallListResponse.getTotal());
                        mData.addAll(mallListResponse.getList());
                        // Example: with a total of 75, pages of 30 give 30 and then 60 rows
                        // (load-more stays on), and page 3 reaches 75, which turns it off.
                        if (mData.size() >= mallListResponse.getTotal()) {
                            rvMallStore.setLoadingMoreEnabled(false);
                        } else {
                            rvMallStore.setLoadingMoreEnabled(true);
                        }
                        mallListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        // On a page-1 error the earlier rows stay on screen; only the dialog and
                        // the refresh spinner are dismissed.
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            rvMallStore.refreshComplete();
                        } else {
                            rvMallStore.loadMoreComplete();
                            mCurrentPage--;
                        }
                    }
                });
        // Added to the composite subscription that BaseActivity holds, together with the
        // activity's other requests.
        mCompositeSubscription.add(subscribe);
    }
}

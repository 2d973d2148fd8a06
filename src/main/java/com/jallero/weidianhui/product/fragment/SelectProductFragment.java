/*
 * Shows a paged, pull-to-refresh product list, filtered by keyword or by category and mall, for
 * choosing or editing a product. initView sets up the list, adapter and edit dialog, then refresh
 * loads page 1. The keyword and category setters change the filters and reload from page 1, and
 * load-more advances mCurrentPage. Each getProductList response either replaces mData (page 1) or
 * appends to it, then sets load-more and the empty view. With showType 0, tapping a row returns it
 * to the activity as the result. With showType 1, the edit dialog's stock change goes to
 * requestEdit, which reloads page 1 after success.
 */
package com.jallero.weidianhui.product.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.SelectProductSearchActivity;
import com.jallero.weidianhui.product.adapter.SelectProductListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.custom_view.RecyclerDivider;
import com.jallero.weidianhui.product.customutils.EditProDialog;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 选择商品
 */
public class SelectProductFragment extends BaseFragment {
    /**
     * mLabel, mBidId and mMidId are category filters sent with every request; they stay 0 until
     * setCategoryAndRequest sets them.
     */
    private int mLabel;
    private int mBidId;
    private int mMidId;
    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_product_select, container, false);
        ButterKnife.bind(this, mContentView);
        // The wrapper must exist before initView, because initView ends with refresh, which sends
        // a request.
        mDataManageWrapper = new DataManageWrapper();
        initView();
        return mContentView;
    }

    private int mSmallId;
    private int mMallId;
    private List<ProductManagerResponse.ListBean> mData;
    private DataManageWrapper mDataManageWrapper;
    private SelectProductListAdapter mAdapter;
    @BindView(R.id.rv_list)
    MyRecyclerView mRvList;
    @BindView(R.id.ll_product_null)
    LinearLayout mLlProductNull;
    /**
     * 1-based page number; page 1 means the response replaces the list instead of appending.
     */
    private int mCurrentPage = 1;

    /**
     * When initView runs, a non-zero "mall_id" from storeHelper overrides a value set here.
     */
    public void setMallId(int mallId) {
        this.mMallId = mallId;
    }

    private String mKeyWord;
    private int showType = 0; //0 普通   1  有编辑按钮

    /**
     * The adapter reads showType only once, in initView, so a later change does not alter its edit
     * setting. It still changes requests and tap handling.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    /***
     * 根据关键字查找商品
     *
     * @param keyWord
     */
    public void setKeyWordAndRequest(String keyWord) {
        // The page is reset to 1, so the keyword results replace the current list.
        this.mKeyWord = keyWord;
        mCurrentPage = 1;
        requestData(false);
    }

    /***
     * 根据品类查商品
     *
     * @param label
     * @param bidId
     * @param midId
     */
    public void setCategoryAndRequest(int label, int bidId, int midId) {
        // The keyword is left as it was, so both the keyword and the category filters go into the
        // next request.
        this.mLabel = label;
        this.mBidId = bidId;
        this.mMidId = midId;
        mCurrentPage = 1;
        requestData(false);
    }


    private void initView() {
        int mall_id = storeHelper.getInteger("mall_id");
        if (mall_id != 0) this.mMallId = mall_id;
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is disabled when the host is SelectProductSearchActivity.
        mRvList.setPullRefreshEnabled(!(getActivity() instanceof SelectProductSearchActivity));
        mRvList.addItemDecoration(new RecyclerDivider(1));
        mData = new ArrayList<>();
        mAdapter = new SelectProductListAdapter(mData, getActivity());
        mAdapter.setEditShow(showType == 1);
        mRvList.setAdapter(mAdapter);
        mRvList.setVisibility(View.VISIBLE);
        mLlProductNull.setVisibility(View.GONE);
        mAdapter.setOnActionListener(new SelectProductListAdapter.onActionListener() {
            @Override
            public void onAction(int type, int position) {
                switch (type) {
                    case 0:  //选择
                        if (showType != 1) {
                            Intent intent = new Intent();
                            // The row is cast to Serializable to fit in the Intent, so ListBean
                            // must implement Serializable or this throws ClassCastException.
                            intent.putExtra("data", (Serializable) mData.get(position));
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                        break;
                    case 1: //编辑
                        try {
                            proDialog.setData(mData.get(position), 3);
                            proDialog.show();
                        } catch (Exception e) {
                            e.toString();
                        }

                        break;

                }
            }
        });
        mRvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true marks a pull refresh: no progress dialog is shown, and the list's own
                // refresh indicator is completed in the callback.
                mCurrentPage = 1;
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request. jalleroError steps it back, so the
                // next load-more asks for the same page again.
                mCurrentPage++;
                requestData(false);
            }
        });

        // The dialog is built before refresh, and onAction uses it only after a tap.
        proDialog = new EditProDialog(getActivity());
        proDialog.setPositiveListener(new EditProDialog.OnClickPositiveListener() {
            @Override
            public void onClickPrice(ProductManagerResponse.ListBean mListBean, double changePrice) {

            }

            @Override
            public void onClickNum(ProductManagerResponse.ListBean mListBean, int changeNum) {
                // Only a stock change leads to a request; the price callback does nothing.
                requestEdit(mListBean, changeNum);
            }
        });

        refresh();
    }

    private EditProDialog proDialog;

    public void refresh() {
        mCurrentPage = 1;
        requestData(false);
    }

    /***
     * 请求数据
     */
    private void requestData(final boolean isPullToRefresh) {
        // In the search activity no request is sent while the keyword is empty, so the initial
        // refresh from initView loads nothing there.
        if (getActivity() instanceof SelectProductSearchActivity && TextUtils.isEmpty(mKeyWord)) {
            return;
        }
        // The dialog is shown only for a first-page load that is not a pull refresh. Load-more
        // relies on the list footer instead.
        if (mCurrentPage == 1 && progress != null && !isPullToRefresh) {
            progress.show();
        }
        Subscription subscribe = mDataManageWrapper.getProductList(showType, mCurrentPage, 0, mKeyWord, mLabel, mBidId, mMidId, mSmallId, mMallId)
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void jalleroNext(String response) {
                        if (isPullToRefresh) {
                            mRvList.refreshComplete();
                        }
                        // Clearing mData on page 1 makes refreshes and new filters replace the old
                        // rows; later pages append.
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            mData.clear();
                        } else {
                            mRvList.loadMoreComplete();
                        }
                        ProductManagerResponse managerResponse = GsonUtil.convertJson2Object(response, ProductManagerResponse.class);
                        if (managerResponse.getList() != null) {
                            mData.addAll(managerResponse.getList());
                        }
                        // Load-more is switched off once the loaded rows reach the server total.
                        // For example, with a total of 25, it stops after 25 rows are held.
                        if (mData.size() >= managerResponse.getTotal()) {
                            mRvList.setLoadingMoreEnabled(false);//隐藏加载更多按钮
                        } else {
                            mRvList.setLoadingMoreEnabled(true);//显示加载更多按钮
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mCurrentPage == 1) {
                            mRvList.scrollToPosition(0);
                        }
                        // Exactly one of the empty view and the list is visible, depending on
                        // whether mData has rows.
                        mLlProductNull.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                        mRvList.setVisibility(mData.size() != 0 ? View.VISIBLE : View.GONE);

                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        if (isPullToRefresh) {
                            mRvList.refreshComplete();
                        }
                        // Only a first-page failure shows a toast; a failed later page just ends
                        // the footer's loading state.
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            MyToast.show(errorStr);
                        } else {
                            mRvList.loadMoreComplete();
                            mCurrentPage--;
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);

    }


    /**
     * Sends the new stock for the product's sku and mall. On success the dialog closes and refresh
     * reloads page 1. On failure a toast shows and the dialog stays open.
     */
    private void requestEdit(ProductManagerResponse.ListBean mListBean, int storage) {
        progress.show();

        Subscription subscribe = mDataManageWrapper.editMultiProductStock(mListBean.getSku(), storage, mListBean.getMall_id())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        MyToast.show("修改成功");
                        proDialog.dismiss();
                        refresh();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscribe);
    }
}

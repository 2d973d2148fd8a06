/*
 * Runs a paged product list with three status tabs, batch enable/disable and single-product price
 * or stock edits. Every filter change, tab switch, pull or load-more goes through requestData,
 * which numbers each request in mRequestSeq so that a reply overtaken by a newer request is
 * ignored. A reply that is not overtaken either replaces the list (page 1) or appends to it. It
 * then updates the list adapter, the load-more switch, the selection state and the bottom bar. In
 * edit mode the adapter's checkbox callbacks keep mSelectedCount up to date. The bottom button
 * then opens a confirm dialog, sends the status change and reloads from page 1.
 */
package com.jallero.weidianhui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.activity.ProductSearchActivity;
import com.jallero.weidianhui.product.adapter.ProductListAdapter;
import com.jallero.weidianhui.product.base_calss.BaseFragment;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.custom_view.MyTabLayout;
import com.jallero.weidianhui.product.custom_view.RecyclerDivider;
import com.jallero.weidianhui.product.customutils.EditProDialog;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductDownOrUpResponse;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import rx.Subscription;

/**
 * 商品管理list页面，包括全部商品/已启用/已禁用
 */
public class ProductManagerFragment extends BaseFragment {
    @BindView(R.id.TabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.rv_list)
    MyRecyclerView mRvList;
    @BindView(R.id.ll_product_null)
    LinearLayout mLlProductNull;
    @BindView(R.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R.id.tv_cancel_edit)
    TextView mTvCancelEdit;
    @BindView(R.id.bt_down_or_up)
    TextView mBtDownOrUp;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private View mContentView;
    private DataManageWrapper mDataManageWrapper;
    /**
     * 1-based page of the list. Every filter change resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int mCurrentPage = 1;
    private int mCurrentStatus = 0;// 0表示全部，1表示启用，2表示禁用
    private int mSmallId, mMidId, mBidId, mLabel, mMallId;// 一二三级分类
    private List<ProductManagerResponse.ListBean> mData;
    private ProductListAdapter mAdapter;
    /**
     * Running count of selected rows. Adapter checkbox callbacks change it by one at a time, and
     * setCheckedCount overwrites it only while the adapter is in edit mode.
     */
    private int mSelectedCount;
    private String mKeyWord;
    private EditProDialog proDialog;
    /**
     * Bumped at the start of every requestData call, so a reply whose captured number no longer
     * matches is stale.
     */
    private int mRequestSeq;// 最近一次列表请求的序号

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_product_manager, container, false);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this, mContentView);
        mDataManageWrapper = new DataManageWrapper();
        initView();

        return mContentView;
    }

    /**
     * A new keyword restarts at page 1 as a non-pull load, so the progress dialog shows.
     */
    public void setKeyWordAndRequest(String keyWord) {
        mKeyWord = keyWord;
        mCurrentPage = 1;
        requestData(false);
    }

    /**
     * Unlike setMallIdAndRequest, this reloads even when the values are unchanged.
     */
    public void setCategoryAndRequest(int label, int bidId, int midId) {
        mLabel = label;
        mBidId = bidId;
        mMidId = midId;
        mCurrentPage = 1;
        requestData(false);
    }

    public void setMallIdAndRequest(int mallId) {
        // Reloads only when the mall actually changes, so repeating the same id sends no request.
        if (mallId != mMallId) {
            mMallId = mallId;
            mCurrentPage = 1;
            requestData(false);
        }
    }

    /**
     * Stores the mall without loading; the next request picks it up.
     */
    public void setMallId(int mallId) {
        mMallId = mallId;
    }

    private void initView() {
        // A stored nonzero "mall_id" replaces the current mall; zero leaves it as it is.
        int id = storeHelper.getInteger("mall_id");
        if (id != 0) {
            mMallId = id;
        }
        // Tab order matters: the selected position becomes mCurrentStatus directly, so 0 is all, 1
        // is enabled and 2 is disabled.
        mTabLayout.addTab(mTabLayout.newTab().setText("全部商品"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已启用"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已禁用"));
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mCurrentStatus = tab.getPosition();
                mCurrentPage = 1;
                // Clicking cancel-edit runs hideEdit through onViewClicked, so the new tab loads
                // with edit mode, check-all and row selections cleared.
                mTvCancelEdit.performClick();
                requestData(false);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off when this list is hosted by the search screen.
        mRvList.setPullRefreshEnabled(!(getActivity() instanceof ProductSearchActivity));
        mRvList.addItemDecoration(new RecyclerDivider(1));
        mData = new ArrayList<>();
        mAdapter = new ProductListAdapter(mData, getActivity());
        mRvList.setAdapter(mAdapter);

        mRvList.setVisibility(View.VISIBLE);
        mLlProductNull.setVisibility(View.GONE);


        proDialog = new EditProDialog(getActivity());
        proDialog.setPositiveListener(new EditProDialog.OnClickPositiveListener() {
            @Override
            public void onClickPrice(ProductManagerResponse.ListBean mListBean,double changePrice) {
                // A price edit sends -1 in the stock slot and a stock edit sends -1 in the price
                // slot, so only one of the two carries a real value.
                requestEdit(mListBean,-1,changePrice);
            }

            @Override
            public void onClickNum(ProductManagerResponse.ListBean mListBean,int changeNum) {
                requestEdit(mListBean,changeNum,-1);
            }
        });
        //设置监听
        mAdapter.setOnActionListener(new ProductListAdapter.onActionListener() {
            @Override
            public void onAction(int type, int position) {
                // Action types 2 and 3 open the edit dialog in the matching mode, and any failure
                // while fetching the row or showing the dialog is caught, so no dialog appears.
                if (type == 2) {
                    try {
                        proDialog.setData(mData.get(position), 2);
                        proDialog.show();
                    } catch (Exception e) {
                        e.toString();
                    }

                } else if (type == 3) {
                    try {
                        proDialog.setData(mData.get(position), 3);
                        proDialog.show();
                    } catch (Exception e) {
                        e.toString();
                    }
                } else {
                    // Any other action wraps the single row in a one-element list, so downOrUpGood
                    // words the prompt from that row's own status.
                    List<ProductManagerResponse.ListBean> list = new ArrayList<>();
                    list.add(mData.get(position));
                    downOrUpGood(list);//单独启用或禁用
                }

            }
        });

        mAdapter.setOnCheckedClickListener(new ProductListAdapter.OnCheckedClickListener() {
            @Override
            public void onCheckedClick(boolean checked) {
                // The field itself is pre-incremented or pre-decremented, so it changes even
                // outside edit mode, where setCheckedCount leaves the label alone.
                if (checked) {
                    setCheckedCount(++mSelectedCount);
                } else {
                    setCheckedCount(--mSelectedCount);
                }
            }
        });

        mRvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull refresh restarts at page 1 and passes true, so no progress dialog shows and
                // refreshComplete ends the spinner instead.
                mCurrentPage = 1;
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request; jalleroError undoes this if the load
                // fails.
                mCurrentPage++;
                requestData(false);
            }
        });

        // The screen starts outside edit mode with the bottom bar hidden.
        mLlBottom.setVisibility(View.GONE);
        hideEdit();

    }

    /**
     * 根据条件判断底部小红条的显隐
     *
     * @param currentStatus
     */
    private void switchStatus(int currentStatus) {
        //全部界面时，不显示底部栏且不编辑
        if (currentStatus == 0) {
            // On the all-products tab the bar and row checkboxes never show, even if edit mode was
            // entered.
            mLlBottom.setVisibility(View.GONE);
            mAdapter.setEdit(false);
        } else {
            // On the other tabs the bar shows only when rows exist, and checkboxes follow edit
            // mode, which a visible cancel button signals.
            mLlBottom.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            mAdapter.setEdit(mTvCancelEdit.getVisibility() == View.VISIBLE);
        }

    }


    /**
     * Reloads the first page with the progress dialog; used after a successful edit or status
     * change.
     */
    public void refresh() {
        mCurrentPage = 1;
        requestData(false);
    }

    /**
     * On success the dialog closes and the list reloads from page 1; on failure the dialog stays
     * open so the value can be retried.
     */
    private void requestEdit(ProductManagerResponse.ListBean mListBean,final int storage,final double price) {
        progress.show();
        Subscription subscription = mDataManageWrapper
                .editProductStockPrice(mListBean.getSku(),storage,price,
                        mListBean.getMall_id())
                .subscribe(new BaseSubscriber<Object>() {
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
        mCompositeSubscription.add(subscription);
    }

    /**
     * True for a reply that a newer list request has overtaken. Such a reply is dropped, and a
     * load-more one only closes its footer.
     */
    private boolean overtaken(int seq, int page) {
        // A stale load-more reply still closes the footer, because nothing else will. Example:
        // load-more for page 3 runs as seq 5, then a tab switch sends seq 6; the seq-5 reply calls
        // loadMoreComplete, returns true and leaves the list untouched.
        if (seq != mRequestSeq && page != 1) {
            mRvList.loadMoreComplete();
        }
        return seq != mRequestSeq;
    }

    private void requestData(final boolean isPullToRefresh) {
        // Number and page are taken before the early return, so even a skipped search request
        // makes any pending reply stale.
        final int seq = ++mRequestSeq;
        final int page = mCurrentPage;
        //第一次打开搜索界面不需要请求网络
        if (this.getActivity() instanceof ProductSearchActivity && TextUtils.isEmpty(mKeyWord)) {
            return;
        }

        // Only a non-pull first-page load shows the progress dialog; load-more relies on the list
        // footer.
        if (mCurrentPage == 1 && progress != null && !isPullToRefresh)//第一页展示mProgressBar
            progress.show();

        Subscription subscription = mDataManageWrapper
                .getProductList(0, mCurrentPage, mCurrentStatus, mKeyWord, mLabel, mBidId, mMidId, mSmallId, mMallId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        if (isPullToRefresh) {
                            // This comes before the staleness check so that a pull spinner always
                            // stops.
                            mRvList.refreshComplete();
                        }
                        if (overtaken(seq, page)) {
                            return;
                        }
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            // Page 1 replaces the list; later pages append to it.
                            mData.clear();
                        } else {//非第一页时，结束加载更多
                            mRvList.loadMoreComplete();
                        }

                        ProductManagerResponse managerResponse = GsonUtil.convertJson2Object(response, ProductManagerResponse.class);
                        if (managerResponse.getList() != null) {
                            // While check-all is on, rows from a newly appended page start
                            // selected, so "all" stays true.
                            if (mCbCheckAll.isChecked() && mCurrentPage != 1) {
                                for (ProductManagerResponse.ListBean listBean : managerResponse.getList()) {
                                    listBean.setSelected(true);
                                }
                            }
                            //加获取的数据加载到list中
                            mData.addAll(managerResponse.getList());
                        }
                        //判断是否还有下一页
                        if (mData.size() >= managerResponse.getTotal()) {
                            mRvList.setLoadingMoreEnabled(false);
                        } else {
                            mRvList.setLoadingMoreEnabled(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mCurrentPage == 1) {
                            //加载第一页后，滚动到位置为第一个
                            mRvList.scrollToPosition(0);
                        }

                        //判断某些条件改变全选状态

                        if (mCbCheckAll.isChecked()) {
                            // Recounts the selection to the full list size, including rows that
                            // just arrived.
                            setAllChecked(true);
                        }

                        // A fresh first page without check-all resets the count, because the old
                        // selected rows were cleared.
                        if (!mCbCheckAll.isChecked() && mCurrentPage == 1) {
                            setCheckedCount(0);
                        }

                        //根据条件判断底部小红条的显隐
                        switchStatus(mCurrentStatus);

                        //无商品空视图的显隐
                        mLlProductNull.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                        // An empty result swaps the list for the no-products view.
                        mRvList.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        if (isPullToRefresh) {
                            mRvList.refreshComplete();
                        }
                        if (overtaken(seq, page)) {
                            return;
                        }
                        // A failed first page only shows the message and keeps the old rows.
                        if (mCurrentPage == 1) {
                            progress.dismiss();
                            MyToast.show(errorStr);
                        } else {
                            mRvList.loadMoreComplete();
                            // Steps back so the next load-more asks for the same page again.
                            // Example: page 3 fails, the page returns to 2, and the next
                            // onLoadMore requests 3 again.
                            mCurrentPage--;
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 启用或禁用商品
     * 将选中数据传进来,dialog
     *
     * @param data
     */
    @SuppressLint("ResourceAsColor")
    private void downOrUpGood(final List<ProductManagerResponse.ListBean> data) {
        String msg;
        final int status;
        // An empty selection only shows a toast; no dialog opens.
        if (data.size() == 0) {
            MyToast.show("请至少选择一件商品");
        } else {
            if (data.size() == 1) {
                ProductManagerResponse.ListBean listBean = data.get(0);
                // A single product flips its own status: 1 becomes 2, and any other value becomes
                // 1.
                msg = listBean.getStatus() == 1 ? "确认禁用该商品？" : "确认启用该商品？";
                status = listBean.getStatus() == 1 ? 2 : 1;
            } else {
                // Several products take their direction from the tab: the enabled tab (1) disables
                // with 2, and any other tab enables with 1. The count shown is mSelectedCount, not
                // the list size.
                msg = mCurrentStatus == 1 ? "已选" + mSelectedCount + "件商品\n确认禁用？" : "已选" + mSelectedCount + "件商品\n确认启用？";
                status = mCurrentStatus == 1 ? 2 : 1;
            }

            final List<Integer> ids = new ArrayList<>();
            new SuperDialog.Builder(getActivity())
                    .setMessage(msg, R.color.blackTitle, Dp_Px_Changer.dipTopx(getActivity(), 14))
                    .setRadius(Dp_Px_Changer.dipTopx(getActivity(), 2))
                    .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            // Ids are collected only when the user confirms, right before the
                            // request.
                            for (ProductManagerResponse.ListBean listBean:data){
                                ids.add(Integer.valueOf(listBean.getGoods_id()));
                            }
                            requestDownOrUp(status, ids);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .build();
        }

    }

    /**
     * Sends the status change for the given ids. One id gets a plain message, while several show
     * the success and failure totals from the reply. On success the list reloads from page 1.
     */
    private void requestDownOrUp(int status, List<Integer> ids) {
        progress.show();
        Subscription subscription = mDataManageWrapper.productDownOrUp(status, ids, mMallId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        ProductDownOrUpResponse productDownOrUpResponse = GsonUtil.convertJson2Object(response, ProductDownOrUpResponse.class);

                        String msg;
                        if (ids.size() == 1) {
                            msg = status == 2 ? "禁用成功" : "启用成功";
                        } else {
                            msg = status == 2 ? "禁用成功" + productDownOrUpResponse.getSuccess_total() + "条，禁用失败" + productDownOrUpResponse.getFail_total() + "条" : "启用成功" + productDownOrUpResponse.getSuccess_total() + "条，启用失败" + productDownOrUpResponse.getFail_total() + "条";
                        }
                        MyToast.show(msg);
                        refresh();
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
     * setAllChecked runs before setEdit(false) because setCheckedCount updates the count and label
     * only while edit mode is still on; in the other order the old count would stay.
     */
    private void hideEdit() {
        mCbCheckAll.setChecked(false);
        setAllChecked(false);
        mAdapter.setEdit(false);
        mTvCancelEdit.setVisibility(View.GONE);//隐藏取消编辑按钮
        mBtDownOrUp.setText("批量操作");
        mCbCheckAll.setEnabled(false);//不能点击全选按钮
        mCbCheckAll.setVisibility(View.INVISIBLE);// 隐藏全选按钮
    }

    private void showEdit() {
        mAdapter.setEdit(true);
        mTvCancelEdit.setVisibility(View.VISIBLE);//显示取消编辑按钮
        // The label starts at zero and reads disable on the enabled tab, enable on the others.
        mBtDownOrUp.setText(mCurrentStatus == 1 ? "禁用(0)" : "启用(0)");
        mLlBottom.setVisibility(View.VISIBLE);
        mCbCheckAll.setEnabled(true);//可以点击全选按钮
        mCbCheckAll.setVisibility(View.VISIBLE);// 显示全选按钮
    }


    /**
     * The bottom button does two jobs: outside edit mode it enters edit mode, and inside edit mode
     * it acts on the selected rows.
     */
    @OnClick({R.id.bt_down_or_up, R.id.tv_cancel_edit, R.id.cb_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                // Applies the box's new state to every loaded row.
                setAllChecked(mCbCheckAll.isChecked());
                break;
            case R.id.tv_cancel_edit:
                hideEdit();
                break;
            case R.id.bt_down_or_up:
                if (mTvCancelEdit.getVisibility() == View.VISIBLE) {
                    //禁用或启用
                    downOrUpGood(getSelectedData());
                } else {
                    //批量操作
                    showEdit();
                }
                break;
        }
    }

    /**
     * Collects the rows flagged as selected, in list order; none flagged gives an empty list.
     */
    private List<ProductManagerResponse.ListBean> getSelectedData() {
        List<ProductManagerResponse.ListBean> list = new ArrayList<>();
        for (ProductManagerResponse.ListBean listBean : mData) {
            if (listBean.isSelected()) {
                list.add(listBean);
            }
        }
        return list;
    }

    private void setAllChecked(boolean checked) {
        for (ProductManagerResponse.ListBean listBean : mData) {
            listBean.setSelected(checked);
        }
        mAdapter.notifyDataSetChanged();
        setCheckedCount(checked ? mData.size() : 0);
    }

    /**
     * Counts only in edit mode. Check-all follows whether every row is selected, so 10 of 10
     * checks it and 9 of 10 clears it. An empty list never checks it.
     */
    private void setCheckedCount(int number) {
        if (mAdapter.isEdit()) {
            mSelectedCount = number;
            mBtDownOrUp.setText(mCurrentStatus == 1 ? "禁用(" + number + ")" : "启用(" + number + ")");
            if (mSelectedCount >= mData.size() && mData.size() != 0) {
                mCbCheckAll.setChecked(true);
            } else {
                mCbCheckAll.setChecked(false);
            }
        }
    }
}

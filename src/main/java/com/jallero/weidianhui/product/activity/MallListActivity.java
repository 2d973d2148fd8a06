/*
 * Lists malls page by page, thirty at a time. Pull-to-refresh is off, and load-more stays on only
 * while the server reports more malls than are loaded. mCurrentPage drives requestData: page 1
 * shows the blocking progress dialog, while later pages come from the list's load-more callback
 * and end its loading footer. Each successful reply appends to mData, stores the server total
 * under "mall_number" in storeHelper for MallInfoActivity to show, and refreshes the adapter. Each
 * row shows a mall's name, address and up to six platform logos.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.SimpleAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.MallListResponse;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MallListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_mall_list)
    MyRecyclerView mRvMallList;
    private DataManageWrapper mDataManageWrapper;
    private SimpleAdapter<MallListResponse.ListBean> mSimpleAdapter;
    private List<MallListResponse.ListBean> mData;
    /**
     * 1-based page number; onLoadMore raises it and a failed later-page request lowers it again.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_list);
        ButterKnife.bind(this);
        initView();
        mDataManageWrapper = new DataManageWrapper();
        // initView has already created mData and the adapter, which the reply callback relies on.
        requestData();
    }

    private void requestData() {
        if (mCurrentPage == 1) {
            progress.show();
        }
        // Requests page mCurrentPage with 30 items per page.
        Subscription subscribe = mDataManageWrapper.getMallList(mCurrentPage, null, 30).subscribe(new BaseSubscriber<Object>() {

            @Override
            public void jalleroNext(String response) {
                if (mCurrentPage == 1) {
                    progress.dismiss();
                } else {
                    mRvMallList.loadMoreComplete();
                }
                MallListResponse mallListResponse = GsonUtil.convertJson2Object(response, com.jallero.weidianhui.response.MallListResponse.class);
                // The total is written on every reply, first page or later, so MallInfoActivity's
                // header reflects the latest server count.
                storeHelper.setInteger("mall_number", mallListResponse.getTotal());
                // Replies are appended and never replace earlier pages, since each request fetches
                // only the next page.
                mData.addAll(mallListResponse.getList());
                // Example with a total of 65: after page 1 mData holds 30 and load-more stays on;
                // after page 2 it holds 60; after page 3 it holds 65, which turns load-more off.
                if (mData.size() >= mallListResponse.getTotal()) {
                    mRvMallList.setLoadingMoreEnabled(false);
                } else {
                    mRvMallList.setLoadingMoreEnabled(true);
                }
                mSimpleAdapter.notifyDataSetChanged();
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                if (mCurrentPage == 1) {
                    progress.dismiss();
                } else {
                    mRvMallList.loadMoreComplete();
                    // Rolls back the increment made in onLoadMore, so the next scroll retries the
                    // same page instead of skipping it.
                    mCurrentPage--;
                }
            }
        });

        mCompositeSubscription.add(subscribe);
    }

    private void initView() {
        initToolBar(mToolbar);
        mData = new ArrayList<>();
        // Load-more starts off and is switched on only by a reply that leaves malls still to load.
        mRvMallList.setLoadingMoreEnabled(false);
        mRvMallList.setPullRefreshEnabled(false);
        mRvMallList.setLayoutManager(new LinearLayoutManager(this));
        mSimpleAdapter = new SimpleAdapter<MallListResponse.ListBean>(this, mData, R.layout.item_mall_list) {

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                MallListResponse.ListBean listBean = mData.get(position);
                holder.findTextView(R.id.tv_mall_name).setText(listBean.getName());
                holder.findTextView(R.id.tv_mall_address).setText(listBean.getAddress());
                List<ImageView> imageViews = new ArrayList<>();
                imageViews.add(holder.findImageView(R.id.iv_platform_icon));
                imageViews.add(holder.findImageView(R.id.iv_platform_icon_1));
                imageViews.add(holder.findImageView(R.id.iv_platform_icon_2));
                imageViews.add(holder.findImageView(R.id.iv_platform_icon_3));
                imageViews.add(holder.findImageView(R.id.iv_platform_icon_4));
                imageViews.add(holder.findImageView(R.id.iv_platform_icon_5));
                List<String> app_logo = listBean.getApp_logo();
                // Walks all six icon slots every time: slots with a logo load it and become
                // visible, the rest are hidden. A recycled row therefore never keeps icons from a
                // mall with more logos. Logos after the sixth are not shown.
                for (int i = 0; i < 6; i++) {
                    if (i < app_logo.size()) {
                        Glide.with(getContext()).load(app_logo.get(i)).into(imageViews.get(i));
                        imageViews.get(i).setVisibility(View.VISIBLE);
                    } else {
                        imageViews.get(i).setVisibility(View.GONE);
                    }

                }
            }
        };
        mRvMallList.setAdapter(mSimpleAdapter);

        mRvMallList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; jalleroError undoes it on failure.
                mCurrentPage++;
                requestData();
            }
        });
    }
}

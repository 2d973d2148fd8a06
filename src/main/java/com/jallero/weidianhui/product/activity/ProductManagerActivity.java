/*
 * Runs the product management screen. A toolbar title picks a mall, a ProductManagerFragment lists
 * the products, and a right-side drawer filters by label and by two levels of category. The mall
 * id reaches mFragment.setMallIdAndRequest from the first entry of getMallList, or later when
 * MallSelectPop is dismissed; for user_type 2 the stored mall is shown and the fragment is
 * refreshed instead. Labels and level-1 categories are fetched on the first filter tap, and
 * level-2 entries are copied from the children of the chosen level-1 item. OK gathers the three
 * selections and passes their ids, with 0 for none, to mFragment.setCategoryAndRequest.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ProductCategoryAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.customutils.MallSelectPop;
import com.jallero.weidianhui.product.fragment.ProductManagerFragment;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.CategoryInfoResponse;
import com.jallero.weidianhui.response.MallListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ProductManagerActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_label_level_1)
    RecyclerView mRvLabelLevel1;
    @BindView(R.id.tv_label_1_show)
    TextView mTvLabel1Show;
    @BindView(R.id.rv_category_level_1)
    RecyclerView mRvCategoryLevel1;
    @BindView(R.id.tv_category_1_show)
    TextView mTvCategory1Show;
    @BindView(R.id.rv_category_level_2)
    RecyclerView mRvCategoryLevel2;
    @BindView(R.id.tv_category_2_show)
    TextView mTvCategory2Show;
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.DrawerLayout)
    DrawerLayout mDrawerLayout;

    private ProductCategoryAdapter mAdapterLabel;
    private ProductCategoryAdapter mAdapter1;
    private ProductCategoryAdapter mAdapter2;
    /**
     * mData holds the labels, mData1 the level-1 categories and mData2 the children of the chosen
     * level-1 item. Each list is created once in initRight and afterwards only cleared and
     * refilled, never reassigned, because its adapter was built on that list object.
     */
    private List<CategoryInfoResponse.DataBean> mData;
    private List<CategoryInfoResponse.DataBean> mData1;
    private List<CategoryInfoResponse.DataBean> mData2;
    private MallSelectPop mMallSelectPop;
    private ProductManagerFragment mFragment;
    private DataManageWrapper mDataManageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        initView();
    }

    private void initView() {
        initToolBar(mToolbar);
        mMallSelectPop = new MallSelectPop(this);
        // Runs on every dismissal, not only after a new pick: the arrow turns back down and the
        // fragment reloads for the popup's current mall even if it is unchanged.
        mMallSelectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawables(mTvTitle, R.drawable.down_arrow);
                mFragment.setMallIdAndRequest(mMallSelectPop.getCurrentSelectedData().getId());
                mTvTitle.setText(mMallSelectPop.getCurrentSelectedData().getName());
            }
        });
        mFragment = new ProductManagerFragment();
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved, at the cost of possibly losing this transaction on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,mFragment).commitAllowingStateLoss();
        initRight();
        // Deferred with post, so the choice of mall source runs after onCreate returns rather than
        // during it.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                // A user_type 2 user is tied to the single mall stored in storeHelper. The title
                // loses its arrow and shows that name, and the fragment refreshes without a mall
                // id being set here. All other users load the mall list.
                if(storeHelper.getInteger("user_type") == 2) {
                    mTvTitle.setCompoundDrawables(null, null, null, null);
                    mTvTitle.setText(storeHelper.getString("mall_name"));
                    mFragment.refresh();
                } else {
                    getMallList();
                }
            }
        });
        mTvFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the level-1 category grid from the server. Each successful load opens the drawer
     * itself, so on the first filter tap the drawer opens as soon as either this request or the
     * label request succeeds.
     */
    private void requestCategoryInfo() {
        progress.show();
        Subscription subscription = mDataManageWrapper
                .getProductCategoryInfo()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        CategoryInfoResponse categoryInfoResponse = GsonUtil.convertJson2Object(response, CategoryInfoResponse.class);
                        // Refilled in place, not reassigned, so mAdapter1 still sees the same list
                        // when notified.
                        mData1.clear();
                        mData1.addAll(categoryInfoResponse.getData());
                        mAdapter1.notifyDataSetChanged();
                        mDrawerLayout.openDrawer(Gravity.END);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void requestLabelInfo() {
        progress.show();
        Subscription subscription = mDataManageWrapper
                .getProductLabelInfo()
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        // Labels are parsed with the same CategoryInfoResponse type as the
                        // categories.
                        CategoryInfoResponse categoryInfoResponse = GsonUtil.convertJson2Object(response, CategoryInfoResponse.class);
                        mData.clear();
                        mData.addAll(categoryInfoResponse.getData());
                        mAdapterLabel.notifyDataSetChanged();
                        mDrawerLayout.openDrawer(Gravity.END);
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void initRight() {
        // Locked closed, so the drawer cannot be swiped open; it opens only through the openDrawer
        // calls in the filter flow.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mData = new ArrayList<>();
        mAdapterLabel = new ProductCategoryAdapter(this, mData);
        // Each grid has three columns; auto-measure lets the RecyclerView size itself to its rows
        // inside the drawer.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRvLabelLevel1.setLayoutManager(gridLayoutManager);
        mRvLabelLevel1.setAdapter(mAdapterLabel);
        mAdapterLabel.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a label only records the selection; nothing is requested until OK.
                mAdapterLabel.setCurrentSelectedPosition(position);

            }

        });

        mData1 = new ArrayList<>();
        mAdapter1 = new ProductCategoryAdapter(this, mData1);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        mRvCategoryLevel1.setLayoutManager(gridLayoutManager1);
        mRvCategoryLevel1.setAdapter(mAdapter1);

        mAdapter1.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a level-1 category replaces the level-2 list with its children and
                // clears any level-2 selection, so an old index cannot point into the new list.
                mData2.clear();
                mData2.addAll(mData1.get(position).getChildren());
                mAdapter1.setCurrentSelectedPosition(position);
                mAdapter2.setCurrentSelectedPosition(-1);
            }
        });
        mData2 = new ArrayList<>();
        mAdapter2 = new ProductCategoryAdapter(this, mData2);
        mAdapter2.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter2.setCurrentSelectedPosition(position);
            }
        });
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        gridLayoutManager2.setAutoMeasureEnabled(true);
        mRvCategoryLevel2.setLayoutManager(gridLayoutManager2);
        mRvCategoryLevel2.setAdapter(mAdapter2);
    }

    @OnClick({R.id.tv_title, R.id.tv_label_1_show,
            R.id.tv_category_1_show, R.id.tv_category_2_show
            , R.id.bt_cancel, R.id.bt_ok, R.id.tv_filter, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The mall picker opens only for users other than user_type 2, and only once the
                // mall list has given the popup a current selection.
                if (storeHelper.getInteger("user_type") != 2 && mMallSelectPop.getCurrentSelectedData() != null) {
                    setCompoundDrawables(mTvTitle, R.drawable.up_arrow);
                    mMallSelectPop.showAsDropDown(mToolbar);
                }
                break;
            case R.id.tv_label_1_show:
                // Each show/hide toggle flips its adapter's expanded flag, then sets the text and
                // arrow from the new state; going from collapsed to expanded shows "收起" with the
                // up arrow.
                mAdapterLabel.setExpanded(!mAdapterLabel.isExpanded());
                mTvLabel1Show.setText(mAdapterLabel.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvLabel1Show, mAdapterLabel.isExpanded() ? R.drawable.ic_gray_arrow_up :
                        R.drawable.ic_gray_arrow_down);
                break;
            case R.id.tv_category_1_show:
                mAdapter1.setExpanded(!mAdapter1.isExpanded());
                mTvCategory1Show.setText(mAdapter1.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvCategory1Show, mAdapter1.isExpanded() ? R.drawable.ic_gray_arrow_up :
                        R.drawable.ic_gray_arrow_down);

                break;
            case R.id.tv_category_2_show:
                mAdapter2.setExpanded(!mAdapter2.isExpanded());
                mTvCategory2Show.setText(mAdapter2.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvCategory2Show, mAdapter2.isExpanded() ? R.drawable.ic_gray_arrow_up :
                        R.drawable.ic_gray_arrow_down);
                break;
            // Cancel clears all three selections and the level-2 list, but leaves the drawer open
            // and sends no request, so the fragment keeps its last filter.
            case R.id.bt_cancel:
                mAdapter1.setCurrentSelectedPosition(-1);
                mAdapterLabel.setCurrentSelectedPosition(-1);
                mData2.clear();
                mAdapter2.setCurrentSelectedPosition(-1);
                break;
            case R.id.bt_ok:

                // thirdLevel holds the chosen label, firstLevel the level-1 category and
                // secondLevel the level-2 category; a position of -1 means nothing is selected.
                CategoryInfoResponse.DataBean firstLevel = null;
                CategoryInfoResponse.DataBean secondLevel = null;
                CategoryInfoResponse.DataBean thirdLevel = null;
                if (mAdapterLabel.getCurrentSelectedPosition() != -1) {
                    thirdLevel = mData.get(mAdapterLabel.getCurrentSelectedPosition());
                }
                if (mAdapter1.getCurrentSelectedPosition() != -1) {
                    firstLevel = mData1.get(mAdapter1.getCurrentSelectedPosition());
                }
                if (mAdapter2.getCurrentSelectedPosition() != -1) {
                    secondLevel = mData2.get(mAdapter2.getCurrentSelectedPosition());
                }
                mDrawerLayout.closeDrawer(Gravity.END);
                // Ids are passed with the label first, then level 1, then level 2, and 0 stands
                // for no selection. For example, no label, category 12 and no sub-category gives
                // (0, 12, 0).
                mFragment.setCategoryAndRequest(thirdLevel == null ? 0 : thirdLevel.getId(),
                        firstLevel == null ? 0 : firstLevel.getId(),secondLevel == null ? 0 : secondLevel.getId());
                break;
            case R.id.tv_filter:
                // Labels and categories load lazily on the first filter tap. The drawer opens in
                // the request callback.
                if (mData.size() == 0) {
                    requestLabelInfo();
                } else {
                    // When labels are already loaded, the drawer opens at once without a request.
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                // Checked on its own, so if an earlier category load failed while labels
                // succeeded, a later tap retries it, and that success opens the drawer again.
                if (mData1.size() == 0) {
                    requestCategoryInfo();
                }
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, ProductSearchActivity.class);
                // The search screen gets the popup's current mall id under "id".
                intent.putExtra("id",mMallSelectPop.getCurrentSelectedData().getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK makes the fragment reload its list; other results are
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mFragment.refresh();
        }
    }

    private void setCompoundDrawables(TextView tv, @DrawableRes int id) {
        Drawable drawable;
        drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // arrow would have zero size; it goes at the right end of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it leave
        // the screen.
        if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            super.onBackPressed();
        }
    }

    private void getMallList() {
        progress.show();
        Subscription subscribe = mDataManageWrapper
                .getMallList(1, null, Integer.MAX_VALUE)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        MallListResponse mallListResponse = GsonUtil.convertJson2Object(response, MallListResponse.class);
                        // The popup receives the list even when it is null or empty. Only a
                        // non-empty list auto-selects its first mall for the fragment and the
                        // title; otherwise both stay as they were.
                        mMallSelectPop.refreshData(mallListResponse.getList());
                        if (mallListResponse.getList() != null && mallListResponse.getList().size() != 0) {
                            mFragment.setMallIdAndRequest(mallListResponse.getList().get(0).getId());
                            mTvTitle.setText(mallListResponse.getList().get(0).getName());
                        }

                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

}

/*
 * Shows a product list in a fragment and a right-side drawer for filtering it by label, by
 * top-level category and by second-level category. Tapping the filter text loads the labels and
 * categories from DataManageWrapper only while their lists are empty, then opens the drawer.
 * Confirming turns each adapter's selected position into an id, using 0 when nothing is selected,
 * and passes the three ids to the fragment. The search icon starts SelectProductSearchActivity for
 * a result. An OK result from it is passed back to this screen's caller and this screen finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ProductCategoryAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.fragment.SelectProductFragment;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.CategoryInfoResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 选择商品activity
 */
public class SelectChangeProductActivity extends BaseActivity {
    /**
     * Intent extra key read here with default 0. The value is passed to the list fragment and to
     * the search screen, and a value of 1 also makes the title the stored mall name.
     */
    public static final String SHOW_TYPE = "list_type";
    private int showType = 0;
    /**
     * Each adapter wraps one list created in initRight: mAdapterLabel uses mData, mAdapter1 uses
     * mData1 and mAdapter2 uses mData2. The lists are only changed in place, never replaced, so
     * the adapters keep seeing the current contents.
     */
    private ProductCategoryAdapter mAdapterLabel, mAdapter1, mAdapter2;
    private List<CategoryInfoResponse.DataBean> mData, mData1, mData2;
    private SelectProductFragment mFragment;
    private DataManageWrapper mDataManageWrapper;

    /**
     * 右侧筛选 标签
     */
    @BindView(R.id.rv_label_level_1)
    RecyclerView mRvLabelLevel1;

    /**
     * 右侧筛选 大类
     */
    @BindView(R.id.rv_category_level_1)
    RecyclerView mRvCategoryLevel1;

    /**
     * 右侧筛选 中类
     */
    @BindView(R.id.rv_category_level_2)
    RecyclerView mRvCategoryLevel2;

    @BindView(R.id.tv_category_1_show)
    TextView mTvCategory1Show;
    @BindView(R.id.tv_category_2_show)
    TextView mTvCategory2Show;
    @BindView(R.id.tv_label_1_show)
    TextView mTvLabel1Show;
    @BindView(R.id.DrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_title)
    TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_select);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        showType = getIntent().getIntExtra(SHOW_TYPE, 0);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        initToolBar(mToolbar);
        mTitleView.setText(showType == 1 ? storeHelper.getString("mall_name") : "选择商品");
        //展示商品列表的fragment
        mFragment = new SelectProductFragment();
        mFragment.setShowType(showType);
        // The fragment must be in place before the drawer's OK button calls setCategoryAndRequest
        // on it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commitAllowingStateLoss();


        //初始化右侧抽屉筛选
        initRight();
    }

    /**
     * 获取所有的商品分类信息
     */
    private void requestCategoryInfo() {
        progress.show();
        // The response string is parsed with GsonUtil and fills the top-level category list. The
        // subscription goes into mCompositeSubscription, which comes from BaseActivity.
        Subscription subscribe = mDataManageWrapper.getProductCategoryInfo().subscribe(new BaseSubscriber<Object>() {

            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                CategoryInfoResponse data = GsonUtil.convertJson2Object(response, CategoryInfoResponse.class);

                List<CategoryInfoResponse.DataBean> array = data.getData();
                // Clear plus addAll keeps the list instance that mAdapter1 holds. The adapter's
                // selected position and the second-level list are not touched here.
                mData1.clear();
                mData1.addAll(array);
                mAdapter1.notifyDataSetChanged();
                // When both lists start empty, both requests run and each response opens the
                // drawer, so it opens as soon as either one arrives.
                mDrawerLayout.openDrawer(Gravity.END);
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 获取所有的商品标签信息
     */
    private void requestLabelInfo() {
        progress.show();
        Subscription subscribe = mDataManageWrapper.getProductLabelInfo().subscribe(new BaseSubscriber<Object>() {

            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                CategoryInfoResponse data = GsonUtil.convertJson2Object(response, CategoryInfoResponse.class);

                List<CategoryInfoResponse.DataBean> array = data.getData();
                // Same in-place refill as the category list, here for the label list behind
                // mAdapterLabel.
                mData.clear();
                mData.addAll(array);
                mAdapterLabel.notifyDataSetChanged();
                mDrawerLayout.openDrawer(Gravity.END);
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                progress.dismiss();
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 初始化右侧抽屉筛选
     */
    private void initRight() {
        // Locked closed, so the drawer cannot be swiped open and only opens through the openDrawer
        // calls in this class.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mData = new ArrayList<>();
        mAdapterLabel = new ProductCategoryAdapter(this, mData);
        // Three-column grid, with auto-measure so the list can size itself to its items inside the
        // drawer.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        mRvLabelLevel1.setLayoutManager(layoutManager);
        mRvLabelLevel1.setAdapter(mAdapterLabel);
        mAdapterLabel.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the selection is stored in the adapter. It is read back when OK is tapped.
                mAdapterLabel.setCurrentSelectedPosition(position);
            }
        });

        //初始化大类Adapter
        mData1 = new ArrayList<>();
        mAdapter1 = new ProductCategoryAdapter(this, mData1);
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        layoutManager1.setAutoMeasureEnabled(true);
        mRvCategoryLevel1.setLayoutManager(layoutManager1);
        mRvCategoryLevel1.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a top-level category replaces the second-level list with that category's
                // children and clears the second-level selection. For example, tapping position 2
                // fills mData2 with mData1.get(2).getChildren().
                mData2.clear();
                mData2.addAll(mData1.get(position).getChildren());
                mAdapter1.setCurrentSelectedPosition(position);
                mAdapter2.setCurrentSelectedPosition(-1);
            }
        });

        //初始化中类Adapter
        mData2 = new ArrayList<>();
        mAdapter2 = new ProductCategoryAdapter(this, mData2);
        mAdapter2.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter2.setCurrentSelectedPosition(position);
            }
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        layoutManager2.setAutoMeasureEnabled(true);
        mRvCategoryLevel2.setLayoutManager(layoutManager2);
        mRvCategoryLevel2.setAdapter(mAdapter2);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok, R.id.tv_filter, R.id.tv_label_1_show, R.id.tv_category_1_show, R.id.iv_search, R.id.tv_category_2_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // A position of -1 means nothing is selected at that level, and that level's id
                // becomes 0. For example, with the label at position 1 selected and no category,
                // the call is setCategoryAndRequest(mData.get(1).getId(), 0, 0).
                CategoryInfoResponse.DataBean ad0DataBean = null;
                CategoryInfoResponse.DataBean ad1DataBean = null;
                CategoryInfoResponse.DataBean ad2DataBean = null;
                if (mAdapterLabel.getCurrentSelectedPosition() != -1) {
                    ad0DataBean = mData.get(mAdapterLabel.getCurrentSelectedPosition());
                }
                if (mAdapter1.getCurrentSelectedPosition() != -1) {
                    ad1DataBean = mData1.get(mAdapter1.getCurrentSelectedPosition());
                }
                if (mAdapter2.getCurrentSelectedPosition() != -1) {
                    ad2DataBean = mData2.get(mAdapter2.getCurrentSelectedPosition());
                }
                mDrawerLayout.closeDrawer(Gravity.END);
                mFragment.setCategoryAndRequest(ad0DataBean == null ? 0 : ad0DataBean.getId()
                        , ad1DataBean == null ? 0 : ad1DataBean.getId()
                        , ad2DataBean == null ? 0 : ad2DataBean.getId());
                break;
            case R.id.bt_cancel:
                // Clears the selections and the second-level list but keeps the loaded labels and
                // top-level categories, so the next filter tap opens the drawer without loading
                // again. The drawer stays open.
                mAdapter1.setCurrentSelectedPosition(-1);
                mAdapterLabel.setCurrentSelectedPosition(-1);
                mData2.clear();
                mAdapter2.setCurrentSelectedPosition(-1);

                break;
            case R.id.tv_filter://打开标签和分类抽屉
                // Labels and categories are each fetched only while their list is empty. After the first successful
                // load, the drawer just opens and the loaded entries, with any selection, are kept.
                if (mData.size() == 0) {
                    requestLabelInfo();
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                // If the labels are already loaded but the categories are not, the drawer opens at
                // once and the categories fill in when their response arrives.
                if (mData1.size() == 0) {
                    requestCategoryInfo();
                }
                break;
            case R.id.iv_search://头部搜索框
                Intent intent = new Intent(this, SelectProductSearchActivity.class);
                // The stored mall id is sent as "id". Request code 1000 is the one
                // onActivityResult checks for.
                intent.putExtra("id", storeHelper.getInteger("mall_id"));
                intent.putExtra(SHOW_TYPE, showType);
                startActivityForResult(intent, 1000);
                break;

            case R.id.tv_label_1_show:
                // The text and arrow follow the new state. After expanding, the label reads 收起
                // with an up arrow. After collapsing, it reads 展开 with a down arrow.
                mAdapterLabel.setExpanded(!mAdapterLabel.isExpanded());
                mTvLabel1Show.setText(mAdapterLabel.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvLabel1Show, mAdapterLabel.isExpanded() ? R.drawable.ic_gray_arrow_up : R.drawable.ic_gray_arrow_down);
                break;
            case R.id.tv_category_1_show:
                mAdapter1.setExpanded(!mAdapter1.isExpanded());
                mTvCategory1Show.setText(mAdapter1.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvCategory1Show, mAdapter1.isExpanded() ? R.drawable.ic_gray_arrow_up : R.drawable.ic_gray_arrow_down);
                break;
            case R.id.tv_category_2_show:
                mAdapter2.setExpanded(!mAdapter2.isExpanded());
                mTvCategory2Show.setText(mAdapter2.isExpanded() ? "收起" : "展开");
                setCompoundDrawables(mTvCategory2Show, mAdapter2.isExpanded() ? R.drawable.ic_gray_arrow_up : R.drawable.ic_gray_arrow_down);
                break;
        }
    }

    private void setCompoundDrawables(TextView textView, @DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The drawable goes on the right side. This call uses the bounds set above as they are,
        // with no intrinsic sizing.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search screen's OK result counts. Its data intent goes back to this screen's
        // caller unchanged, and then this screen closes.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a back press with the drawer closed leaves the
        // screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }
}

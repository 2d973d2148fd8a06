/*
 * Edits the price and stock of one product that is passed in as a serialized ListBean under
 * "data". The item appears as a single row through ProductEditAdapter. Its two text watchers copy
 * the typed price and stock into editPrice and editStorage and re-check the OK button. On OK,
 * requestEdit fills any blank field from the original item, parses both values, and sends them
 * with the item's sku and mall id. On success it returns RESULT_OK and closes.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ProductEditAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.ProductManagerResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class ProductEditActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.bt_ok)
    Button mBtOk;

    /**
     * The item under edit; initView dereferences it right away, so the starting Intent must carry
     * it under "data".
     */
    private ProductManagerResponse.ListBean mListBean;
    private List<ProductManagerResponse.ListBean> mData;
    private ProductEditAdapter mAdapter;
    private DataManageWrapper mDataManageWrapper;
    /**
     * Trimmed text from the stock and price inputs; each stays null until the user types in that
     * field, which TextUtils.isEmpty treats the same as blank.
     */
    private String editStorage;
    private String editPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_edit);
        ButterKnife.bind(this);
        mListBean = (ProductManagerResponse.ListBean) getIntent().getSerializableExtra("data");
        mDataManageWrapper = new DataManageWrapper();
        initView();
    }

    private void initView(){
        initToolBar(mToolbar);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        // The adapter gets a one-element list holding only the passed item.
        mData.add(mListBean);
        mAdapter = new ProductEditAdapter(mData, this);
        mRvList.setAdapter(mAdapter);
        mTvProductName.setText(mListBean.getGoods_name());
        mAdapter.setPriceWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every keystroke, so editPrice always holds the current field text and
                // the button state follows it.
                editPrice= s.toString().trim();
                statusCheck();
            }
        });
        mAdapter.setStorageWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStorage= s.toString().trim();
                statusCheck();
            }
        });
    }

    private void statusCheck(){
        // OK is enabled when at least one field has non-blank text. For example, price "12.5" with
        // stock empty enables it, and clearing both disables it. Before any typing, the button
        // keeps the state set in the layout.
        mBtOk.setEnabled(!TextUtils.isEmpty(editPrice) || !TextUtils.isEmpty(editStorage));
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        requestEdit();
    }

    private void requestEdit(){
        double price;
        // A blank price keeps the item's current price, so the user can change just one of the two
        // values.
        if (TextUtils.isEmpty(editPrice)){
            price = mListBean.getPrice();
        } else {
            try {
                // Text that does not parse, such as "12a", shows a toast and returns before the
                // progress dialog or any request.
                price = Double.parseDouble(editPrice);
            } catch (Exception e){
                MyToast.show("请输入正确的商品价格");
                return;
            }
        }
        int storage;
        if (TextUtils.isEmpty(editStorage)){
            storage = mListBean.getEnable_number();
        } else {
            try {
                // parseInt rejects decimals such as "3.5" and values beyond the int range, and
                // both cases end in the same toast.
                storage = Integer.parseInt(editStorage);
            } catch (Exception e){
                MyToast.show("请输入正确的商品库存");
                return;
            }
        }
        // Progress is shown only after both values have parsed, so a validation error never leaves
        // the dialog on screen.
        progress.show();
        Subscription subscription = mDataManageWrapper
                .editProductStockPrice(mListBean.getSku(),storage,price,mListBean.getMall_id())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String response) {
                        progress.dismiss();
                        MyToast.show("修改成功");
                        // RESULT_OK tells the starting screen that the item changed, so it can
                        // refresh before this activity finishes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        // On failure the screen stays open with the user's input intact, so OK can
                        // be pressed again.
                        MyToast.show(errorStr);
                        progress.dismiss();
                    }
                });
        // Added to the base activity's composite subscription together with its other requests.
        mCompositeSubscription.add(subscription);
    }
}

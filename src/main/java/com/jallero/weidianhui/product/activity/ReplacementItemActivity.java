/*
 * Lets the user pick a replacement product for each goods line of an order and submit the
 * exchange. The goods list comes in the serializable "GoodBean" extra and the order id in
 * "orderId". Tapping a row records that row's layout, position and bean, then opens
 * SelectChangeProductActivity with request code 1000. The returned ListBean's image, name and
 * barcode are shown inside the tapped row, and its sku is stored on the bean as the change sku.
 * Submit is refused until every line has a change sku; it then sends the old sku, new sku and edit
 * number for each line, and finishes with RESULT_OK on success.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.ReplacementItemAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.response.ProductManagerResponse;
import com.jallero.weidianhui.response.ReplaceBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReplacementItemActivity extends BaseActivity {


    @BindView(R.id.rv_replacement_item_list)
    RecyclerView mRvReplacementItemList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;

    private List<OrderDetailResponse.GoodsBean> mData;
    private ReplacementItemAdapter adapter;
    /**
     * Bean of the row last tapped. It is set together with poiSelect and itemView in onItemClick
     * and read in onActivityResult, so a returned product always applies to the most recently
     * tapped row.
     */
    private OrderDetailResponse.GoodsBean selectBean;
    private int poiSelect;
    private LinearLayout itemView;
    private String orderId;
    private DataManageWrapper dataManageWrapper;
    /**
     * Request payload, rebuilt from scratch on each submit.
     */
    private List<ReplaceBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacement_item);
        ButterKnife.bind(this);
        dataManageWrapper = new DataManageWrapper();
        orderId = getIntent().getStringExtra("orderId");
        // Unchecked cast; when the extra is absent mData is null, so no adapter is set and submit
        // returns at once.
        mData = (List<OrderDetailResponse.GoodsBean>) getIntent().getSerializableExtra("GoodBean");
        initView();
    }

    private void initView() {
        initToolBar(mToolbar);

        mRvReplacementItemList.setHasFixedSize(true);
        mRvReplacementItemList.setLayoutManager(new LinearLayoutManager(this));

        if (mData != null) {
            adapter = new ReplacementItemAdapter(mData);
            mRvReplacementItemList.setAdapter(adapter);
            adapter.setOnItemClickListener(new ReplacementItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(LinearLayout view, int position) {
                    itemView = view;
                    poiSelect = position;
                    selectBean = mData.get(position);

                    Intent intent = new Intent(ReplacementItemActivity.this, SelectChangeProductActivity.class);
                    startActivityForResult(intent, 1000);
                }
            });
        }

    }

    private void addView(LinearLayout view, OrderDetailResponse.GoodsBean goodsBean) {

        View goodsInfoView2 = LayoutInflater.from(view.getContext()).inflate(R.layout.item_product_info, view,false);
        ImageView imageView = (ImageView) goodsInfoView2.findViewById(R.id.iv_product_icon);
        TextView goodsName = (TextView) goodsInfoView2.findViewById(R.id.tv_goods_name);
        TextView goodsFx = (TextView) goodsInfoView2.findViewById(R.id.tv_goods_xh);
        Glide.with(view.getContext()).load(goodsBean.getGoods_image()).into(imageView);
        goodsName.setText(goodsBean.getGoods_name());
        goodsFx.setText(MessageFormat.format("商品条码：{0}", goodsBean.getUpc()));
        // When the row already has more than one child, the child at index 1 is removed before the
        // new view is appended. This way, choosing again for the same row replaces the earlier
        // preview instead of stacking another one.
        if (view.getChildCount() > 1) {
            view.removeViewAt(1);
            view.addView(goodsInfoView2);
        }else {
            view.addView(goodsInfoView2);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Assumes data is non-null whenever the result is RESULT_OK.
            ProductManagerResponse.ListBean listBean = (ProductManagerResponse.ListBean) data.getSerializableExtra("data");
            // A throwaway bean that only carries the display fields addView needs; it is never put
            // into mData.
            OrderDetailResponse.GoodsBean goodsBean = new OrderDetailResponse.GoodsBean();

            goodsBean.setGoods_name(listBean.getGoods_name());
            goodsBean.setGoods_image(listBean.getImage());
            goodsBean.setUpc(listBean.getUpc());
            addView(itemView,goodsBean);
            // The new sku is what onViewClicked checks and sends as n_sku.
            selectBean.setChangeProSku(listBean.getSku());

            // selectBean was taken from mData at poiSelect, so this writes the same element back.
            mData.set(poiSelect,selectBean);

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Cleared first so entries left by an earlier submit that stopped partway are not sent
        // again.
        list.clear();
        if (mData == null) {
            return;
        }
        for (OrderDetailResponse.GoodsBean goodsBean : mData) {
            // The first line without a change sku stops the whole submit with a toast, and no
            // request is made.
            if (TextUtils.isEmpty(goodsBean.getChangeProSku())) {
                MyToast.show("请选择换货商品");
                return;
            }
            ReplaceBean replaceBean = new ReplaceBean();
            replaceBean.setB_sku(goodsBean.getSku());
            replaceBean.setN_sku(goodsBean.getChangeProSku());
            // The line's edit number is sent as the quantity to exchange.
            replaceBean.setMun(goodsBean.getEditNumber());
            list.add(replaceBean);
        }
        requestData();
    }

    private void requestData() {
        progress.show();
        dataManageWrapper.changePro(orderId,list).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                // RESULT_OK tells the launching screen that the exchange request succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void jalleroError(String errorStr) {
                MyToast.show(errorStr);
                progress.dismiss();
            }
        });
    }
}

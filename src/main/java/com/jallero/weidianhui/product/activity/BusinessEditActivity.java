/*
 * Lists one store's sales channels and lets the user pause or resume each one. The store's id and
 * name arrive as intent extras under MALL_ID and MALL_NAME. Tapping a row opens a confirmation
 * dialog. Its callback runs changeStatus, which on success calls requestData to reload the list.
 * The list is shared with the adapter and is refilled in place, and the adapter is then notified.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.MallEditAdapter;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.customutils.MallEditDialog;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.BusinessEditResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BusinessEditActivity extends BaseActivity {
    /**
     * Intent extra keys a caller uses to pass the store id and store name.
     */
    public static final String MALL_ID = "mall_id";
    public static final String MALL_NAME = "mall_name";
    @BindView(R.id.rv_mall_edit)
    RecyclerView rvMallEdit;
    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    private String storeId;
    private MallEditAdapter mallEditAdapter;

    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<BusinessEditResponse.DataBean> list = new ArrayList<>();
    private DataManageWrapper mDataManageWrapper;
    private MallEditDialog editDialog;
    private String storeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_edit);
        ButterKnife.bind(BusinessEditActivity.this);
        mDataManageWrapper = new DataManageWrapper();
        // Null when the extra is missing; passed unchanged to both requests.
        storeId = this.getIntent().getStringExtra(MALL_ID);
        storeName = this.getIntent().getStringExtra(MALL_NAME);
        initToolBar(mToolbar);
        initView();
        // The dialog is shown here rather than in requestData, so the reload after changeStatus
        // reuses the dialog that changeStatus already opened.
        progress.show();
        requestData();
    }

    private void initView() {
        editDialog = new MallEditDialog(this);
        editDialog.setChangeStatus(new MallEditDialog.ChangeStatus() {
            @Override
            public void change(int status, String channelId) {
                changeStatus(status, channelId);
            }
        });
        rvMallEdit.setLayoutManager(new LinearLayoutManager(BusinessEditActivity.this));
        mallEditAdapter = new MallEditAdapter(BusinessEditActivity.this, list);
        rvMallEdit.setAdapter(mallEditAdapter);
        mallEditAdapter.setOnClick(new MallEditAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                BusinessEditResponse.DataBean dataBean = list.get(position);
                // A status of 1 produces a pause question; any other status produces a start
                // question. For example, status 1 reads "确定暂停营业" + store name + "门店的" + channel
                // name + "渠道？". The current status and channel id are passed along for the
                // dialog's callback.
                editDialog.setType(dataBean.getStatus(),dataBean.getChannel_id(),"确定"+(dataBean.getStatus() == 1 ? "暂停" : "开始")+"营业"+storeName+"门店的"+dataBean.getChannel_name()+"渠道？");
                editDialog.show();
            }
        });
    }

    private void requestData() {
        Subscription subscribe = mDataManageWrapper.getMallStoreList(storeId).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                BusinessEditResponse baseResponse = GsonUtil.convertJson2Object(response, BusinessEditResponse.class);
                // 刷新时替换旧数据，避免重复
                list.clear();
                list.addAll(baseResponse.getData());
                mallEditAdapter.notifyDataSetChanged();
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
     * Sends the new status for one channel of this store. On success the progress dialog stays
     * open, because requestData dismisses it when the reload arrives. On failure it shows a toast
     * and closes the dialog.
     */
    private void changeStatus(int status,String channelId){
        progress.show();
        Subscription subscribe = mDataManageWrapper.change(status,storeId,channelId).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
               requestData();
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

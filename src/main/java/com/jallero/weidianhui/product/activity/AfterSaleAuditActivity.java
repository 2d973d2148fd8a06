/*
 * Loads one order's after-sale record and lets the merchant audit it, confirm receipt of returned
 * goods, or just read the outcome. requestData fetches the record, stores it in mOrderAfsBean and
 * hands it to updateView, which fills fees, goods and images and picks the visible section from
 * afs_type and afs_status. The sure button's label decides which action runs, and every successful
 * action sets RESULT_OK and calls requestData again. After an accepted audit (refund or return),
 * the activity waits, then polls the record until afs_status is nonzero and prints the order.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.customDialog.SuperDialog;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.adapter.AfterSaleGoodAdapter;
import com.jallero.weidianhui.product.adapter.ImageGridAdapter;
import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyListView;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.FloatUtils;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.proto_util.RetryWithDelay;
import com.jallero.weidianhui.response.OrderDetailResponse;
import com.jallero.weidianhui.utils.PrintUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * 售后审核页面
 */

public class AfterSaleAuditActivity extends BaseActivity {

    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_return_all_fee)
    TextView mTvReturnAllFee;
    @BindView(R.id.tv_return_send_fee)
    TextView mTvReturnSendFee;
    @BindView(R.id.tv_return_take_fee)
    TextView mTvReturnTakeFee;
    @BindView(R.id.lv_good_list)
    MyListView mLvGoodList;
    @BindView(R.id.tv_problem_describe)
    TextView mTvProblemDescribe;
    @BindView(R.id.gv_good_images)
    MyGridView mGvGoodImages;
    @BindView(R.id.rg_deal_type)
    RadioGroup mRgDealType;
    @BindView(R.id.rb_deal_return_money)
    RadioButton mRbDealReturnMoney;
    @BindView(R.id.rb_deal_return_good)
    RadioButton mRbDealReturnGood;
    @BindView(R.id.rb_deal_refuse)
    RadioButton mRbDealRefuse;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.ll_bottom_button)
    LinearLayout mLlBottomButton;
    @BindView(R.id.ll_audit_select)
    LinearLayout mLlAuditSelect;
    @BindView(R.id.ll_audit_result)
    LinearLayout mLlAuditResult;
    @BindView(R.id.tv_deal_result)
    TextView mTvDealResult;
    @BindView(R.id.tv_reason_text)
    TextView mTvReasonText;
    @BindView(R.id.et_refuse_reason)
    EditText mEtRefuseReason;
    @BindView(R.id.rl_refuse_reason)
    RelativeLayout mRlRefuseReason;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_reject_reason)
    TextView mTvRejectReason;
    @BindView(R.id.rl_expand)
    RelativeLayout mRlExpand;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.ll_order_detail)
    LinearLayout mLlOrderDetail;
    /**
     * Used only when the intent has no non-empty "id" extra; every request in this activity sends
     * this value.
     */
    private String mOrderId = "1000004242"; //订单ID

    /**
     * The adapters hold these same list instances, so updateView clears and refills them in place
     * instead of assigning new lists.
     */
    private List<OrderDetailResponse.OrderAfsBean.GoodsBean> mGoodData;
    private AfterSaleGoodAdapter mAfterSaleGoodAdapter;
    private List<String> mImageList;
    private ImageGridAdapter mImageGridAdapter;
    /**
     * Latest record from requestData; requestSelect reads afs_id from it, so a load must have
     * succeeded before an audit is submitted.
     */
    private OrderDetailResponse.OrderAfsBean mOrderAfsBean;
    private DataManageWrapper mDataManageWrapper;
    /**
     * Indexed by afs_type: 1 gives 退款, 3 gives 退货, 4 gives 驳回, matching the types checkSelect
     * sends. For example afs_type 4 shows "处理结果：驳回".
     */
    private String[] dealType = new String[]{
            "", "退款", "", "退货", "驳回", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_audit);
        ButterKnife.bind(this);

        String id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            mOrderId = id;
        }

        initView();
        // Built before requestData, which needs it for the first fetch.
        mDataManageWrapper = new DataManageWrapper(this);
        requestData();
    }

    private void requestData() {
        // The progress dialog is dismissed on both the success and the error path.
        progress.show();
        Subscription subscribe = mDataManageWrapper.getAuditOrderDetail(mOrderId).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                mOrderAfsBean = GsonUtil.convertJson2Object(response, OrderDetailResponse.OrderAfsBean.class);
                updateView(mOrderAfsBean);
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        // Registered with the base class's composite subscription, like the other request
        // subscriptions.
        mCompositeSubscription.add(subscribe);
    }

    private void initView() {
        initToolBar(mToolbar);

        mGoodData = new ArrayList<>();
        mAfterSaleGoodAdapter = new AfterSaleGoodAdapter(this, mGoodData);
        mLvGoodList.setAdapter(mAfterSaleGoodAdapter);

        mImageList = new ArrayList<>();
        mImageGridAdapter = new ImageGridAdapter(this, mImageList);
        mGvGoodImages.setAdapter(mImageGridAdapter);
        // Opens the gallery at the tapped image, passing the whole image list.
        mGvGoodImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AfterSaleAuditActivity.this, GalleryActivity.class);
                intent.putExtra("position", position);
                // This cast holds because mImageList is always the ArrayList created just above.
                intent.putStringArrayListExtra("data", (ArrayList<String>) mImageList);
                startActivity(intent);
            }
        });

        mRgDealType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // The reason input is shown only while "reject" is the checked choice.
                mRlRefuseReason.setVisibility(checkedId == R.id.rb_deal_refuse ? View.VISIBLE : View.GONE);
                // Posting defers the scroll until after layout, so fullScroll reaches the bottom
                // including the reason box that may have just appeared.
                mRlRefuseReason.post(new Runnable() {
                    @Override
                    public void run() {
                        mSvContent.fullScroll(ScrollView.FOCUS_DOWN);
                        if (checkedId == R.id.rb_deal_refuse) {
                            mEtRefuseReason.requestFocus();
                        }
                    }
                });
            }
        });
    }

    private void updateView(OrderDetailResponse.OrderAfsBean orderAfsBean) {
        // Each fee is turned into a string, formatted by FloatUtils and prefixed with a yen sign.
        mTvReturnAllFee.setText("¥" + FloatUtils.format(orderAfsBean.getUser_feeX() + ""));
        mTvReturnSendFee.setText("¥" + FloatUtils.format(orderAfsBean.getSend_feeX() + ""));
        mTvReturnTakeFee.setText("¥" + FloatUtils.format(orderAfsBean.getA_send_fee() + ""));
        mGoodData.clear();
        mGoodData.addAll(orderAfsBean.getGoodsX());
        mAfterSaleGoodAdapter.notifyDataSetChanged();
        mTvProblemDescribe.setText(orderAfsBean.getContent());
        mImageList.clear();
        mImageList.addAll(orderAfsBean.getImages());
        mImageGridAdapter.notifyDataSetChanged();

        if (orderAfsBean.getAfs_type() == 0) { //待审核状态
            mLlBottomButton.setVisibility(View.VISIBLE);
            mLlAuditSelect.setVisibility(View.VISIBLE);
            mLlAuditResult.setVisibility(View.GONE);
            // While pending, the return-goods choice is hidden when apply_deal is 10.
            mRbDealReturnGood.setVisibility(orderAfsBean.getApply_deal()!=10?View.VISIBLE:View.GONE);

        } else { //非待审核状态
            mLlAuditSelect.setVisibility(View.GONE);
            // Status 2 with type 3 (return accepted) relabels the sure button 确认收货, and
            // onViewClicked uses that label to route to ensureAcceptGood.
            if (orderAfsBean.getAfs_status() == 2 &&
                    orderAfsBean.getAfs_type() == 3) {
                mTvSure.setText("确认收货");
                mLlBottomButton.setVisibility(View.VISIBLE);
                mLlAuditResult.setVisibility(View.GONE);
            }else {
                mLlBottomButton.setVisibility(View.GONE);
                mLlAuditResult.setVisibility(View.VISIBLE);
                // afs_type picks the label from dealType.
                mTvDealResult.setText("处理结果：" + dealType[orderAfsBean.getAfs_type()]);
                if (orderAfsBean.getAfs_type() == 4) {
                    mTvRejectReason.setText("驳回原因：" + orderAfsBean.getReject_reason());
                }
                // The reject reason shows only for type 4 and stays hidden for every other result.
                mTvRejectReason.setVisibility(orderAfsBean.getAfs_type() == 4 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_expand})
    public void onViewClicked(View button) {
        switch (button.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // A label of exactly "确认" submits the audit choice; any other label, such as 确认收货
                // set by updateView, confirms receipt.
                String btText = ((TextView) button).getText().toString();
                if ("确认".equals(btText)) {
                    checkSelect();
                } else {
                    ensureAcceptGood();
                }
                break;
            case R.id.rl_expand:
                // Toggles the detail block; the text and arrow are then derived from the new
                // visibility, 展开 with a down arrow when hidden.
                mLlOrderDetail.setVisibility(mLlOrderDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mTvExpand.setText(mLlOrderDetail.getVisibility() == View.GONE ? "展开" : "收起");
                Drawable drawable = ContextCompat.getDrawable(this, mLlOrderDetail.getVisibility() == View.GONE ? R.drawable.ic_blue_arrow_down : R.drawable.ic_blue_arrow_up);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first or it would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvExpand.setCompoundDrawables(null, null, drawable, null);
                break;
        }
    }

    /**
     * Asks for confirmation before the refund-triggering receipt; only the positive button sends
     * the request.
     */
    private void ensureAcceptGood() {
        new SuperDialog.Builder(this)
                .setMessage("此操作会退款给买家,\n请确认收到商品？")
                .setBackgroundColor(0xFFFFFFFF)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        requestAcceptGood();
                    }
                }).build();
    }


    /**
     * On success it reloads the record, so updateView drops the receipt button once the server
     * state has changed.
     */
    private void requestAcceptGood() {
        progress.show();
        Subscription subscribe = mDataManageWrapper.ensureAcceptGood(mOrderId).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                setResult(RESULT_OK);
                MyToast.show("确认收货成功");
                requestData();

            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * 审核售后
     */
    private void checkSelect() {
        // Refund asks for confirmation and sends type 1, return goods sends type 3 directly, and
        // reject sends type 4 only with a non-empty reason; with nothing checked no case matches
        // and nothing is sent.
        switch (mRgDealType.getCheckedRadioButtonId()) {
            case R.id.rb_deal_return_money: //退款
                new SuperDialog.Builder(this)
                        .setMessage("此操作会退款给买家,请确认？")
                        .setBackgroundColor(0xFFFFFFFF)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", 0xFF3A3A3A, new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                requestSelect(1, "");
                            }
                        }).build();
                break;
            case R.id.rb_deal_return_good: //退货
                requestSelect(3, "");
                break;
            case R.id.rb_deal_refuse: //驳回
                String reason = mEtRefuseReason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    MyToast.show("请输入驳回原因");
                    return;
                }
                requestSelect(4, reason);

                break;
        }
    }

    /**
     * 提交售后审核结果，非驳回时延迟轮询审核状态并打印
     */
    private void requestSelect(final int type, String reason) {
        progress.show();
        // Sends the order id, the loaded record's afs_id, the chosen type and the reason (empty
        // except for rejects).
        Subscription subscribe = mDataManageWrapper.applyOrderAudit(mOrderId, mOrderAfsBean.getAfs_id(), type, reason).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                MyToast.show("审核成功");
                setResult(RESULT_OK);
                // Only refunds and returns lead to printing. The poll starts 9000 ms later on the
                // UI thread via the cancel button's handler.
                if (type != 4) {
                    mTvCancel.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLoopCheckAudit(mOrderId);
                        }
                    }, 9 * 1000);
                }
                // Reloads right away, independent of the delayed poll.
                requestData();
            }

            @Override
            public void jalleroError(String errorStr) {
                progress.dismiss();
                MyToast.show(errorStr);
            }
        });
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Fetches the record and maps it through createObservable, which fails while afs_status is
     * still 0; retryWhen with RetryWithDelay(3, 9000) resubscribes the whole chain, which fetches
     * again. Once a fetch shows a nonzero status, the order in mOrderId is printed. If the retry
     * policy gives up, the error is logged and 打印失败 is toasted.
     */
    public void startLoopCheckAudit(final String order_id) {
        mDataManageWrapper.getAuditOrderDetail(order_id).flatMap(new Func1<Object, Observable<?>>() {
            @Override
            public Observable<?> call(Object object) {
                return createObservable(object.toString());
            }
        }).retryWhen(new RetryWithDelay(3, 9000)).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void jalleroNext(String response) {
                PrintUtil.print(MyApplication.getInstances(), mOrderId);
            }

            @Override
            public void jalleroError(String errorStr) {
                Debug.e(errorStr);
                MyToast.show("打印失败");
            }
        });
    }

    /**
     * Parses the response again and emits it unchanged when afs_status is nonzero; a status of 0
     * becomes an error, which is what drives the retry in startLoopCheckAudit.
     */
    private static Observable<String> createObservable(final String response) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                OrderDetailResponse.OrderAfsBean afsBean = GsonUtil.convertJson2Object(response, OrderDetailResponse.OrderAfsBean.class);
                if (afsBean.getAfs_status() != 0) {
                    subscriber.onNext(response);
                    Debug.e("订单审核成功");
                } else {
                    subscriber.onError(new IllegalArgumentException("订单未审核成功"));
                }
                subscriber.onCompleted();
            }
        });
    }
}

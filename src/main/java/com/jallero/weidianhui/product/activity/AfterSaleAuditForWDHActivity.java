/*
 * Screen for auditing an order's after-sale request, where the request is either refunded with two
 * amounts or refused with a reason. onCreate reads the order id from the intent, loads the audit
 * detail through DataManageWrapper, parses it into mOrderAfsBean and then shows the bottom
 * buttons. On confirm, onViewClicked checks the inputs for the selected option and passes them to
 * requestAudit. requestAudit sends them together with the after-sale id from mOrderAfsBean, and on
 * success it returns RESULT_OK and closes. Both requests show the shared progress dialog, close it
 * in either callback, and are added to the base class's subscription set.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderDetailResponse;

import rx.Subscription;

/**
 * 维店惠 售后审核
 */
public class AfterSaleAuditForWDHActivity extends BaseActivity {


    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rb_deal_return_money)
    RadioButton mRbDealReturnMoney;
    @BindView(R.id.rb_deal_refuse)
    RadioButton mRbDealRefuse;
    @BindView(R.id.rg_deal_type)
    RadioGroup mRgDealType;
    @BindView(R.id.tv_reason_text)
    TextView mTvReasonText;
    @BindView(R.id.et_refuse_reason)
    EditText mEtRefuseReason;
    @BindView(R.id.rl_refuse_reason)
    RelativeLayout mRlRefuseReason;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.ll_bottom_button)
    LinearLayout mLlBottomButton;
    @BindView(R.id.tv_deal_result)
    TextView mTvDealResult;
    @BindView(R.id.tv_reject_reason)
    TextView mTvRejectReason;
    @BindView(R.id.ll_audit_result)
    LinearLayout mLlAuditResult;
    @BindView(R.id.ll_audit_select)
    LinearLayout mLlAuditSelect;
    @BindView(R.id.et_return_price)
    EditText mEtReturnPrice;
    @BindView(R.id.et_return_rest_price)
    EditText mEtReturnRestPrice;
    //数据管理类
    private DataManageWrapper mDataManageWrapper;
    /**
     * Set only in the detail request's success callback, from the parsed response string;
     * requestAudit reads its afs id.
     */
    private OrderDetailResponse.OrderAfsBean mOrderAfsBean;
    /**
     * Taken from the intent extra "id" and sent with both the detail and the audit request; it is
     * null when the extra is missing.
     */
    private String mOrderId; //orderId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_audit_for_wdh);
        // Views must be bound and the wrapper created before requestData, because the callbacks
        // touch both.
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra("id");
        mDataManageWrapper = new DataManageWrapper(this);
        initView();
        requestData();
    }

    private void initView() {
        initToolBar(mToolbar);
        mRgDealType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reason row shows only while refuse is checked; any other id, including -1
                // when the group is cleared, hides it.
                mRlRefuseReason.setVisibility(checkedId == R.id.rb_deal_refuse ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 请求详情数据
     */
    private void requestData() {
        progress.show();
        Subscription subscribe = mDataManageWrapper.getAuditOrderDetail(mOrderId)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String responseDateStr) {
                        progress.dismiss();
                        // updateView runs only after a successful parse, so the bottom buttons are
                        // made visible only once detail data has arrived.
                        mOrderAfsBean = GsonUtil.convertJson2Object(responseDateStr, OrderDetailResponse.OrderAfsBean.class);
                        updateView();
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        progress.dismiss();
                        MyToast.show(errorStr);
                    }
                });
        mCompositeSubscription.add(subscribe);
    }


    private void updateView() {
        mLlBottomButton.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // These defaults mean the refund path sends type 1 with no reason; only the refuse
                // path changes type to 4 and fills refuse.
                int type = 1;
                String refuse = null;
                String price = "";
                String rest_price = "";
                // Any state other than refuse, including no selection, takes the refund path and
                // needs both amounts.
                if (mRgDealType.getCheckedRadioButtonId() == R.id.rb_deal_refuse) {
                    //拒绝
                    if (checkInput(mEtRefuseReason)) {
                        MyToast.show("请输入驳回原因");
                        // break leaves the switch, so a failed check shows a toast and sends
                        // nothing.
                        break;
                    }
                    type = 4; //拒绝为4
                    // The reason is sent untrimmed, while the amounts below are trimmed.
                    refuse = mEtRefuseReason.getText().toString();
                } else {
                    //退款
                    if (checkInput(mEtReturnPrice)) {
                        MyToast.show("请输入退款金额");
                        break;
                    }
                    if (checkInput(mEtReturnRestPrice)) {
                        MyToast.show("请输入退款余额");
                        break;
                    }
                    price = mEtReturnPrice.getText().toString().trim();
                    rest_price = mEtReturnRestPrice.getText().toString().trim();

                }
                // Rest price goes in as balance and price as amount; for example, a refund of
                // price "10" and rest "5" calls requestAudit(1, null, "5", "10"), and a refusal
                // with reason "x" calls requestAudit(4, "x", "", "").
                requestAudit(type, refuse, rest_price, price);
                break;
        }
    }

    /**
     * 请求审核
     */
    private void requestAudit(int type, String refuse, String balance, String amount) {
        progress.show();
        // The afs id comes from mOrderAfsBean, so this depends on the detail request having
        // succeeded first.
        Subscription subscribe = mDataManageWrapper.applyOrderAudit(mOrderId, mOrderAfsBean.getAfs_id(), type, refuse, balance, amount)
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void jalleroNext(String responseDateStr) {
                        progress.dismiss();
                        MyToast.show("审核成功");
                        // RESULT_OK tells the starting activity that the audit was accepted before
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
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
     * 检查输入，判空
     */
    private boolean checkInput(EditText etReturnPrice) {
        // Text that is empty after trimming counts as missing, so spaces alone do not pass the
        // check.
        return TextUtils.isEmpty(etReturnPrice.getText().toString().trim());
    }
}

/*
 * Shows the result of a coupon verification from the VerifyOkResponse passed in the "Response"
 * extra. initView sets up the toolbar, then uses the response's card type code to choose the text,
 * colour, background and visible rows of the coupon card. One click handler closes the screen,
 * opens the record list, restarts scanning, or sends RollHeXiao for this card and updates the card
 * when it succeeds. Every exit goes through onBackPressed, which returns RESULT_OK.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.VerifyOkResponse;

import java.text.MessageFormat;

import rx.Subscription;

/**
 * 核销完成
 */

public class VerifyCompleteActivity extends BaseActivity {

    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_coupon_number)
    TextView mTvCouponNumber;
    @BindView(R.id.img_coupon_state)
    ImageView mImgCouponState;
    @BindView(R.id.tv_coupon_type)
    TextView mTvCouponType;
    @BindView(R.id.tv_coupon_content)
    TextView mTvCouponContent;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @BindView(R.id.tv_coupon_value)
    TextView mTvCouponValue;
    @BindView(R.id.ll_coupon_value)
    LinearLayout mLlCouponValue;
    @BindView(R.id.tv_coupon_detail)
    TextView mTvCouponDetail;
    @BindView(R.id.ll_coupon_detail)
    LinearLayout mLlCouponDetail;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;
    @BindView(R.id.tv_coupon_tips)
    TextView mTvCouponTips;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_audit)
    TextView tv_audit;



    private DataManageWrapper mDataManageWrapper;
    private VerifyOkResponse mResponse;

    /**
     * Backgrounds and ARGB text colours indexed by mType, so both have four entries, for types 0
     * to 3.
     */
    private int[] resId = {R.drawable.shape_coupon_2, R.drawable.shape_coupon_3, R.drawable.shape_coupon_1, R.drawable.shape_coupon_4};
    private int[] colors = {0xFFFF6D8F, 0xFFABCE56, 0xFF00DBA9, 0xFFFF9B12};
    /**
     * Zero-based coupon type, used as an index into the style arrays and the CouponNames and
     * CouponContent arrays.
     */
    private int mType = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_complete);
        ButterKnife.bind(this);
        mDataManageWrapper = new DataManageWrapper();
        initView();
    }

    private void initView() {
        //初始化Toolbar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        //显示返回键
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(R.drawable.leftarrow);
        actionBar.setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow takes the same path as the close button and the system
                // back key.
                onBackPressed();
            }
        });


        mResponse = (VerifyOkResponse) getIntent().getSerializableExtra("Response");
        // The card type code counts from 1, so code 2 gives mType 1; codes from 1 to 4 stay within
        // the four-entry arrays.
        mType = mResponse.getCard_type_code()-1;

        mTvCouponNumber.setText(mResponse.getCard_number());

        String[] couponNames = getResources().getStringArray(R.array.CouponNames);
        String[] couponContent = getResources().getStringArray(R.array.CouponContent);

        mTvCouponType.setText(couponNames[mType]);
        mTvCouponType.setTextColor(colors[mType]);
        mTvCouponType.setBackgroundResource(resId[mType]);
        mTvCouponContent.setText(couponContent[mType]);
        // Type 3 (card code 4) hides both the value row and the detail row.
        if(mType ==3 ){
            mLlCouponValue.setVisibility(View.GONE);
            mLlCouponDetail.setVisibility(View.GONE);
        }
        mTvCouponName.setText(mResponse.getCard_name());
        // Type 1 shows the quota money as it comes; every other type shows the total money with a
        // "¥" prefix.
        mTvCouponValue.setText(mType == 1 ? mResponse.getQuota_money() : "¥" + mResponse.getTotal_money());
        // Type 0 shows the product name; every other type shows the limit money.
        mTvCouponDetail.setText(mType == 0 ? mResponse.getProduct_name() : mResponse.getLimit_money());
        // Puts the start and end times on two separate lines.
        mTvValidTime.setText(MessageFormat.format("{0}\n{1}",mResponse.getCard_start_time(),mResponse.getCard_end_time()));
        mTvCouponTips.setText(mResponse.getUse_des());
    }

    /**
     * A single handler serves all four clickable ids and dispatches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.tv_close,  R.id.tv_audit_continue, R.id.hint, R.id.tv_audit})
    public void onViewClicked(View view ) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.hint://记录

                intent = new Intent(VerifyCompleteActivity.this, WriteOffRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_audit_continue:
                intent = new Intent(VerifyCompleteActivity.this, MipcaActivityCapture.class);
                // Reopens the scanner with mOrderType 0 for the next coupon.
                intent.putExtra("mOrderType", 0);
                startActivity(intent);
                break;
            case R.id.tv_audit:
                //回溯核销
                progress.show();
                // The card number of the shown response identifies the card for this request.
                Subscription subscribe1 = mDataManageWrapper.RollHeXiao(mResponse.getCard_number())
                        .subscribe(new BaseSubscriber<Object>() {
                            @Override
                            public void jalleroNext(String response) {
                                progress.dismiss();
                                MyToast.show("核销成功");
                                // On success the button is hidden and the state image is shown, so
                                // the action is not offered again on this screen.
                                tv_audit.setVisibility(View.GONE);
                                mImgCouponState.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void jalleroError(String errorStr) {
                                progress.dismiss();
                                MyToast.show(errorStr);
                            }
                        });
                mCompositeSubscription.add(subscribe1);

                break;

            default:
                break;
        }



    }


    @Override
    public void onBackPressed() {
        // The result is set before finish, so the caller receives RESULT_OK whichever way the
        // screen is left.
        setResult(RESULT_OK);
        finish();
    }
}

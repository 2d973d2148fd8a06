/*
 * Revised after-sale audit screen that binds its layout and drives the visibility of its sections.
 * Picking a deal type shows either the refund amount row or the refusal reason row. The expand row
 * toggles the product detail panel, and it also switches the label text and arrow icon to match
 * the panel's new state.
 */
package com.jallero.weidianhui.product.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.custom_view.MyGridView;

/**
 * 维店惠 售后审核 改版的
 */
public class AfterSaleAuditForWDHActivityNew extends BaseActivity {


    @BindView(R.id.Toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_return_pro_name)
    TextView tvReturnProName;
    @BindView(R.id.tv_return_pro_num)
    TextView tvReturnProNum;
    @BindView(R.id.tv_return_pro_fee)
    TextView tvReturnProFee;
    @BindView(R.id.tv_return_discount_fee)
    TextView tvReturnDiscountFee;
    @BindView(R.id.tv_return_final_fee)
    TextView tvReturnFinalFee;
    @BindView(R.id.ll_pro_detail)
    LinearLayout llProDetail;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tv_problem_describe)
    EditText tvProblemDescribe;
    @BindView(R.id.gv_good_images)
    MyGridView gvGoodImages;
    @BindView(R.id.rb_deal_return_money)
    RadioButton rbDealReturnMoney;
    @BindView(R.id.rb_deal_refuse)
    RadioButton rbDealRefuse;
    @BindView(R.id.rg_deal_type)
    RadioGroup rgDealType;
    @BindView(R.id.tv_reason_text)
    TextView tvReasonText;
    @BindView(R.id.et_refuse_reason)
    EditText etRefuseReason;
    @BindView(R.id.rl_refuse_reason)
    RelativeLayout rlRefuseReason;
    @BindView(R.id.ll_audit_select)
    LinearLayout llAuditSelect;
    @BindView(R.id.ll_return_fee)
    LinearLayout llReturnFee;
    @BindView(R.id.et_return_price)
    EditText etReturnPrice;
    @BindView(R.id.et_return_rest_price)
    EditText etReturnRestPrice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_bottom_button)
    LinearLayout llBottomButton;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_audit_wdh_new);
        ButterKnife.bind(this);
        // No data is requested here, so the shown values come only from the layout.
        initView();
    }

    private void initView() {
        initToolBar(mToolbar);
        rgDealType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each row follows its own option: the refusal reason shows only for refuse, and
                // the fee row only for return money. With refuse checked, the reason row shows and
                // the fee row hides; with nothing checked (-1), both hide.
                rlRefuseReason.setVisibility(checkedId == R.id.rb_deal_refuse ? View.VISIBLE : View.GONE);
                llReturnFee.setVisibility(checkedId != R.id.rb_deal_return_money?View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * rl_expand has no field in this class, but its clicks still reach this method through the id.
     */
    @OnClick({R.id.rl_expand, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_expand:
                // The panel becomes GONE only when it was VISIBLE; from GONE or INVISIBLE it
                // becomes VISIBLE.
                llProDetail.setVisibility(llProDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Visibility is read after the toggle, so a collapsed panel shows "展开" (expand)
                // and an open one shows "收起" (collapse).
                tvExpand.setText(llProDetail.getVisibility() == View.GONE ? "展开" : "收起");
                Drawable drawable = ContextCompat.getDrawable(this, llProDetail.getVisibility() == View.GONE
                        ? R.drawable.ic_blue_arrow_down : R.drawable.ic_blue_arrow_up);
                // setCompoundDrawables draws using the drawable's own bounds, so without this call
                // the arrow has zero size; its minimum width and height are used as the size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvExpand.setCompoundDrawables(null, null, drawable, null);
                break;
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                break;
        }
    }
}

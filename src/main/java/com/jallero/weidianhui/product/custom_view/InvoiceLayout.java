/*
 * Shows the invoice title, tax id and remark of an order list entry inside a collapsible detail
 * panel. notifiChange decides from the entry which rows and the expand toggle are visible. The
 * toggle row's click handler and setIsExpanded show or hide the panel and keep the arrow icon and
 * label in step with it. The panel's visibility is the only expanded state, and notifiChange does
 * not change it when there is content, so a reused view keeps its previous state unless
 * setIsExpanded is called.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.response.OrderListResponse;

public class InvoiceLayout extends FrameLayout {
    @BindView(R.id.in_expand)
    TextView inExpand;
    @BindView(R.id.in_iv_arrow)
    ImageView inIvArrow;
    @BindView(R.id.rl_display_all)
    RelativeLayout rlDisplayAll;
    @BindView(R.id.usr_remark)
    TextView usrRemark;
    @BindView(R.id.usr_remark_info)
    TextView usrRemarkInfo;
    @BindView(R.id.invoice_title)
    TextView invoiceTitle;
    @BindView(R.id.invoice_title_info)
    TextView invoiceTitleInfo;
    @BindView(R.id.axer_id)
    TextView axerId;
    @BindView(R.id.axer_id_no_)
    TextView axerIdNo;
    @BindView(R.id.cl_invoice_onfo_layout)
    ConstraintLayout clInvoiceOnfoLayout;

    /**
     * Delegates to the three-argument constructor with null attributes and style 0, so init() runs
     * once per instance.
     */
    public InvoiceLayout(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_invoice_layout, this, true);
        // With attachToRoot set to true, inflate returns this view itself, so the children are
        // looked up inside it.
        ButterKnife.bind(this, view);
    }

    public void notifiChange(OrderListResponse.ListBean listBean) {
        // When all three values are null or empty, the panel and the toggle row are both hidden.
        // Otherwise each label and value pair is shown only if its own value is non-empty.
        // Example: a title with an empty tax id and remark shows just the title pair. A null
        // listBean throws NullPointerException.
        if (isEmpty(listBean.getInvoice_title()) && isEmpty(listBean.getTaxer_id()) && isEmpty(listBean.getRemark())) {
            clInvoiceOnfoLayout.setVisibility(GONE);
            rlDisplayAll.setVisibility(GONE);
        } else {
            rlDisplayAll.setVisibility(VISIBLE);
            //配开票信息
            if (TextUtils.isEmpty(listBean.getInvoice_title())) {
                invoiceTitleInfo.setVisibility(GONE);
                invoiceTitle.setVisibility(GONE);
            } else {
                invoiceTitleInfo.setVisibility(VISIBLE);
                invoiceTitle.setVisibility(VISIBLE);
                invoiceTitleInfo.setText(listBean.getInvoice_title());

            }
            if (TextUtils.isEmpty(listBean.getTaxer_id())) {
                axerIdNo.setVisibility(GONE);
                axerId.setVisibility(GONE);
            } else {
                axerIdNo.setText(listBean.getTaxer_id());
                axerIdNo.setVisibility(VISIBLE);
                axerId.setVisibility(VISIBLE);
            }
            //订单备注
            if (TextUtils.isEmpty(listBean.getRemark())) {
                usrRemarkInfo.setVisibility(GONE);
                usrRemark.setVisibility(GONE);
            } else {
                usrRemarkInfo.setVisibility(VISIBLE);
                usrRemark.setVisibility(VISIBLE);
                usrRemarkInfo.setText(listBean.getRemark());
            }
        }
    }

    private boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }


    @OnClick(R.id.rl_display_all)
    public void onViewClicked() {
        // The panel's current visibility picks the direction: GONE means expand, and any other
        // state, including INVISIBLE, collapses.
        boolean iSshowAll = clInvoiceOnfoLayout.getVisibility() == GONE ? true : false;
        clInvoiceOnfoLayout.setVisibility(iSshowAll ? VISIBLE : GONE);
        //设置展开收起状态
        inIvArrow.setImageResource(iSshowAll ? R.drawable.ic_blue_arrow_up : R.drawable.ic_blue_arrow_down);
        // The label names the next action: collapse while the panel is open, expand while it is
        // closed.
        inExpand.setText(iSshowAll ? "收起" : "展开");
    }

    public void setIsExpanded(boolean isExpanded) {
        clInvoiceOnfoLayout.setVisibility(isExpanded ? VISIBLE : GONE);
        //设置展开收起状态
        inIvArrow.setImageResource(clInvoiceOnfoLayout.getVisibility() == VISIBLE? R.drawable.ic_blue_arrow_up : R.drawable.ic_blue_arrow_down);
        inExpand.setText(clInvoiceOnfoLayout.getVisibility() == VISIBLE? "收起" : "展开");
    }
}

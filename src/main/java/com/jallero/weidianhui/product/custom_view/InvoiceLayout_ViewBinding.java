/*
 * Generated ButterKnife binder for InvoiceLayout. It resolves every bound child by id, casts each
 * one to its field's type, and attaches a click listener to the toggle row that forwards to
 * onViewClicked. unbind() reverses all of this: it clears the fields and removes the listener from
 * the row it kept a reference to.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class InvoiceLayout_ViewBinding implements Unbinder {
    private InvoiceLayout target;

    /**
     * Kept apart from target.rlDisplayAll because unbind() nulls that field first and still needs
     * the view to remove its listener.
     */
    private View rlDisplayAllView;

    @UiThread
    public InvoiceLayout_ViewBinding(InvoiceLayout target) {
        this(target, target);
    }

    @UiThread
    public InvoiceLayout_ViewBinding(final InvoiceLayout target, View source) {
        this.target = target;

        target.inExpand = Utils.findRequiredViewAsType(source, R.id.in_expand, "field 'inExpand'", TextView.class);
        target.inIvArrow = Utils.findRequiredViewAsType(source, R.id.in_iv_arrow, "field 'inIvArrow'", ImageView.class);
        // Fetched as a plain View first, so the same instance can be cast into the field and also
        // given the click listener. The description names both the field and the method, for the
        // error thrown if the id is absent.
        View view = Utils.findRequiredView(source, R.id.rl_display_all, "field 'rlDisplayAll' and method 'onViewClicked'");
        target.rlDisplayAll = Utils.castView(view, R.id.rl_display_all, "field 'rlDisplayAll'", RelativeLayout.class);
        rlDisplayAllView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted after the
        // first click has run, so rapid taps do not toggle the panel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target parameter is final so this anonymous listener can capture it.
                target.onViewClicked();
            }
        });
        target.usrRemark = Utils.findRequiredViewAsType(source, R.id.usr_remark, "field 'usrRemark'", TextView.class);
        target.usrRemarkInfo = Utils.findRequiredViewAsType(source, R.id.usr_remark_info, "field 'usrRemarkInfo'", TextView.class);
        target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'invoiceTitle'", TextView.class);
        target.invoiceTitleInfo = Utils.findRequiredViewAsType(source, R.id.invoice_title_info, "field 'invoiceTitleInfo'", TextView.class);
        target.axerId = Utils.findRequiredViewAsType(source, R.id.axer_id, "field 'axerId'", TextView.class);
        target.axerIdNo = Utils.findRequiredViewAsType(source, R.id.axer_id_no_, "field 'axerIdNo'", TextView.class);
        target.clInvoiceOnfoLayout = Utils.findRequiredViewAsType(source, R.id.cl_invoice_onfo_layout, "field 'clInvoiceOnfoLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inExpand = null;
        target.inIvArrow = null;
        target.rlDisplayAll = null;
        target.usrRemark = null;
        target.usrRemarkInfo = null;
        target.invoiceTitle = null;
        target.invoiceTitleInfo = null;
        target.axerId = null;
        target.axerIdNo = null;
        target.clInvoiceOnfoLayout = null;

        // Removing the listener drops the anonymous class's captured reference to the target.
        rlDisplayAllView.setOnClickListener(null);
        rlDisplayAllView = null;
    }
}

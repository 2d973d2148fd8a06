/*
 * Binds the view fields of an AfterSaleAuditActivity to views found under a root view, and sends
 * clicks on three of those views to the activity's onViewClicked. The two-argument constructor
 * does all the lookups and wiring, and the one-argument form uses the activity's window as the
 * root. unbind reverses this: it nulls every field it set and detaches the three click listeners.
 * It may run only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;
import com.jallero.weidianhui.product.custom_view.MyListView;

public class AfterSaleAuditActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; null afterwards marks the bindings as cleared.
	 */
	private AfterSaleAuditActivity target;

	/**
	 * The three views that get click listeners, kept so unbind can detach those listeners again.
	 */
	private View view2131689668;
	private View view2131689682;
	private View view2131689683;

	@UiThread
	public AfterSaleAuditActivity_ViewBinding(AfterSaleAuditActivity target) {
		// The decor view is the window's top-level view, so any id in the activity's content can
		// be found beneath it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AfterSaleAuditActivity_ViewBinding(final AfterSaleAuditActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup finds the id under source and casts it to the given class; a missing view or
		// a wrong type throws, and the quoted text names the field in the error message.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
		target.mTvReturnAllFee = Utils.findRequiredViewAsType(source, R.id.tv_return_all_fee, "field 'mTvReturnAllFee'", TextView.class);
		target.mTvReturnSendFee = Utils.findRequiredViewAsType(source, R.id.tv_return_send_fee, "field 'mTvReturnSendFee'", TextView.class);
		target.mTvReturnTakeFee = Utils.findRequiredViewAsType(source, R.id.tv_return_take_fee, "field 'mTvReturnTakeFee'", TextView.class);
		target.mLvGoodList = Utils.findRequiredViewAsType(source, R.id.lv_good_list, "field 'mLvGoodList'", MyListView.class);
		target.mTvProblemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_problem_describe, "field 'mTvProblemDescribe'", TextView.class);
		target.mGvGoodImages = Utils.findRequiredViewAsType(source, R.id.gv_good_images, "field 'mGvGoodImages'", MyGridView.class);
		// Found and cast in two steps so the same view can fill the field and also receive the
		// listener; the text names both the field and the method so a failed lookup reports both.
		view = Utils.findRequiredView(source, R.id.rl_expand, "field 'mRlExpand' and method 'onViewClicked'");
		target.mRlExpand = Utils.castView(view, R.id.rl_expand, "field 'mRlExpand'", RelativeLayout.class);
		view2131689668 = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a
		// quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All three listeners call the same method, so onViewClicked must tell them apart
				// by the id of p0.
				target.onViewClicked(p0);
			}
		});
		target.mRbDealReturnMoney = Utils.findRequiredViewAsType(source, R.id.rb_deal_return_money, "field 'mRbDealReturnMoney'", RadioButton.class);
		target.mRbDealReturnGood = Utils.findRequiredViewAsType(source, R.id.rb_deal_return_good, "field 'mRbDealReturnGood'", RadioButton.class);
		target.mRbDealRefuse = Utils.findRequiredViewAsType(source, R.id.rb_deal_refuse, "field 'mRbDealRefuse'", RadioButton.class);
		target.mRgDealType = Utils.findRequiredViewAsType(source, R.id.rg_deal_type, "field 'mRgDealType'", RadioGroup.class);
		target.mTvReasonText = Utils.findRequiredViewAsType(source, R.id.tv_reason_text, "field 'mTvReasonText'", TextView.class);
		target.mEtRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'mEtRefuseReason'", EditText.class);
		target.mRlRefuseReason = Utils.findRequiredViewAsType(source, R.id.rl_refuse_reason, "field 'mRlRefuseReason'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
		target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
		view2131689682 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
		target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
		view2131689683 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'mLlBottomButton'", LinearLayout.class);
		target.mLlOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'mLlOrderDetail'", LinearLayout.class);
		target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
		target.mTvDealResult = Utils.findRequiredViewAsType(source, R.id.tv_deal_result, "field 'mTvDealResult'", TextView.class);
		target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
		target.mLlAuditResult = Utils.findRequiredViewAsType(source, R.id.ll_audit_result, "field 'mLlAuditResult'", LinearLayout.class);
		target.mLlAuditSelect = Utils.findRequiredViewAsType(source, R.id.ll_audit_select, "field 'mLlAuditSelect'", LinearLayout.class);
		target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AfterSaleAuditActivity target = this.target;
		// A second unbind throws here rather than running through fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the activity's view fields are null, so code that touches them after unbind
		// gets a NullPointerException.
		target.mTvTitle = null;
		target.mToolbar = null;
		target.mTvReturnAllFee = null;
		target.mTvReturnSendFee = null;
		target.mTvReturnTakeFee = null;
		target.mLvGoodList = null;
		target.mTvProblemDescribe = null;
		target.mGvGoodImages = null;
		target.mRlExpand = null;
		target.mRbDealReturnMoney = null;
		target.mRbDealReturnGood = null;
		target.mRbDealRefuse = null;
		target.mRgDealType = null;
		target.mTvReasonText = null;
		target.mEtRefuseReason = null;
		target.mRlRefuseReason = null;
		target.mTvCancel = null;
		target.mTvSure = null;
		target.mLlBottomButton = null;
		target.mLlOrderDetail = null;
		target.mTvExpand = null;
		target.mTvDealResult = null;
		target.mTvRejectReason = null;
		target.mLlAuditResult = null;
		target.mLlAuditSelect = null;
		target.mSvContent = null;

		// Removing each listener breaks the link from the view back to the activity through the
		// anonymous listener, and nulling the field drops the view itself.
		view2131689668.setOnClickListener(null);
		view2131689668 = null;
		view2131689682.setOnClickListener(null);
		view2131689682 = null;
		view2131689683.setOnClickListener(null);
		view2131689683 = null;
	}
}

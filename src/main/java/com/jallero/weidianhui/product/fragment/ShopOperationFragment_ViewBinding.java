/*
 * Binds ShopOperationFragment's views for ButterKnife. When ButterKnife.bind runs, the constructor
 * looks up thirteen views in the inflated layout and writes them into the fragment's fields.
 * unbind then clears those fields and the binding's own reference to the fragment.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyGridView;

/**
 * The fragment reference is held only between construction and unbind; a null value marks the
 * binding as released.
 */
public class ShopOperationFragment_ViewBinding implements Unbinder {
    private ShopOperationFragment target;

    @UiThread
    public ShopOperationFragment_ViewBinding(ShopOperationFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the ID is missing from the
        // layout or the view has another type, so a layout change shows up at bind time instead of
        // as a null field later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mHomeDateGrid = Utils.findRequiredViewAsType(source, R.id.gv_shop_operation, "field 'mHomeDateGrid'", MyGridView.class);
        target.mHomeYunBar = Utils.findRequiredViewAsType(source, R.id.home_yun_bar, "field 'mHomeYunBar'", RelativeLayout.class);
        target.mTvTodaySale = Utils.findRequiredViewAsType(source, R.id.tv_today_sale, "field 'mTvTodaySale'", TextView.class);
        target.mTvYesterdaySale = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sale, "field 'mTvYesterdaySale'", TextView.class);
        target.mLlTodaySale = Utils.findRequiredViewAsType(source, R.id.ll_today_sale, "field 'mLlTodaySale'", LinearLayout.class);
        target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
        target.mTvYesterdayOrder = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order, "field 'mTvYesterdayOrder'", TextView.class);
        target.mLlTodayOrder = Utils.findRequiredViewAsType(source, R.id.ll_today_order, "field 'mLlTodayOrder'", LinearLayout.class);
        target.mTvTodayUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_unit_price, "field 'mTvTodayUnitPrice'", TextView.class);
        target.mTvYesterdayUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_unit_price, "field 'mTvYesterdayUnitPrice'", TextView.class);
        target.mLlTodayKedanjia = Utils.findRequiredViewAsType(source, R.id.ll_today_kedanjia, "field 'mLlTodayKedanjia'", LinearLayout.class);
        target.mAllOrderStatus = Utils.findRequiredViewAsType(source, R.id.all_order_status, "field 'mAllOrderStatus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOperationFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the fragment no longer holds any view from this layout.
        target.mTvTitle = null;
        target.mHomeDateGrid = null;
        target.mHomeYunBar = null;
        target.mTvTodaySale = null;
        target.mTvYesterdaySale = null;
        target.mLlTodaySale = null;
        target.mTvTodayOrder = null;
        target.mTvYesterdayOrder = null;
        target.mLlTodayOrder = null;
        target.mTvTodayUnitPrice = null;
        target.mTvYesterdayUnitPrice = null;
        target.mLlTodayKedanjia = null;
        target.mAllOrderStatus = null;
    }
}

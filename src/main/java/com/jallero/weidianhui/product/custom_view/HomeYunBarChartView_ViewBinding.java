/*
 * Generated ButterKnife binder that looks up the tab strip and pager of a HomeYunBarChartView
 * inside a source view and assigns them to the view's package-visible fields; unbind() releases
 * those references again and can succeed only once.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;

public class HomeYunBarChartView_ViewBinding implements Unbinder {
    private HomeYunBarChartView target;

    @UiThread
    public HomeYunBarChartView_ViewBinding(HomeYunBarChartView target) {
        // The view binds to itself, so the target is also the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public HomeYunBarChartView_ViewBinding(HomeYunBarChartView target, View source) {
        this.target = target;

        target.mTlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'mTlHome'", XTabLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeYunBarChartView target = this.target;
        // A second unbind throws here, because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlHome = null;
        target.mVpHome = null;
    }
}

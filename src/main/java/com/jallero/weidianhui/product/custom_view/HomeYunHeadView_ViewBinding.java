/*
 * Generated ButterKnife binder for HomeYunHeadView. The constructor resolves the tab strip, the
 * pager and three dot images by id and writes them into the view's fields, and unbind() clears
 * them. Each lookup is required, so a layout that lacks any of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jallero.weidianhui.R;

public class HomeYunHeadView_ViewBinding implements Unbinder {
    private HomeYunHeadView target;

    @UiThread
    public HomeYunHeadView_ViewBinding(HomeYunHeadView target) {
        // Used for custom views, where the view both receives the fields and serves as the root
        // that is searched.
        this(target, target);
    }

    @UiThread
    public HomeYunHeadView_ViewBinding(HomeYunHeadView target, View source) {
        this.target = target;

        // The tab strip uses its own id, home_yun_tl_home, while the pager shares the plain
        // vp_home id.
        target.mTlHome = Utils.findRequiredViewAsType(source, R.id.home_yun_tl_home, "field 'mTlHome'", XTabLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
        target.mIvFirstDot = Utils.findRequiredViewAsType(source, R.id.iv_first_dot, "field 'mIvFirstDot'", ImageView.class);
        target.mIvSecondDot = Utils.findRequiredViewAsType(source, R.id.iv_second_dot, "field 'mIvSecondDot'", ImageView.class);
        target.mIvThirdDot = Utils.findRequiredViewAsType(source, R.id.iv_third_dot, "field 'mIvThirdDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeYunHeadView target = this.target;
        // Guards against a double unbind; this.target is cleared first, so any later call reaches
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlHome = null;
        target.mVpHome = null;
        target.mIvFirstDot = null;
        target.mIvSecondDot = null;
        target.mIvThirdDot = null;
    }
}

/*
 * Generated ButterKnife binder for HomeYunStoreHeadView. It resolves the tab strip, the pager and
 * two dot images by their store-specific ids and assigns them to the view's fields, and unbind()
 * nulls them again. A missing id, or a view of the wrong type, makes the required lookup throw
 * during binding.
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

public class HomeYunStoreHeadView_ViewBinding implements Unbinder {
    private HomeYunStoreHeadView target;

    @UiThread
    public HomeYunStoreHeadView_ViewBinding(HomeYunStoreHeadView target) {
        // The view acts as its own search root.
        this(target, target);
    }

    @UiThread
    public HomeYunStoreHeadView_ViewBinding(HomeYunStoreHeadView target, View source) {
        this.target = target;

        target.mTlHome = Utils.findRequiredViewAsType(source, R.id.home_store_tl_home, "field 'mTlHome'", XTabLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.home_store_vp_home, "field 'mVpHome'", ViewPager.class);
        target.mIvFirstDot = Utils.findRequiredViewAsType(source, R.id.home_store_iv_first_dot, "field 'mIvFirstDot'", ImageView.class);
        target.mIvSecondDot = Utils.findRequiredViewAsType(source, R.id.home_store_iv_second_dot, "field 'mIvSecondDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeYunStoreHeadView target = this.target;
        // Prevents a double unbind; clearing this.target first makes every later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlHome = null;
        target.mVpHome = null;
        target.mIvFirstDot = null;
        target.mIvSecondDot = null;
    }
}

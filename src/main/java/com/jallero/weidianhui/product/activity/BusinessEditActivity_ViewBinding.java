/*
 * Binds BusinessEditActivity's RecyclerView and Toolbar fields to views in its layout and clears
 * them in unbind. Both lookups are required, so a missing id or a wrong view type fails the
 * binding.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class BusinessEditActivity_ViewBinding implements Unbinder {
    private BusinessEditActivity target;

    @UiThread
    public BusinessEditActivity_ViewBinding(BusinessEditActivity target) {
        // Searches from the decor view, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessEditActivity_ViewBinding(BusinessEditActivity target, View source) {
        this.target = target;

        target.rvMallEdit = Utils.findRequiredViewAsType(source, R.id.rv_mall_edit, "field 'rvMallEdit'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessEditActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvMallEdit = null;
        target.mToolbar = null;
    }
}

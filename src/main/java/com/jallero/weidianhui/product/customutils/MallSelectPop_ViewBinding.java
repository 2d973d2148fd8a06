/*
 * Binds the RecyclerView field of a MallSelectPop from a source view and clears it again on
 * unbind. The constructor looks the view up by id and throws if it is absent or of another type.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class MallSelectPop_ViewBinding implements Unbinder {
    private MallSelectPop target;

    @UiThread
    public MallSelectPop_ViewBinding(MallSelectPop target, View source) {
        this.target = target;

        target.mRvMallSelect = Utils.findRequiredViewAsType(source, R.id.rv_mall_select, "field 'mRvMallSelect'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MallSelectPop target = this.target;
        // unbind can run only once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMallSelect = null;
    }
}

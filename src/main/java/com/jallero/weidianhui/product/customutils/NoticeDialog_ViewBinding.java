/*
 * Binds NoticeDialog's message TextView and clears it on unbind. The one-argument constructor
 * searches the dialog window's decor view, so the dialog's window must exist.
 */
package com.jallero.weidianhui.product.customutils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    @UiThread
    public NoticeDialog_ViewBinding(NoticeDialog target) {
        // Uses the window decor view as the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
        this.target = target;

        target.mTvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'mTvErrorText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeDialog target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvErrorText = null;
    }
}

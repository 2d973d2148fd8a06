/*
 * Connects NumberEditView to its inflated layout for ButterKnife: the constructor looks up the
 * three TextViews by id, stores them in the view's fields and routes clicks on the minus and plus
 * buttons to NumberEditView.onClick; unbind reverses all of this.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class NumberEditView_ViewBinding implements Unbinder {
  private NumberEditView target;

  private View view2131690367;

  private View view2131690368;

  @UiThread
  public NumberEditView_ViewBinding(NumberEditView target) {
    // The view itself is the search root, since NumberEditView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public NumberEditView_ViewBinding(final NumberEditView target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an error naming this field if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'mTvReduce' and method 'onClick'");
    target.mTvReduce = Utils.castView(view, R.id.tv_reduce, "field 'mTvReduce'", TextView.class);
    view2131690367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberEditView target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReduce = null;
    target.mTvNumber = null;
    target.mTvAdd = null;

    view2131690367.setOnClickListener(null);
    view2131690367 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
  }
}

/*
 * Binds ProductManagerFragment's tab bar, product list, empty-state row and bottom bar. It also
 * binds three controls that both fill a field and send clicks to the fragment's single
 * onViewClicked. The check-all box, the cancel-edit text and the down-or-up text are each looked
 * up once as a plain View, cast to their field type, and kept here so that unbind can remove their
 * listeners. unbind nulls every fragment field first, then detaches and drops the three listener
 * views. It may run only once.
 */
package com.jallero.weidianhui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.custom_view.MyTabLayout;

public class ProductManagerFragment_ViewBinding implements Unbinder {
  private ProductManagerFragment target;

  private View cbCheckAllView;

  private View tvCancelEditView;

  private View btDownOrUpView;

  @UiThread
  public ProductManagerFragment_ViewBinding(final ProductManagerFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'mTabLayout'", MyTabLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", MyRecyclerView.class);
    target.mLlProductNull = Utils.findRequiredViewAsType(source, R.id.ll_product_null, "field 'mLlProductNull'", LinearLayout.class);
    // findRequiredView returns a plain View, so the same reference serves both the field, once
    // castView checks its type, and the click listener.
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'mCbCheckAll' and method 'onViewClicked'");
    // castView throws if the view at cb_check_all is not a CheckBox, and its message names the
    // field.
    target.mCbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
    cbCheckAllView = view;
    // The CheckBox toggles its checked state as usual before onViewClicked is called. Repeat
    // clicks within the same frame are dropped, as with the other two controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_edit, "field 'mTvCancelEdit' and method 'onViewClicked'");
    target.mTvCancelEdit = Utils.castView(view, R.id.tv_cancel_edit, "field 'mTvCancelEdit'", TextView.class);
    tvCancelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_down_or_up, "field 'mBtDownOrUp' and method 'onViewClicked'");
    target.mBtDownOrUp = Utils.castView(view, R.id.bt_down_or_up, "field 'mBtDownOrUp'", TextView.class);
    btDownOrUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlBottom is a plain typed lookup. Its place after the clickable views has no effect,
    // because each lookup is independent.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRvList = null;
    target.mLlProductNull = null;
    target.mCbCheckAll = null;
    target.mTvCancelEdit = null;
    target.mBtDownOrUp = null;
    target.mLlBottom = null;

    // The listener views are still held here after the fragment's fields are nulled. Removing
    // their listeners stops later clicks from calling into a fragment whose fields are null.
    cbCheckAllView.setOnClickListener(null);
    cbCheckAllView = null;
    tvCancelEditView.setOnClickListener(null);
    tvCancelEditView = null;
    btDownOrUpView.setOnClickListener(null);
    btDownOrUpView = null;
  }
}

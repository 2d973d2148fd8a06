/*
 * Binds ListAnalysisActivity's toolbar, title, filter inputs, four column headers and data list.
 * Clicks on the time selector, search, first condition and cancel views all go to onClick(View).
 * Two column headers must be declared as SortView and the list as MyRecyclerView in the layout, or
 * the typed lookup fails. Lookups use the decor view unless another root is supplied. unbind nulls
 * the eleven fields, removes the four listeners and rejects a second call.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyRecyclerView;
import com.jallero.weidianhui.product.custom_view.SortView;

public class ListAnalysisActivity_ViewBinding implements Unbinder {
  private ListAnalysisActivity target;

  /**
   * These hold the four clickable views so unbind can detach their listeners; of the four, only
   * tv_cancel has no matching field on the activity.
   */
  private View tvTimeSelectView;

  private View tvSearchView;

  private View tvCondition1View;

  private View tvCancelView;

  @UiThread
  public ListAnalysisActivity_ViewBinding(ListAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListAnalysisActivity_ViewBinding(final ListAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'mTvTimeSelect' and method 'onClick'");
    target.mTvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
    tvTimeSelectView = view;
    // All four listeners call the same onClick, so the activity tells them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second condition is an EditText with no click binding, while the first condition is a
    // clickable TextView.
    target.mEtCondition2 = Utils.findRequiredViewAsType(source, R.id.et_condition_2, "field 'mEtCondition2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_1, "field 'mTvCondition1' and method 'onClick'");
    target.mTvCondition1 = Utils.castView(view, R.id.tv_condition_1, "field 'mTvCondition1'", TextView.class);
    tvCondition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvColumn1 = Utils.findRequiredViewAsType(source, R.id.tv_column_1, "field 'mTvColumn1'", TextView.class);
    target.mTvColumn2 = Utils.findRequiredViewAsType(source, R.id.tv_column_2, "field 'mTvColumn2'", TextView.class);
    target.mSvColumn3 = Utils.findRequiredViewAsType(source, R.id.sv_column_3, "field 'mSvColumn3'", SortView.class);
    target.mSvColumn4 = Utils.findRequiredViewAsType(source, R.id.sv_column_4, "field 'mSvColumn4'", SortView.class);
    target.mRvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvDataList'", MyRecyclerView.class);
    // Cancel is bound for clicks only, so the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    ListAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvTimeSelect = null;
    target.mTvSearch = null;
    target.mEtCondition2 = null;
    target.mTvCondition1 = null;
    target.mTvColumn1 = null;
    target.mTvColumn2 = null;
    target.mSvColumn3 = null;
    target.mSvColumn4 = null;
    target.mRvDataList = null;

    // Removing the listeners drops the anonymous classes that hold the captured target.
    tvTimeSelectView.setOnClickListener(null);
    tvTimeSelectView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCondition1View.setOnClickListener(null);
    tvCondition1View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

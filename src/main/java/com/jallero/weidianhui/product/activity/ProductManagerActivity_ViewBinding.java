/*
 * Binds ProductManagerActivity's layout with Butter Knife, storing toolbar, list, drawer and
 * button views on the activity. Eight views (search icon, title, the label and two category
 * headers, cancel, OK and filter) send their taps to one onViewClicked(View), so the activity has
 * to tell them apart by id. Each lookup is required and type-checked, so a layout missing any id,
 * or holding the wrong widget under it, throws at construction. unbind() may run once; it nulls
 * every field and detaches all eight listeners through the views kept here.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that null is what makes a repeated unbind() throw.
   */
  private ProductManagerActivity target;

  /**
   * These eight fields are the binding's own references to the clickable views, so their listeners
   * can be detached after the activity's fields are gone.
   */
  private View ivSearchView;

  private View tvTitleView;

  private View tvLabel1ShowView;

  private View tvCategory1ShowView;

  private View tvCategory2ShowView;

  private View btCancelView;

  private View btOkView;

  private View tvFilterView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's window are found.
   */
  @UiThread
  public ProductManagerActivity_ViewBinding(ProductManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductManagerActivity_ViewBinding(final ProductManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    // Debounced, so a rapid second tap is ignored until the first tap's re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives every tap in this class, with the tapped view as its argument.
        target.onViewClicked(p0);
      }
    });
    // The title view is clickable too, not only a label.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    // The level-one label list comes before the header view that toggles it; the order of lookups
    // does not affect the result.
    target.mRvLabelLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_label_level_1, "field 'mRvLabelLevel1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_label_1_show, "field 'mTvLabel1Show' and method 'onViewClicked'");
    target.mTvLabel1Show = Utils.castView(view, R.id.tv_label_1_show, "field 'mTvLabel1Show'", TextView.class);
    tvLabel1ShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Category lists come in two levels, each with its own clickable header bound right after it.
    target.mRvCategoryLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_category_level_1, "field 'mRvCategoryLevel1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_category_1_show, "field 'mTvCategory1Show' and method 'onViewClicked'");
    target.mTvCategory1Show = Utils.castView(view, R.id.tv_category_1_show, "field 'mTvCategory1Show'", TextView.class);
    tvCategory1ShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCategoryLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_category_level_2, "field 'mRvCategoryLevel2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_category_2_show, "field 'mTvCategory2Show' and method 'onViewClicked'");
    target.mTvCategory2Show = Utils.castView(view, R.id.tv_category_2_show, "field 'mTvCategory2Show'", TextView.class);
    tvCategory2ShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and OK share the handler with the headers, so the activity's switch on the view id
    // decides what each does.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content container has no click binding.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be the support library's DrawerLayout, registered under the capitalised id
    // "DrawerLayout".
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductManagerActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are nulled, so the activity holds no view from the detached
    // layout.
    target.mIvSearch = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRvLabelLevel1 = null;
    target.mTvLabel1Show = null;
    target.mRvCategoryLevel1 = null;
    target.mTvCategory1Show = null;
    target.mRvCategoryLevel2 = null;
    target.mTvCategory2Show = null;
    target.mBtCancel = null;
    target.mBtOk = null;
    target.mFlContent = null;
    target.mTvFilter = null;
    target.mDrawerLayout = null;

    // Each listener captured target; removing all eight cuts every path from these views back to
    // the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvLabel1ShowView.setOnClickListener(null);
    tvLabel1ShowView = null;
    tvCategory1ShowView.setOnClickListener(null);
    tvCategory1ShowView = null;
    tvCategory2ShowView.setOnClickListener(null);
    tvCategory2ShowView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}

/*
 * Connects a ReturnOderView2 to the views of its inflated layout. The constructor looks up each
 * annotated field by id in source, casts it to the field's type and stores it, then attaches click
 * listeners for the toggle row and the six action buttons. The toggle row calls the no-argument
 * onViewClicked, while the buttons call onViewClicked(View) so the target can switch on the id.
 * unbind undoes this once: it nulls every field and detaches every listener, and a second call
 * throws.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ReturnOderView2_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ReturnOderView2 target;

  /**
   * Each view that got a click listener is kept here so unbind can detach it after the target's
   * fields are nulled.
   */
  private View llOpenProductView;

  private View buttonAView;

  private View buttonBView;

  private View buttonCView;

  private View buttonDView;

  private View buttonEView;

  private View buttonFView;

  /**
   * Uses the target itself as the search root, because its layout was inflated directly into it.
   */
  @UiThread
  public ReturnOderView2_ViewBinding(ReturnOderView2 target) {
    this(target, target);
  }

  @UiThread
  public ReturnOderView2_ViewBinding(final ReturnOderView2 target, View source) {
    this.target = target;

    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mTvReturnTime'", TextView.class);
    target.mTvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'mTvOpenStatus'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The toggle row is both a field and a click source, so it is looked up once as a View, cast
    // for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_open_product, "field 'mLlOpenProduct' and method 'onViewClicked'");
    target.mLlOpenProduct = Utils.castView(view, R.id.ll_open_product, "field 'mLlOpenProduct'", LinearLayout.class);
    llOpenProductView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload, which toggles the content block.
        target.onViewClicked();
      }
    });
    target.mTvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'mTvReturnPrice'", TextView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    target.mTvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'mTvReturnReason'", TextView.class);
    target.mCbRestTime = Utils.findRequiredViewAsType(source, R.id.cb_rest_time, "field 'mCbRestTime'", CountDownButton.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvReturnTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_return_time_bottom, "field 'mTvReturnTimeBottom'", TextView.class);
    target.gvGoodsPic = Utils.findRequiredViewAsType(source, R.id.gv_goods_pic, "field 'gvGoodsPic'", MyGridView.class);
    target.tvReturnState = Utils.findRequiredViewAsType(source, R.id.tv_return_state, "field 'tvReturnState'", TextView.class);
    target.tvReturnReview = Utils.findRequiredViewAsType(source, R.id.tv_return_review, "field 'tvReturnReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_a, "field 'buttonA' and method 'onViewClicked'");
    target.buttonA = Utils.castView(view, R.id.button_a, "field 'buttonA'", TextView.class);
    buttonAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked(View) can pick the action by id; buttons B to F
        // below follow the same pattern.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_b, "field 'buttonB' and method 'onViewClicked'");
    target.buttonB = Utils.castView(view, R.id.button_b, "field 'buttonB'", TextView.class);
    buttonBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_c, "field 'buttonC' and method 'onViewClicked'");
    target.buttonC = Utils.castView(view, R.id.button_c, "field 'buttonC'", TextView.class);
    buttonCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_d, "field 'buttonD' and method 'onViewClicked'");
    target.buttonD = Utils.castView(view, R.id.button_d, "field 'buttonD'", TextView.class);
    buttonDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_e, "field 'buttonE' and method 'onViewClicked'");
    target.buttonE = Utils.castView(view, R.id.button_e, "field 'buttonE'", TextView.class);
    buttonEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llGvPic has no click handler, so it is only looked up and cast.
    target.llGvPic = Utils.findRequiredViewAsType(source, R.id.ll_gv_pic, "field 'llGvPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_f, "field 'buttonF' and method 'onViewClicked'");
    target.buttonF = Utils.castView(view, R.id.button_f, "field 'buttonF'", TextView.class);
    buttonFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOderView2 target = this.target;
    // A second unbind fails loudly instead of doing nothing, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the loops below, so any later call sees the bindings as already gone.
    this.target = null;

    // Nulling the fields drops the target's references to its views.
    target.mTvReturnTime = null;
    target.mTvOpenStatus = null;
    target.mIvArrow = null;
    target.mLlOpenProduct = null;
    target.mTvReturnPrice = null;
    target.mLvProduct = null;
    target.mTvReturnReason = null;
    target.mCbRestTime = null;
    target.mViewTop = null;
    target.mViewBottom = null;
    target.mLlContent = null;
    target.mTvReturnTimeBottom = null;
    target.gvGoodsPic = null;
    target.tvReturnState = null;
    target.tvReturnReview = null;
    target.buttonA = null;
    target.buttonB = null;
    target.buttonC = null;
    target.buttonD = null;
    target.buttonE = null;
    target.llGvPic = null;
    target.buttonF = null;

    // Removing each listener breaks the link from the view back to the target, which the anonymous
    // listener holds through the captured target.
    llOpenProductView.setOnClickListener(null);
    llOpenProductView = null;
    buttonAView.setOnClickListener(null);
    buttonAView = null;
    buttonBView.setOnClickListener(null);
    buttonBView = null;
    buttonCView.setOnClickListener(null);
    buttonCView = null;
    buttonDView.setOnClickListener(null);
    buttonDView = null;
    buttonEView.setOnClickListener(null);
    buttonEView = null;
    buttonFView.setOnClickListener(null);
    buttonFView = null;
  }
}

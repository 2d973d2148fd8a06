/*
 * Connects OrderFilter to its inflated layout for ButterKnife. The constructor finds every icon,
 * badge, label, tab container and indicator by id and assigns it to the matching OrderFilter
 * field. It also gives each of the five tab containers a click listener that forwards to
 * OrderFilter.onClick. The five containers are kept in this object's fields so unbind can detach
 * their listeners after clearing the target's fields, and the object can be unbound only once.
 */
package com.jallero.weidianhui.product.custom_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class OrderFilter_ViewBinding implements Unbinder {
  private OrderFilter target;

  /**
   * The view2131690339 to view2131690353 fields hold the tab1 to tab5 containers, in that order,
   * only so unbind can remove their click listeners.
   */
  private View view2131690339;

  private View view2131690341;

  private View view2131690345;

  private View view2131690349;

  private View view2131690353;

  @UiThread
  public OrderFilter_ViewBinding(OrderFilter target) {
    // OrderFilter inflates its layout into itself, so the view serves as both target and search
    // root.
    this(target, target);
  }

  @UiThread
  public OrderFilter_ViewBinding(final OrderFilter target, View source) {
    this.target = target;

    View view;
    // Every lookup here goes through a Utils.findRequired or castView call, which fails with an
    // error naming the field if the id is absent or the view has the wrong type.
    target.mIvTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'mIvTab1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onClick'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", RelativeLayout.class);
    view2131690339 = view;
    // The listener hands the click to doClick, where OrderFilter.onClick maps the container id to
    // a tab position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each later tab repeats the same steps: icon, badge, then the clickable container with its
    // listener.
    target.mIvTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'mIvTab2'", ImageView.class);
    target.mTvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'mTvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onClick'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", RelativeLayout.class);
    view2131690341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'mIvTab3'", ImageView.class);
    target.mTvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'mTvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'onClick'");
    target.mTab3 = Utils.castView(view, R.id.tab3, "field 'mTab3'", RelativeLayout.class);
    view2131690345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'mIvTab4'", ImageView.class);
    target.mTvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'mTvTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab4, "field 'mTab4' and method 'onClick'");
    target.mTab4 = Utils.castView(view, R.id.tab4, "field 'mTab4'", RelativeLayout.class);
    view2131690349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTab5 = Utils.findRequiredViewAsType(source, R.id.iv_tab5, "field 'mIvTab5'", ImageView.class);
    target.mTvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'mTvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab5, "field 'mTab5' and method 'onClick'");
    target.mTab5 = Utils.castView(view, R.id.tab5, "field 'mTab5'", RelativeLayout.class);
    view2131690353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels and indicators get no handlers, and indicators are bound as plain View since
    // OrderFilter only toggles their visibility. mTvTab1 is found here rather than in the first
    // tab's block; the order does not matter because all lookups finish before the constructor
    // returns.
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'mTvBottom1'", TextView.class);
    target.mTvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'mTvBottom2'", TextView.class);
    target.mTvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom3, "field 'mTvBottom3'", TextView.class);
    target.mTvBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom4, "field 'mTvBottom4'", TextView.class);
    target.mTvBottom5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom5, "field 'mTvBottom5'", TextView.class);
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'mTvTab1'", TextView.class);
    target.mIndicator1 = Utils.findRequiredView(source, R.id.indicator_1, "field 'mIndicator1'");
    target.mIndicator2 = Utils.findRequiredView(source, R.id.indicator_2, "field 'mIndicator2'");
    target.mIndicator3 = Utils.findRequiredView(source, R.id.indicator_3, "field 'mIndicator3'");
    target.mIndicator4 = Utils.findRequiredView(source, R.id.indicator_4, "field 'mIndicator4'");
    target.mIndicator5 = Utils.findRequiredView(source, R.id.indicator_5, "field 'mIndicator5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled first, so a second unbind throws instead of clearing the fields
    // again.
    OrderFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared here; the lists OrderFilter built in init keep their own
    // references to the same views.
    target.mIvTab1 = null;
    target.mTab1 = null;
    target.mIvTab2 = null;
    target.mTvTab2 = null;
    target.mTab2 = null;
    target.mIvTab3 = null;
    target.mTvTab3 = null;
    target.mTab3 = null;
    target.mIvTab4 = null;
    target.mTvTab4 = null;
    target.mTab4 = null;
    target.mIvTab5 = null;
    target.mTvTab5 = null;
    target.mTab5 = null;
    target.mTvBottom1 = null;
    target.mTvBottom2 = null;
    target.mTvBottom3 = null;
    target.mTvBottom4 = null;
    target.mTvBottom5 = null;
    target.mTvTab1 = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mIndicator3 = null;
    target.mIndicator4 = null;
    target.mIndicator5 = null;

    // The containers' click listeners are removed, so a tap after unbind no longer reaches
    // OrderFilter.onClick.
    view2131690339.setOnClickListener(null);
    view2131690339 = null;
    view2131690341.setOnClickListener(null);
    view2131690341 = null;
    view2131690345.setOnClickListener(null);
    view2131690345 = null;
    view2131690349.setOnClickListener(null);
    view2131690349 = null;
    view2131690353.setOnClickListener(null);
    view2131690353 = null;
  }
}

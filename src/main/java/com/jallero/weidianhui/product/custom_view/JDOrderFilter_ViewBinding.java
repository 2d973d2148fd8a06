/*
 * Connects JDOrderFilter to its layout. The constructor looks up each required view by id, assigns
 * it to the matching field of the target, and gives the six tab containers a click listener that
 * forwards to target.onClick. unbind() reverses this by nulling every field and detaching the six
 * listeners, and it may run only once. ButterKnife.bind in JDOrderFilter.init() creates an
 * instance with the filter itself as the view to search, so the layout must already be added by
 * then.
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

public class JDOrderFilter_ViewBinding implements Unbinder {
  private JDOrderFilter target;

  /**
   * Kept only so unbind() can remove the click listeners after the target's mTab fields have been
   * nulled.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;
  private View tab5View;
  private View tab6View;

  @UiThread
  public JDOrderFilter_ViewBinding(JDOrderFilter target) {
    // The target is its own search root, which is how JDOrderFilter.init() finds its views after
    // adding the inflated layout.
    this(target, target);
  }

  @UiThread
  public JDOrderFilter_ViewBinding(final JDOrderFilter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change shows up at bind time rather than as a later
    // null.
    target.mIvTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'mIvTab1'", ImageView.class);
    // The container is fetched once and used for both the field and the click listener; the quoted
    // text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onClick'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", RelativeLayout.class);
    tab1View = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so rapid
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped container, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.mIvTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'mIvTab2'", ImageView.class);
    target.mTvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'mTvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onClick'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", RelativeLayout.class);
    tab2View = view;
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
    tab3View = view;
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
    tab4View = view;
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
    tab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom labels and badge text views are plain lookups with no listener; each lookup is
    // independent, so their order does not matter.
    target.mTvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'mTvBottom1'", TextView.class);
    target.mTvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'mTvBottom2'", TextView.class);
    target.mTvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom3, "field 'mTvBottom3'", TextView.class);
    target.mTvBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom4, "field 'mTvBottom4'", TextView.class);
    target.mTvBottom5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom5, "field 'mTvBottom5'", TextView.class);
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'mTvTab1'", TextView.class);
    target.mIvTab6 = Utils.findRequiredViewAsType(source, R.id.iv_tab6, "field 'mIvTab6'", ImageView.class);
    target.mTvBottom6 = Utils.findRequiredViewAsType(source, R.id.tv_bottom6, "field 'mTvBottom6'", TextView.class);
    target.mTvTab6 = Utils.findRequiredViewAsType(source, R.id.tv_tab6, "field 'mTvTab6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab6, "field 'mTab6' and method 'onClick'");
    target.mTab6 = Utils.castView(view, R.id.tab6, "field 'mTab6'", RelativeLayout.class);
    tab6View = view;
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
    JDOrderFilter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // The @BindView fields become null, but the lists built in JDOrderFilter.init() keep their own
    // references, so switchPosition and setNumber still reach the views.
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
    target.mIvTab6 = null;
    target.mTvBottom6 = null;
    target.mTvTab6 = null;
    target.mTab6 = null;

    // Detaching the listeners stops taps from reaching target.onClick after unbinding.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    tab5View.setOnClickListener(null);
    tab5View = null;
    tab6View.setOnClickListener(null);
    tab6View = null;
  }
}

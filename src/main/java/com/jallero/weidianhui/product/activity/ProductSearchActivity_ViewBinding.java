/*
 * Binds ProductSearchActivity's layout with Butter Knife: a back area, a clear icon and its
 * container, an input field, a list layout and a content frame. Taps on the back area and the
 * clear container, not on the clear icon itself, go to the activity's onViewClicked(View).
 * unbind() may run only once; it nulls the six fields and removes both listeners.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * The two clickable containers are kept here so their listeners can be detached after the
   * activity's fields are nulled.
   */
  private View rlBackView;

  private View rlClearView;

  /**
   * Uses the decor view as the root, so every id in the window is searchable.
   */
  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and checked against the field's class, so a missing id or a wrong
   * widget type throws an exception naming the field.
   */
  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click bindings call this handler with the tapped view, so the activity separates
        // back from clear by id.
        target.onViewClicked(p0);
      }
    });
    // The clear icon is bound for display only; its tap target is the rl_clear container bound
    // next.
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'mRlClear' and method 'onViewClicked'");
    target.mRlClear = Utils.castView(view, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvNumber must be an EditText in the layout; a plain TextView under tv_number fails the
    // class check.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", EditText.class);
    target.mActivityProductList = Utils.findRequiredViewAsType(source, R.id.activity_product_list, "field 'mActivityProductList'", LinearLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity target = this.target;
    // Null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mIvClear = null;
    target.mRlClear = null;
    target.mTvNumber = null;
    target.mActivityProductList = null;
    target.mFlContent = null;

    // Removing the listeners drops their captured references to the activity, and nulling the kept
    // views drops the binding's own.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
  }
}

/*
 * Connects a ProductManagerPop to its inflated layout. Three clickable containers are looked up,
 * stored on the target and given listeners that call target.onViewClicked. The icon and text views
 * are only assigned. unbind clears the target reference, the five fields and the three listeners,
 * and throws if it has already run.
 */
package com.jallero.weidianhui.product.customutils;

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

public class ProductManagerPop_ViewBinding implements Unbinder {
  private ProductManagerPop target;

  private View llContentView;
  private View llPriceEditView;
  private View llDownOrUpView;

  @UiThread
  public ProductManagerPop_ViewBinding(final ProductManagerPop target, View source) {
    this.target = target;

    View view;
    // ll_content gets both a field and a click forwarder, so taps on the container itself also
    // reach onViewClicked and dismiss the popup.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent' and method 'onViewClicked'");
    target.mLlContent = Utils.castView(view, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_edit, "field 'mLlPriceEdit' and method 'onViewClicked'");
    target.mLlPriceEdit = Utils.castView(view, R.id.ll_price_edit, "field 'mLlPriceEdit'", LinearLayout.class);
    llPriceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and label get no listener; they are fetched only so setStatus can change them.
    target.mIvDownOrUp = Utils.findRequiredViewAsType(source, R.id.iv_down_or_up, "field 'mIvDownOrUp'", ImageView.class);
    target.mTvDownOrUp = Utils.findRequiredViewAsType(source, R.id.tv_down_or_up, "field 'mTvDownOrUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_or_up, "field 'mLlDownOrUp' and method 'onViewClicked'");
    target.mLlDownOrUp = Utils.castView(view, R.id.ll_down_or_up, "field 'mLlDownOrUp'", LinearLayout.class);
    llDownOrUpView = view;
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
    ProductManagerPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mLlPriceEdit = null;
    target.mIvDownOrUp = null;
    target.mTvDownOrUp = null;
    target.mLlDownOrUp = null;

    // Listeners are removed through the stored views rather than the target's fields, since those
    // fields were nulled just above.
    llContentView.setOnClickListener(null);
    llContentView = null;
    llPriceEditView.setOnClickListener(null);
    llPriceEditView = null;
    llDownOrUpView.setOnClickListener(null);
    llDownOrUpView = null;
  }
}

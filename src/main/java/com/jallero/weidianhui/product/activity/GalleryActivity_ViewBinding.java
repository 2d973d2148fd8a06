/*
 * Binds GalleryActivity's views from its layout into the activity's fields and sends clicks on the
 * close icon to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root for every lookup. unbind reverses this work: it nulls the fields and detaches the click
 * listener, and it may be called only once.
 */
package com.jallero.weidianhui.product.activity;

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
import com.jallero.weidianhui.product.custom_view.MyViewPager;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Kept only so unbind can remove the close icon's click listener.
   */
  private View ivCloseView;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // The listener holds a reference to target, so unbind must remove it or the view keeps the
    // activity alive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityGallery = Utils.findRequiredViewAsType(source, R.id.activity_gallery, "field 'mActivityGallery'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind fails here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIvClose = null;
    target.mActivityGallery = null;
    target.indicator = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

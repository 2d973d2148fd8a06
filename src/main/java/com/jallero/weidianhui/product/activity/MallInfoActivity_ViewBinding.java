/*
 * Connects MallInfoActivity's five view fields to its layout and sends clicks on the mall row to
 * the activity's onClick. unbind undoes both and works only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class MallInfoActivity_ViewBinding implements Unbinder {
  private MallInfoActivity target;

  private View llMallView;

  @UiThread
  public MallInfoActivity_ViewBinding(MallInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallInfoActivity_ViewBinding(final MallInfoActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.Toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvMallNumber = Utils.findRequiredViewAsType(source, R.id.tv_mall_number, "field 'mTvMallNumber'", TextView.class);
    View view;
    // The mall row is the only clickable view, so it alone is kept in llMallView, letting unbind
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'mLlMall' and method 'onClick'");
    target.mLlMall = Utils.castView(view, R.id.ll_mall, "field 'mLlMall'", LinearLayout.class);
    llMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvMallInfo = Utils.findRequiredViewAsType(source, R.id.rv_mall_info, "field 'mRvMallInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallInfoActivity target = this.target;
    // A second unbind call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvMallNumber = null;
    target.mLlMall = null;
    target.mRvMallInfo = null;

    // The listener is removed through llMallView because target.mLlMall was nulled just above.
    llMallView.setOnClickListener(null);
    llMallView = null;
  }
}

/*
 * Fills HomeActivity's tab bar, content frame, drawer, list and OK/Cancel button fields from its
 * layout, and attaches debounced click listeners to three of those views. Each lookup stands alone
 * and fails if its id is missing from the root or has the wrong type. Two onViewClicked overloads
 * are used: the rl_jd_activity row calls the no-argument one, while OK and Cancel call the one
 * that takes the view. unbind nulls all thirteen fields, detaches the three listeners and may run
 * only once.
 */
package com.jallero.weidianhui.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Held so unbind can remove the listeners; the same views are also stored on the activity as
   * mRlJdActivity, mBtOk and mBtCancel.
   */
  private View rlJdActivityView;

  private View btOkView;

  private View btCancelView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", RadioButton.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", RadioButton.class);
    target.tab_3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab_3'", RadioButton.class);
    target.tab_4 = Utils.findRequiredViewAsType(source, R.id.tab_4, "field 'tab_4'", RadioButton.class);
    target.tab_group = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tab_group'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // The view is found once, then cast for the field and reused for the listener, so a single
    // lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.rl_jd_activity, "field 'mRlJdActivity' and method 'onViewClicked'");
    target.mRlJdActivity = Utils.castView(view, R.id.rl_jd_activity, "field 'mRlJdActivity'", RelativeLayout.class);
    rlJdActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row calls the no-argument onViewClicked, unlike OK and Cancel below.
        target.onViewClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OK and Cancel share one handler, which has to read p0 to know which button was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpaceMid = Utils.findRequiredViewAsType(source, R.id.space_mid, "field 'mSpaceMid'", Space.class);
    target.mTabMid = Utils.findRequiredViewAsType(source, R.id.tab_mid, "field 'mTabMid'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against a double unbind, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_1 = null;
    target.tab_2 = null;
    target.tab_3 = null;
    target.tab_4 = null;
    target.tab_group = null;
    target.content = null;
    target.mRlJdActivity = null;
    target.mDrawerLayout = null;
    target.mRvContent = null;
    target.mBtOk = null;
    target.mBtCancel = null;
    target.mSpaceMid = null;
    target.mTabMid = null;

    // The listeners refer to the final constructor parameter they captured, not to this.target, so
    // nulling the field does not release them; they must be removed from their views here.
    rlJdActivityView.setOnClickListener(null);
    rlJdActivityView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}

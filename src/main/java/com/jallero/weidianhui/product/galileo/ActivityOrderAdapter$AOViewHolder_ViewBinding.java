/*
 * Connects each view of an order card's holder to its field by looking it up under its layout id
 * in the given root view, and clears those fields again on unbind. The constructor fills every
 * field at once. Unbind nulls the stored holder, so a second unbind throws IllegalStateException
 * instead of clearing again.
 */
package com.jallero.weidianhui.product.galileo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.custom_view.MyListView;

public class ActivityOrderAdapter$AOViewHolder_ViewBinding implements Unbinder {
  private ActivityOrderAdapter.AOViewHolder target;

  @UiThread
  public ActivityOrderAdapter$AOViewHolder_ViewBinding(ActivityOrderAdapter.AOViewHolder target,
      View source) {
    // The holder is kept so unbind can reach the same fields later; a null here marks the bindings
    // as already cleared.
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws with the quoted field description if
    // the id is absent from source, and the AsType variants also cast the found view to the given
    // class.
    target.mGrayHeader = Utils.findRequiredView(source, R.id.gray_header, "field 'mGrayHeader'");
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", MyListView.class);
    target.mTvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'mTvStep1'", TextView.class);
    target.mTvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'mTvStep2'", TextView.class);
    target.mTvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'mTvStep3'", TextView.class);
    target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
    target.mVBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    target.mIvStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step_1, "field 'mIvStep1'", ImageView.class);
    target.mIvStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step_2, "field 'mIvStep2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderAdapter.AOViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call stops at the null
    // check above.
    this.target = null;

    // Nulling every field releases the holder's references to the card's views.
    target.mGrayHeader = null;
    target.mTvOrderNumber = null;
    target.mTvOrderStatus = null;
    target.mLvProduct = null;
    target.mTvStep1 = null;
    target.mTvStep2 = null;
    target.mTvStep3 = null;
    target.mLLBottom = null;
    target.mVBottom = null;
    target.mIvStep1 = null;
    target.mIvStep2 = null;
  }
}

/*
 * Popup menu for a single product with two actions: editing the price, and taking the product down
 * or putting it up. Both actions are forwarded to listeners the caller sets. The constructor
 * inflates and binds the layout and applies a fixed 150dp width. setStatus makes the second
 * action's icon and label match the product's current status. Any tap on a bound item, including
 * the content area itself, closes the popup after the matching listener runs.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;

/**
 * 修改商品弹窗
 */

public class ProductManagerPop extends PopupWindow{

    @BindView(R.id.ll_price_edit)
    LinearLayout mLlPriceEdit;
    @BindView(R.id.iv_down_or_up)
    ImageView mIvDownOrUp;
    @BindView(R.id.tv_down_or_up)
    TextView mTvDownOrUp;
    @BindView(R.id.ll_down_or_up)
    LinearLayout mLlDownOrUp;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    private Context mContext;
    /**
     * Kept so that getContentView returns the inflated layout.
     */
    private final View contentView;
    private View.OnClickListener onEditClickListener;
    private View.OnClickListener onDownOrUpClickListener;

    public void setOnEditClickListener(View.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnDownOrUpClickListener(View.OnClickListener onDownOrUpClickListener) {
        this.onDownOrUpClickListener = onDownOrUpClickListener;
    }

    public ProductManagerPop(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_product_manage_pop, null);
        setContentView(contentView);
        mContext = context;
        ButterKnife.bind(this, contentView);
        initSetting();
        initView();
    }


    private void initView() {

    }

    /**
     * A status of 1 shows the take-down icon and label; any other value, including 0 or a negative
     * number, shows the put-up version.
     */
    public void setStatus(int status){
        mIvDownOrUp.setImageResource(status == 1?R.drawable.ic_product_down:R.drawable.ic_product_up);
        mTvDownOrUp.setText(status == 1? "下架":"上架");
    }

    private void initSetting() {
        // The width is converted from 150dp to pixels for the current screen density; the height
        // follows the content.
        setWidth(Dp_Px_Changer.dipTopx(mContext,150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.editPopAnimation);
    }

    @Override
    public View getContentView(){
        return contentView;
    }


    /**
     * A tap on ll_content matches no case, so it only dismisses; a tap whose listener is null also
     * just dismisses.
     */
    @OnClick({R.id.ll_price_edit, R.id.ll_down_or_up, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price_edit:
               if(onEditClickListener!=null){
                   onEditClickListener.onClick(view);
               }
                break;
            case R.id.ll_down_or_up:
                if(onDownOrUpClickListener!=null){
                    onDownOrUpClickListener.onClick(view);
                }
                break;
        }
        // Runs after every branch, so each tap closes the menu.
        dismiss();
    }
}

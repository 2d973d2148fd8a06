/*
 * Builds a full-screen filter popup where the user picks one sort option and enters price and
 * stock ranges, then hands those values to a listener. The constructor inflates the layout and
 * binds its views with ButterKnife. It then fills the shared static option list, and only after
 * that builds the popup, because initPopupWindow creates one selectable text chip per entry of
 * sFilterType. The chip click handlers, reset and the OK button all share the index
 * currentSelected. The first chip starts selected so that index 0 matches what is shown.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BasePopupWindow;
import com.jallero.weidianhui.product.custom_view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤选项弹窗
 */


public class ProductFilterWindow{
    /**
     * Static, so every instance shares this list. Each constructor clears it and refills it with
     * four labels, and their positions are the indexes reported as the selected option.
     */
    public static List<String> sFilterType = new ArrayList<>();
    @BindView(R.id.fl_selected_filter_type)
    FlowLayout mFlSelectedFilterType;
    @BindView(R.id.tv_lowest_price)
    EditText mTvLowestPrice;
    @BindView(R.id.tv_highest_price)
    EditText mTvHighestPrice;
    @BindView(R.id.tv_repertory_start)
    EditText mTvRepertoryStart;
    @BindView(R.id.tv_repertory_end)
    EditText mTvRepertoryEnd;
    @BindView(R.id.bt_reset)
    Button mBtReset;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    private Context mContext;
    private View mAnchor;
    /**
     * Holds the chips in the same order as sFilterType, so an index from currentSelected or from a
     * chip's tag points at the chip showing that label.
     */
    private List<TextView> mTextViewList = new ArrayList<>();
    private final View mContenView;
    private BasePopupWindow mWindow;
    private onPositiveClickListener mOnPositiveClickListener;
    /**
     * Index of the selected chip; it starts at 0 to match the chip pre-selected in
     * initPopupWindow.
     */
    private int currentSelected;

    public ProductFilterWindow(Context context, View anchor){
        mContext = context;
        mAnchor = anchor;
        mContenView = View.inflate(mContext, R.layout.layout_product_filter, null);
        // Binding must come before initPopupWindow, which adds chips into mFlSelectedFilterType
        // and sets a listener on mLlBg.
        ButterKnife.bind(this, mContenView);
        // initData has to run first, since the chip loop in initPopupWindow iterates over
        // sFilterType.
        initData();
        initPopupWindow();
    }

    /**
     * 添加过滤条件
     */
    private void initData(){
        sFilterType.clear();
        sFilterType.add("按上架时间");
        sFilterType.add("按销量");
        sFilterType.add("按价格从高到低");
        sFilterType.add("按价格从低到高");
    }

    /**
     * 初始化FilterPopWindow
     */
    private void initPopupWindow(){
        mWindow = new BasePopupWindow(mContenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty bitmap background is set together with outside touchability and focus; on
        // PopupWindow these together let outside touches and the back key dismiss it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        for(int i=0;i<sFilterType.size();i++){
            final TextView tv = new TextView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(layoutParams);
            tv.setTextSize(14);
            tv.setPadding(25,12,25,12);
            // The tag stores the chip's position, which the click listener reads back as the new
            // currentSelected; for example, tapping the third chip sets it to 2.
            tv.setTag(i);
            tv.setGravity(Gravity.CENTER);
            tv.setText(sFilterType.get(i));
            tv.setBackgroundResource(R.drawable.selector_filter_bt);
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.selector_filter_bt);
            tv.setTextColor(colorStateList);
            if(i == 0){
                tv.setSelected(true);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the previously selected chip before marking this one, so only one
                    // chip shows as selected; tapping the already selected chip deselects and
                    // reselects it, leaving the state unchanged.
                    mTextViewList.get(currentSelected).setSelected(false);
                    tv.setSelected(true);
                    currentSelected = (int)v.getTag();
                }
            });
            mTextViewList.add(tv);
            mFlSelectedFilterType.addView(tv);
            mWindow.setAnimationStyle(R.style.filterPopAnimation);
            // Tapping the background area closes the popup without notifying the listener, so the
            // entered values are not reported.
            mLlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindow.dismiss();
                }
            });
        }
    }

    /**
     * 显示PopWindow
     * 左下
     */
    public void show(){
        // Shows the popup below the anchor, starting from the anchor's left edge.
        mWindow.showAsDropDown(mAnchor);
    }


    public PopupWindow getWindow(){
        return mWindow;
    }


    /**
     * ButterKnife binds this to both buttons. OK passes the chip index and the four trimmed field
     * texts, which may be empty strings, then closes the popup. Reset leaves the popup open.
     */
    @OnClick({R.id.bt_reset, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_ok:
                if(mOnPositiveClickListener!=null){
                    mOnPositiveClickListener.onPositiveClick(currentSelected,mTvLowestPrice.getText().toString().trim(),mTvHighestPrice.getText().toString().trim(),mTvRepertoryStart.getText().toString().trim(),mTvRepertoryEnd.getText().toString().trim());
                }
                mWindow.dismiss();
                break;
            case R.id.bt_reset:
                reset();
                break;
        }
    }

    /**
     * Returns the form to its initial state: first chip selected, index 0, all four fields empty.
     * Deselecting the current chip first keeps only one chip highlighted.
     */
    public void reset(){
        mTextViewList.get(currentSelected).setSelected(false);
        mTextViewList.get(0).setSelected(true);
        currentSelected = 0;
        mTvLowestPrice.setText("");
        mTvHighestPrice.setText("");
        mTvRepertoryStart.setText("");
        mTvRepertoryEnd.setText("");
    }


    /**
     * Callback for the OK button; positon is an index into sFilterType, and the four strings are
     * the trimmed inputs as typed, not parsed numbers.
     */
    public interface onPositiveClickListener{
        void onPositiveClick(int positon, String lowestPrice, String highestPrice, String repertoryStart, String repertoryEnd);
    }

    /**
     * 给筛选框添加点击监听
     * @param onPositiveClickListener
     */
    public void setonPositiveClickListener(onPositiveClickListener onPositiveClickListener){
        mOnPositiveClickListener = onPositiveClickListener;
    }
}

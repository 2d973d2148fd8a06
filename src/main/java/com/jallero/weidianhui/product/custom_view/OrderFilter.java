/*
 * A five-tab status bar in which each tab has an icon, a count badge, a label and an underline
 * indicator, and at most one tab is selected at a time. init gathers the bound views into four
 * parallel lists indexed 0 to 4 in tab order. A tap or setCheckedPosition goes through
 * switchPosition, which swaps icons, recolors labels, shows one indicator and tells the listener.
 * currentSelect holds the selected index, or -1 when none, and clearChecked returns to that state
 * without notifying anyone.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态切换
 */

public class OrderFilter extends FrameLayout {

    public static final int TYPE_ALL = 0;//全部
    public static final int TYPE_WAIT_ACCEPT = 1;//待接单
    public static final int TYPE_WAIT_SEND = 2;//待发货
    public static final int TYPE_SENDING = 3;//配送中
    public static final int TYPE_WAITING_DELIVER = 4;//待妥投
    public static final int TYPE_EXCEPTION = 5;//异常单
    public static final int TYPE_REMINDER = 6;//催单
    public static final int TYPE_RETURN = 7;//退货单
    public static final int TYPE_COMPLETED = 8;//已完成
    public static final int TYPE_CANCEL = 9;//已取消


    @BindView(R.id.iv_tab1)
    ImageView mIvTab1;
    @BindView(R.id.tv_tab1)
    TextView mTvTab1;
    @BindView(R.id.tab1)
    RelativeLayout mTab1;
    @BindView(R.id.iv_tab2)
    ImageView mIvTab2;
    @BindView(R.id.tv_tab2)
    TextView mTvTab2;
    @BindView(R.id.tab2)
    RelativeLayout mTab2;
    @BindView(R.id.iv_tab3)
    ImageView mIvTab3;
    @BindView(R.id.tv_tab3)
    TextView mTvTab3;
    @BindView(R.id.tab3)
    RelativeLayout mTab3;
    @BindView(R.id.iv_tab4)
    ImageView mIvTab4;
    @BindView(R.id.tv_tab4)
    TextView mTvTab4;
    @BindView(R.id.tab4)
    RelativeLayout mTab4;
    @BindView(R.id.iv_tab5)
    ImageView mIvTab5;
    @BindView(R.id.tv_tab5)
    TextView mTvTab5;
    @BindView(R.id.tab5)
    RelativeLayout mTab5;
    @BindView(R.id.tv_bottom1)
    TextView mTvBottom1;
    @BindView(R.id.tv_bottom2)
    TextView mTvBottom2;
    @BindView(R.id.tv_bottom3)
    TextView mTvBottom3;
    @BindView(R.id.tv_bottom4)
    TextView mTvBottom4;
    @BindView(R.id.tv_bottom5)
    TextView mTvBottom5;
    @BindView(R.id.indicator_1)
    View mIndicator1;
    @BindView(R.id.indicator_2)
    View mIndicator2;
    @BindView(R.id.indicator_3)
    View mIndicator3;
    @BindView(R.id.indicator_4)
    View mIndicator4;
    @BindView(R.id.indicator_5)
    View mIndicator5;
    /**
     * -1 means no tab is selected; otherwise it is the index 0 to 4 shared by the view lists and
     * the icon arrays.
     */
    private int currentSelect = -1;
    private Context mContext;
    private List<ImageView> mImageViewList;
    private List<TextView> mTextViewList;
    private List<TextView> mTextViewBottomList;
    private List<View> mIndicators;

    /**
     * Icons for the selected and unselected states, indexed by tab position, so both arrays need
     * five entries in the same tab order as the lists built in init.
     */
    private int[] checkerResId = {R.drawable.icon_new_order, R.drawable.icon_waiting, R.drawable.icon_exception, R.drawable.icon_reminder, R.drawable.icon_return};
    private int[] uncheckedId = {R.drawable.icon_new_order_unchecked, R.drawable.icon_waiting_unchecked, R.drawable.icon_exception_unchecked, R.drawable.icon_reminder_unchecked, R.drawable.icon_return_unchecked};

    public OrderFilter(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Every constructor stores the context and calls init. This is the constructor Android
     * uses when the view is declared in XML.
     */
    public OrderFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    public OrderFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_order_filter, this, true);
        // Binding must come before the lists are filled, otherwise they would hold null views.
        ButterKnife.bind(this);
        mImageViewList = new ArrayList<>();
        mTextViewList = new ArrayList<>();
        mTextViewBottomList = new ArrayList<>();
        mIndicators = new ArrayList<>();
        mImageViewList.add(mIvTab1);
        mImageViewList.add(mIvTab2);
        mImageViewList.add(mIvTab3);
        mImageViewList.add(mIvTab4);
        mImageViewList.add(mIvTab5);
        mTextViewBottomList.add(mTvBottom1);
        mTextViewBottomList.add(mTvBottom2);
        mTextViewBottomList.add(mTvBottom3);
        mTextViewBottomList.add(mTvBottom4);
        mTextViewBottomList.add(mTvBottom5);
        // mTextViewList holds the badge TextViews that setNumber writes to; mTextViewBottomList
        // holds the labels that switchPosition recolors.
        mTextViewList.add(mTvTab1);
        mTextViewList.add(mTvTab2);
        mTextViewList.add(mTvTab3);
        mTextViewList.add(mTvTab4);
        mTextViewList.add(mTvTab5);
        mIndicators.add(mIndicator1);
        mIndicators.add(mIndicator2);
        mIndicators.add(mIndicator3);
        mIndicators.add(mIndicator4);
        mIndicators.add(mIndicator5);
    }


    //设置角标上的数字，为0时隐藏
    public void setNumber(int number,int positon){
        // positon indexes mTextViewList, so it must be 0 to 4 or List.get throws; any non-zero
        // number, negatives included, is shown as text.
        if (number == 0) {
            mTextViewList.get(positon).setVisibility(GONE);
        } else {
            mTextViewList.get(positon).setText("" + number);
            mTextViewList.get(positon).setVisibility(VISIBLE);
        }

    }


    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onClick(View view) {
        // An unmatched id leaves position at 0, selecting the first tab.
        int position = 0;
        switch (view.getId()) {
            case R.id.tab1:
                position = 0;
                break;
            case R.id.tab2:
                position = 1;
                break;
            case R.id.tab3:
                position = 2;
                break;
            case R.id.tab4:
                position = 3;
                break;
            case R.id.tab5:
                position = 4;
                break;
            default:
                break;
        }
        // Tapping the tab that is already selected does nothing, so the listener is not called
        // again.
        if (currentSelect != position) {
            switchPosition(position);
        }
    }

    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * Selects a tab from code; it notifies the listener exactly like a tap, but does nothing if
     * that tab is already selected.
     */
    public void setCheckedPosition(int position) {
        switchPosition(position);
    }

    private void switchPosition(final int position) {
        if (position != currentSelect) {
            // Skipped when nothing was selected, since -1 is not a valid index into the lists or
            // arrays.
            if (currentSelect != -1) {
                mImageViewList.get(currentSelect).setImageResource(uncheckedId[currentSelect]);
                mTextViewBottomList.get(currentSelect).setTextColor(getColor(R.color.drop_gray));
            }
            mImageViewList.get(position).setImageResource(checkerResId[position]);
            mTextViewBottomList.get(position).setTextColor(getColor(R.color.sgj_theme));
            // Example: with tab 2 selected, a tap on the fourth tab passes 3; tab 2 gets
            // uncheckedId[2] and a gray label, tab 3 gets checkerResId[3] and the theme color,
            // only indicator 3 stays visible, and the listener receives 3.
            for (int i = 0; i < mIndicators.size(); i++) {
                if (i == position) {
                    mIndicators.get(i).setVisibility(VISIBLE);
                } else {
                    mIndicators.get(i).setVisibility(GONE);
                }
            }
            // currentSelect is updated before the listener runs, so a listener that calls
            // setCheckedPosition with the same position is ignored.
            currentSelect = position;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Deselects the current tab without calling the listener: its icon, label color and indicator
     * are reset and currentSelect returns to -1. Calling it with nothing selected does nothing.
     */
    public void clearChecked() {
        if (currentSelect != -1) {
            mImageViewList.get(currentSelect).setImageResource(uncheckedId[currentSelect]);
            mTextViewBottomList.get(currentSelect).setTextColor(Color.parseColor("#666666"));
            mIndicators.get(currentSelect).setVisibility(GONE);
            currentSelect = -1;
        }
    }


}

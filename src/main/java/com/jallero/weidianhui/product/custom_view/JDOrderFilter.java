/*
 * Shows six order-status tabs, each with an icon, a label and a count badge, and keeps at most one
 * tab highlighted. init() inflates the layout, binds the views and gathers them into three lists
 * indexed 0 to 5, in step with the two drawable arrays. Taps reach onClick through the view
 * binding. onClick and setCheckedPosition both go through switchPosition, which swaps icons and
 * label colours using currentSelect as the only selection state. clearChecked resets that state to
 * -1, and setNumber fills the badges independently of the selection.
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
 * description:订单筛选条件
 */

public class JDOrderFilter extends FrameLayout {
    @BindView(R.id.tv_tab2)
    TextView mTvTab2;
    @BindView(R.id.iv_tab3)
    ImageView mIvTab3;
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
    @BindView(R.id.iv_tab1)
    ImageView mIvTab1;
    @BindView(R.id.tab1)
    RelativeLayout mTab1;
    @BindView(R.id.tv_tab1)
    TextView mTvTab1;
    @BindView(R.id.iv_tab2)
    ImageView mIvTab2;
    @BindView(R.id.tv_bottom2)
    TextView mTvBottom2;
    @BindView(R.id.tab2)
    RelativeLayout mTab2;
    @BindView(R.id.tv_bottom3)
    TextView mTvBottom3;
    @BindView(R.id.tv_bottom4)
    TextView mTvBottom4;
    @BindView(R.id.tv_bottom5)
    TextView mTvBottom5;
    @BindView(R.id.iv_tab6)
    ImageView mIvTab6;
    @BindView(R.id.tv_bottom6)
    TextView mTvBottom6;
    @BindView(R.id.tv_tab6)
    TextView mTvTab6;
    @BindView(R.id.tab6)
    RelativeLayout mTab6;
    @BindView(R.id.tv_tab3)
    TextView mTvTab3;
    private Context mContext;

    public JDOrderFilter(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Inflating from layout XML uses this constructor. Every constructor calls init(). mContext
     * must be set first because init() inflates with it.
     */
    public JDOrderFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public JDOrderFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Filled in init(). Initializers such as currentSelect = -1 and the drawable arrays run after
     * super() returns and before the constructor body, even though they are declared below the
     * constructors.
     */
    private List<ImageView> mImageViewList;
    private List<TextView> mTextViewList;
    private List<TextView> mTextViewBottomList;
    /**
     * Index of the highlighted tab, or -1 for none; switchPosition and clearChecked use -1 to skip
     * resetting a previous tab.
     */
    private int currentSelect = -1;
    //待抢单、待接单、备货完成、配送中、已完成、已取消
    private int[] checkerResId = {
            R.drawable.ic_wait_rob_checked,
            R.drawable.ic_prepraring_checked,
            R.drawable.ic_prepare_complete_checked,
            R.drawable.ic_delivered_checked,
            R.drawable.ic_order_complete,
            R.drawable.ic_cancel_checked,
    };
    /**
     * Index i holds the unselected icon for tab i, in the same order as checkerResId, so both
     * arrays and the three view lists must stay in step.
     */
    private int[] uncheckedId = {
            R.drawable.ic_wait_rob_unchecked,
            R.drawable.ic_prepraring_unchecked,
            R.drawable.ic_prepare_complete_unchecked,
            R.drawable.ic_delivered_unchecked,
            R.drawable.ic_order_complete_unchecked,
            R.drawable.ic_cancel_unchecked,
    };

    private void init() {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this frame's only child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_jd_order_filter, this, false);
        addView(view);
        // Binding searches this view's own hierarchy, so it must follow addView. The lists below
        // are filled afterwards so that they hold the bound views rather than nulls.
        ButterKnife.bind(this);
        mImageViewList = new ArrayList<>();
        mTextViewList = new ArrayList<>();
        mTextViewBottomList = new ArrayList<>();
        mImageViewList.add(mIvTab1);
        mImageViewList.add(mIvTab2);
        mImageViewList.add(mIvTab3);
        mImageViewList.add(mIvTab4);
        mImageViewList.add(mIvTab5);
        mImageViewList.add(mIvTab6);
        mTextViewBottomList.add(mTvBottom1);
        mTextViewBottomList.add(mTvBottom2);
        mTextViewBottomList.add(mTvBottom3);
        mTextViewBottomList.add(mTvBottom4);
        mTextViewBottomList.add(mTvBottom5);
        mTextViewBottomList.add(mTvBottom6);
        mTextViewList.add(mTvTab1);
        mTextViewList.add(mTvTab2);
        mTextViewList.add(mTvTab3);
        mTextViewList.add(mTvTab4);
        mTextViewList.add(mTvTab5);
        mTextViewList.add(mTvTab6);
    }

    /**
     * 设置待接单数/定时单数等等
     *
     * @param number
     */
    public void setNumber(int number, int positon) {
        // A zero count hides the badge instead of showing 0. positon must be 0 to 5 or
        // ArrayList.get throws. Example: setNumber(3, 1) shows "3" on the second tab's badge.
        if (number == 0) {
            mTextViewList.get(positon).setVisibility(GONE);
        } else {
            mTextViewList.get(positon).setText(number + "");
            mTextViewList.get(positon).setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6})
    public void onClick(View view) {
        // Each of the six bound container ids maps to its position 0 to 5 in layout order.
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
            case R.id.tab6:
                position = 5;
                break;
        }
        // The highlight changes before the listener runs. The listener fires even when the tapped
        // tab was already selected.
        switchPosition(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }


    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * 根据订单状态选中对应的标签，未知状态选中第一个标签
     *
     * @param status 订单当前状态
     */
    public void setCheckedPosition(int status) {
        // Status codes do not follow tab order: 1 goes to 0, 5 to 1, and 2, 3 and 4 to themselves.
        // Example: status 5 highlights the second tab. No listener is called from here.
        int position = 0;
        switch (status) {
            case 1:
                position = 0;
                break;
            case 2:
                position = 2;
                break;
            case 3:
                position = 3;
                break;
            case 4:
                position = 4;
                break;
            case 5:
                position = 1;
                break;

        }

        switchPosition(position);
    }

    private void switchPosition(int position) {
        // Re-selecting the current tab does nothing. Example: going from 2 to 4, tab 2 gets its
        // unchecked icon and the drop_gray label colour, tab 4 gets its checked icon and JDTheme,
        // and currentSelect becomes 4.
        if (position != currentSelect) {
            if (currentSelect != -1) {
                mImageViewList.get(currentSelect).setImageResource(uncheckedId[currentSelect]);
                mTextViewBottomList.get(currentSelect).setTextColor(getColor(R.color.drop_gray));
            }
            mImageViewList.get(position).setImageResource(checkerResId[position]);
            mTextViewBottomList.get(position).setTextColor(getColor(R.color.JDTheme));
            currentSelect = position;
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps still move the highlight without a
     * listener.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 没有事件响应了
     */
    public void clearChecked() {
        // Uses the literal #666666 here rather than R.color.drop_gray. After this, any position
        // counts as a change for switchPosition.
        if (currentSelect != -1) {
            mImageViewList.get(currentSelect).setImageResource(uncheckedId[currentSelect]);
            mTextViewBottomList.get(currentSelect).setTextColor(Color.parseColor("#666666"));
            currentSelect = -1;
        }
    }
}

/*
 * A clickable sort header that shows a label and an icon for one of three states: normal,
 * ascending or descending. Each constructor inflates the layout into this view, binds the icon and
 * label, and installs a click handler that moves the state forward through setStatus. setStatus
 * changes the icon and text colour, stores the state, and notifies the listener only for the two
 * sorted states.
 */
package com.jallero.weidianhui.product.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;

public class SortView extends FrameLayout {

   public static final int SORT_NORMAL = 0;

   public static final int SORT_ASC = 1;

   public static final int SORT_DESC = 2;

   @BindView(R.id.iv_sort_status)
   ImageView mIvSortStatus;

   @BindView(R.id.tv_sort_condition)
   TextView mTvSortCondition;

   private Context mContext;

   /**
    * Starts at SORT_NORMAL. The first tap moves it to SORT_ASC, and later taps alternate between
    * ascending and descending, so only a direct setStatus call returns it to normal.
    */
   private int mCurrentStatus = SORT_NORMAL;

   private OnStatusChangeListener mOnStatusChangeListener;

   public interface OnStatusChangeListener {
      void onStatusChange(int status);
   }

   public SortView(@NonNull Context context) {
      super(context);
      mContext = context;
      init();
   }

   public SortView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      mContext = context;
      init();
   }

   public SortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      mContext = context;
      init();
   }

   private void init() {
      // The layout is attached to this view before binding so ButterKnife finds the icon and label
      // among its children. setText and setStatus rely on those bound fields.
      LayoutInflater.from(mContext).inflate(R.layout.layout_sort_view, this, true);
      ButterKnife.bind(this);
      this.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mCurrentStatus == SORT_DESC) {
               setStatus(SORT_ASC);
            } else if (mCurrentStatus == SORT_ASC) {
               setStatus(SORT_DESC);
            } else if (mCurrentStatus == SORT_NORMAL) {
               setStatus(SORT_ASC);
            }
         }
      });
   }

   /**
    * 设置文字
    */
   public void setText(String text) {
      mTvSortCondition.setText(text);
   }

   /**
    * 设置状态
    * @param status 状态值
    */
   public void setStatus(int status) {
      // A value above SORT_DESC is ignored entirely. Any other value is stored, though only the
      // three constants change the icon and colour.
      if (status > SORT_DESC) {
         return;
      }
      switch (status) {
         case SORT_NORMAL:
            mIvSortStatus.setImageResource(R.drawable.ic_sort_normal);
            mTvSortCondition.setTextColor(Color.parseColor("#999999"));
            break;
         case SORT_ASC:
            mIvSortStatus.setImageResource(R.drawable.ic_sort_asc);
            mTvSortCondition.setTextColor(Color.parseColor("#3a3a3a"));
            break;
         case SORT_DESC:
            mIvSortStatus.setImageResource(R.drawable.ic_sort_desc);
            mTvSortCondition.setTextColor(Color.parseColor("#3a3a3a"));
            break;
         default:
            break;
      }
      mCurrentStatus = status;
      // The listener fires on every call with a sorted state, even when the state is unchanged.
      // Setting SORT_NORMAL updates the look without notifying it.
      if (mOnStatusChangeListener != null && mCurrentStatus != SORT_NORMAL) {
         mOnStatusChangeListener.onStatusChange(mCurrentStatus);
      }
   }

   /**
    * 设置排序状态改变监听器
    */
   public void setOnStatusChangeListener(OnStatusChangeListener listener) {
      mOnStatusChangeListener = listener;
   }
}

/*
 * Lets the user pick a start date and an end date and submit them as a range. initView inflates
 * the layout, binds its fields and builds one date dialog per field. Tapping a field shows its
 * dialog, whose callback writes the picked day into that field as yyyy-MM-dd. The search button
 * passes both strings to the listener once neither is empty.
 */
package com.jallero.weidianhui.product.custom_view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.MyToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatisticsSearchView extends FrameLayout {
  @BindView(R.id.et_start_time)
  EditText mEtStartTime;
  @BindView(R.id.et_end_time)
  EditText mEtEndTime;
  @BindView(R.id.tv_search)
  TextView mTvSearch;

  /**
   * Both dialogs open on the day the view was built, because they read the calendar during
   * initView.
   */
  private DatePickerDialog mStartTimeDialog;
  private DatePickerDialog mEndTimeDialog;
  public interface onSearchResultListener{
    public void onSearchResult(String startTime, String endTime);
  }

  private onSearchResultListener mOnSearchResultListener = null;

  public StatisticsSearchView(@NonNull Context context) {
    super(context);
   }

  public StatisticsSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public StatisticsSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
   }
  private void initView(Context context){
    // The layout is inflated without attaching, the fields are bound against that subtree, and
    // then it is added as this layout's child.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_statistics_search, this, false);
    ButterKnife.bind(this, view);
    this.addView(view);

    // Both dialog callbacks share one calendar. Each callback overwrites it with the picked day
    // before formatting, so neither result depends on the other's earlier pick.
    final Calendar calendar = Calendar.getInstance();
    mStartTimeDialog= new DatePickerDialog(context, new DatePickerDialog
       .OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          // DatePicker months count from 0, as Calendar's do, so month 0 with day 5 formats as
          // 01-05 in the MM-dd part.
          calendar.set(year,month,dayOfMonth);
          SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
          String format = sdf.format(calendar.getTime());
          mEtStartTime.setText(format);
      }

    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
       .get(Calendar.DAY_OF_MONTH));


    mEndTimeDialog= new DatePickerDialog(context, new DatePickerDialog
       .OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          calendar.set(year,month,dayOfMonth);
          SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
          String format = sdf.format(calendar.getTime());
          mEtEndTime.setText(format);
      }

    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
       .get(Calendar.DAY_OF_MONTH));

  }

  @OnClick({R.id.tv_search, R.id.et_start_time, R.id.et_end_time})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
         // Both fields must hold text; if either is empty, a toast appears and the listener is
         // skipped. The two dates are passed as plain strings, and their order is not compared.
         if (TextUtils.isEmpty(mEtEndTime.getText().toString())
            || TextUtils.isEmpty(mEtStartTime.getText().toString())) {
          MyToast.show("请选择时间");
          break;
        }
        // Without a listener, a search with both dates filled does nothing.
        if (mOnSearchResultListener != null) {
          mOnSearchResultListener.onSearchResult(mEtStartTime.getText().toString(), mEtEndTime.getText
             ().toString());
         }
         break;
      case R.id.et_start_time:
        mStartTimeDialog.show();
         break;
      case R.id.et_end_time:
        mEndTimeDialog.show();
         break;
    }
  }
  public void setOnSearchResultListener(onSearchResultListener listener){
    mOnSearchResultListener = listener;
  }

}

/*
 * Wraps a BottomSheetDialog that offers reminder replies on a wheel, with cancel and confirm
 * buttons. The constructor inflates the layout, binds the views with ButterKnife and attaches an
 * OrderReplyAdapter and a style to the wheel. Callers then load strings with setData, open the
 * sheet with show, and receive the wheel's current index through the listener set by
 * setOnSelectListener. Confirm does not close the sheet; cancel or dismiss must do that.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.OrderReplyAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒回复
 */
public class BottomReplyDialog {

    @BindView(R.id.platform_text)
    TextView mPlatformText;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.lv_reply)
    WheelView mLvReply;
    private BottomSheetDialog mDialog;
    private BottomSheetBehavior mBottomSheetBehavior;
    private View mView;
    private Context mContext;
    private OnSelectListener mListener;
    private List<String> mData = new ArrayList<>();
    private OrderReplyAdapter mAdapter;

    public interface WheelViewData {
        String getText();
    }

    public BottomReplyDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new BottomSheetDialog(mContext);
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_reminder_reply, null);
        mDialog.setContentView(mView);
        // BottomSheetBehavior.from needs the container that setContentView wraps mView in, so this
        // line must come after setContentView. Before that call the parent is missing.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) mView.getParent());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Putting the sheet back into the collapsed state on every dismiss means the next
                // show does not start from a dragged or expanded state.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // Binding fills mLvReply and the other annotated fields, so it must run before the wheel
        // is set up below.
        ButterKnife.bind(this, mView);
        mAdapter = new OrderReplyAdapter(mContext, mData);
        mLvReply.setWheelAdapter(mAdapter);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.holoBorderColor = ContextCompat.getColor(mContext, R.color.white);
        wheelViewStyle.textSize = 14;
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
        wheelViewStyle.selectedTextZoom = 1.1f;
        mLvReply.setStyle(wheelViewStyle);
        mLvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap only marks the row in the adapter. Confirm reads the wheel's current
                // position, not this mark.
                mAdapter.setSelectPosition(position);
            }
        });
    }

    public void setData(List<String> data) {
        // A null or empty list is ignored, so the previous replies stay on the wheel.
        if (data == null || data.size() == 0) {
            return;
        }
        // The wheel receives the caller's list, while the adapter reads the copy in mData. Both
        // hold the same strings in the same order.
        mLvReply.setWheelData(data);
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // The isShowing check means calling dismiss on a sheet that is already closed does
        // nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mDialog.dismiss();
                break;
            case R.id.sure:
                // The listener receives only the index. The caller maps it back to the text using
                // the list it passed to setData.
                int selectPosition = mLvReply.getCurrentPosition();
                if (mListener != null) {
                    mListener.onSelect(selectPosition);
                }
                break;
        }
    }

    public void setSelectPosition(int position) {
        mAdapter.setSelectPosition(position);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setTitle(String text) {
        mPlatformText.setText(text);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

}

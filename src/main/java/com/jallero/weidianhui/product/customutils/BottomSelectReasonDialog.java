/*
 * Offers order cancel reasons on a wheel inside a BottomSheetDialog, with cancel and confirm
 * buttons. The constructor inflates the layout, binds the views, and attaches and styles an
 * OrderCancelReasonAdapter that reads mData. setData loads the reasons and preselects the middle
 * one. Confirm hands the reason under the wheel's current position to the listener from
 * setOnSelectListener. Confirm does not close the sheet; cancel or dismiss does.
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
import com.jallero.weidianhui.product.adapter.OrderCancelReasonAdapter;
import com.jallero.weidianhui.response.OrderListResponse;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择取消原因
 */

public class BottomSelectReasonDialog {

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
    private List<OrderListResponse.ListBean.CancelReasonBean> mData = new ArrayList<>();
    private OrderCancelReasonAdapter mAdapter;

    public BottomSelectReasonDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new BottomSheetDialog(mContext);
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_cancel_reason, null);
        mDialog.setContentView(mView);
        // The behaviour can only be found after setContentView has wrapped mView in its container.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) mView.getParent());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each dismiss resets the sheet to collapsed, so a later show starts from a known
                // state.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        ButterKnife.bind(this, mView);
        mAdapter = new OrderCancelReasonAdapter(mContext);
        // The adapter gets a reference to mData, so setData can refill that list in place and then
        // notify the adapter.
        mAdapter.setData(mData);
        mLvReply.setWheelAdapter(mAdapter);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.holoBorderColor = ContextCompat.getColor(mContext, R.color.white);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
        wheelViewStyle.selectedTextZoom = 1.1f;
        wheelViewStyle.textSize = 14;
        mLvReply.setStyle(wheelViewStyle);
        mLvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap only marks the row in the adapter. Confirm reads the wheel's current
                // position.
                mAdapter.setSelectPosition(position);
            }
        });
    }

    public void setData(List<OrderListResponse.ListBean.CancelReasonBean> data) {
        // A null or empty list is ignored, so the reasons already loaded remain.
        if (data == null || data.size() == 0) {
            return;
        }
        mData.clear();
        mData.addAll(data);
        // The wheel is given the caller's list, and mData holds the same reasons in the same
        // order. That shared order is what lets confirm use a wheel index to look up an entry in
        // mData.
        mLvReply.setWheelData(data);
        mAdapter.notifyDataSetChanged();
        // Preselects the middle entry by integer division. With 5 reasons this is index 2, with 4
        // reasons it is also index 2, and with 1 reason it is index 0.
        setSelectPosition(mData.size() / 2);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mDialog.dismiss();
                break;
            case R.id.sure:
                int selectPosition = mLvReply.getCurrentPosition();
                // If nothing has been loaded, confirm does nothing instead of calling get on an
                // empty list.
                if (mData != null && mData.size() != 0) {
                    if (mListener != null) {
                        mListener.onSelect(mData.get(selectPosition));
                    }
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

    public interface OnSelectListener {
        void onSelect(OrderListResponse.ListBean.CancelReasonBean item);
    }

}

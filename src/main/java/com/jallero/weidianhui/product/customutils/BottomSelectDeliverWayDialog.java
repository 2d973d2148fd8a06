/*
 * Shows a bottom sheet titled "分配骑手" that lists rider entries in a RecyclerView, with cancel and
 * confirm buttons. The constructor inflates the layout, binds the views and attaches an
 * OrderSendRiderListAdapter to mData. setData replaces the entries, and confirm passes the entry
 * at the adapter's current position to the listener from setOnSelectListener. Confirm leaves the
 * sheet open; cancel or dismiss closes it.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.adapter.OrderSendRiderListAdapter;
import com.jallero.weidianhui.response.RiderSendResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配送方式
 */
public class BottomSelectDeliverWayDialog {

    @BindView(R.id.platform_text)
    TextView mPlatformText;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.lv_reply)
    RecyclerView mLvReply;
    private BottomSheetDialog mDialog;
    private BottomSheetBehavior mBottomSheetBehavior;
    private View mView;
    private Context mContext;
    private OnSelectListener mListener;
    private List<RiderSendResponse.ListBean> mData = new ArrayList<>();
    private OrderSendRiderListAdapter mAdapter;

    public BottomSelectDeliverWayDialog(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mDialog = new BottomSheetDialog(mContext);
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_rider, null);
        mDialog.setContentView(mView);
        // This must follow setContentView, because the behaviour is looked up on the container
        // that setContentView places mView in.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) mView.getParent());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The sheet returns to collapsed on each dismiss, so the next show starts from the
                // same state.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        ButterKnife.bind(this, mView);
        // The title is fixed here and there is no setter to change it.
        mPlatformText.setText("分配骑手");
        mLvReply.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderSendRiderListAdapter(mContext, mData);
        mLvReply.setAdapter(mAdapter);
    }

    public void setData(List<RiderSendResponse.ListBean> data) {
        // A null or empty list is ignored, so the riders shown before stay in place.
        if (data == null || data.size() == 0) {
            return;
        }
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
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
                // The selection is tracked by the adapter, not the RecyclerView. getPosition must
                // return an index between 0 and size-1, or the get call below throws.
                int selectPosition = mAdapter.getPosition();
                // With no riders loaded, confirm does nothing instead of calling get on an empty
                // list.
                if (mData != null && mData.size() != 0) {
                    if (mListener != null) {
                        mListener.onSelect(mData.get(selectPosition));
                    }
                }
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(RiderSendResponse.ListBean item);
    }
}

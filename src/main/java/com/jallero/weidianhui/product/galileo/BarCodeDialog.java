/*
 * Shows an order code as a bar-code image with the code as text in a bottom sheet. The sheet and
 * its views are built once in the constructor and reused by every show call, which refreshes the
 * image and text before displaying. Dismissing the sheet, whether through the cancel button or
 * otherwise, resets it to collapsed so it reopens from the same state.
 */
package com.jallero.weidianhui.product.galileo;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.ScreenUtil;
import com.jallero.weidianhui.utils.ImageLoadUtil;

class BarCodeDialog {

    private Context mContext;
    private ImageView mIvQR;
    private TextView mTvBarCode;
    private BottomSheetDialog mDialog;

    BarCodeDialog(Context context) {
        mContext = context;
        initBottomQrDialog();
    }

    private void initBottomQrDialog() {
        mDialog = new BottomSheetDialog(mContext);
        ScreenUtil.setLight(mDialog, 255);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_barcode, null);
        mDialog.setContentView(view);
        // The behavior belongs to the container that setContentView placed the view into, so it is
        // looked up on the parent, and the lookup must come after setContentView.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        Button mBtCancel = (Button) view.findViewById(R.id.bt_cancel);
        mIvQR = (ImageView) view.findViewById(R.id.iv_QR);
        mTvBarCode = (TextView) view.findViewById(R.id.tv_barcode);
        mBtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    public void show(String barCode) {
        // The image is requested at 300 by 100 dp, converted to pixels for the current screen, and
        // the same code is shown as text under it.
        ImageLoadUtil.loadBarCodeBitmap(barCode, mIvQR, Dp_Px_Changer.dipTopx(mContext, 300), Dp_Px_Changer.dipTopx(mContext, 100));
        mTvBarCode.setText(barCode);
        mDialog.show();
    }
}

/*
 * Wraps one untitled Dialog built from dialog_new_order. Its cancel text just closes it; its sure
 * text closes it and opens JDOrderActivity using the context given at construction. showDialog
 * shows it only when it is not already showing, so repeated calls leave a single dialog on screen.
 */
package com.jallero.weidianhui.product.galileo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.jallero.weidianhui.R;

/**
 * Tells of a new activity order; 立即查看 opens JDOrderActivity.
 */
public class NewOrderDialog {

    private final Dialog mDialog;

    public NewOrderDialog(final Context context) {
        mDialog = new Dialog(context);
        // Must come before setContentView, or the window rejects the feature request.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_new_order);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The intent carries no new-task flag, so the context needs to be an Activity for
                // startActivity to succeed.
                context.startActivity(new Intent(context, JDOrderActivity.class));
            }
        });
    }

    public void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}

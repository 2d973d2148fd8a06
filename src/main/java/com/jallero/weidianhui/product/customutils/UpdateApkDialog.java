/*
 * Dialog offering an app update. onCreate sets the layout, sizes the window to 85% of the screen
 * width and wires the cancel and confirm texts to onClick. Callers fill in the change log and
 * title through the getters, which return null until onCreate has run. A confirm is reported
 * through OnUpdateListener.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallero.weidianhui.R;

public class UpdateApkDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnUpdateListener onUpdateListener;

    TextView changeLog;
    TextView tvTitle;
    TextView tvCancel;
    TextView tvSubmit;

    public UpdateApkDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updateapk);
        initWindow();
        changeLog = (TextView) findViewById(R.id.change_log);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvTitle = (TextView) findViewById(R.id.title);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    public TextView getChangeLog() {
        return changeLog;
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, on a screen 1080 pixels wide the dialog is 918 pixels wide; the height
        // follows the content.
        params.width = (int) (getDm().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Reads the display size through the Activity's window manager, so the constructor's context
     * must be an Activity or the cast throws ClassCastException.
     */
    public DisplayMetrics getDm() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button only closes the dialog; with one, only the confirm
        // button calls onUpdate, and then the dialog closes.
        if (this.onUpdateListener == null) {
            dismiss();
        } else {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_submit:
                    onUpdateListener.onUpdate();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }



    public interface OnUpdateListener {
        void onUpdate();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}

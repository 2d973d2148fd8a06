/*
 * Shows a centered, content-sized message dialog that closes itself when the countdown from
 * Countdown.countdown(2) completes. show may be called before onCreate has bound the text view, so
 * the text is kept in errorText and applied in onCreate. Both show and the dismiss listener cancel
 * a pending countdown, so an older timer cannot close a dialog shown again.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.utils.Countdown;

import rx.Subscriber;
import rx.Subscription;

public class NoticeDialog extends Dialog {

    @BindView(R.id.tv_error_text)
    TextView mTvErrorText;
    private Subscription mSubscribe;
    private String errorText;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(R.layout.layout_dailog_notice);
        ButterKnife.bind(this);

        // Applies text saved by a show call that ran before the view was bound.
        mTvErrorText.setText(errorText);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the countdown when the dialog is closed early, so completion does not call
                // dismiss on a closed dialog.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
            }
        });
    }

    public void show(String text) {
        // Before the first super.show, onCreate has not run and the field is still null.
        if (mTvErrorText == null) {
            errorText = text;
        } else {
            mTvErrorText.setText(text);
        }

        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }

        // Only completion matters here: values and errors are ignored, and onCompleted dismisses
        // the dialog.
        mSubscribe = Countdown.countdown(2)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });

        // On the first call this creates the dialog, which runs onCreate and sets the stored text.
        super.show();
    }
}

/*
 * Base for bottom-sheet dialogs. It wraps a BottomSheetDialog, inflates the subclass's layout,
 * binds its annotated views with ButterKnife and sets the sheet's peek height. All of this runs
 * from the constructor, which calls the abstract getLayoutId, getPeekHeight and initView before
 * any subclass constructor body or field initializer has run. Those methods must therefore not
 * depend on subclass state set there. Subclasses reach the dialog and the positive-click listener
 * through package-level fields.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseBottomDialog {
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public BottomSheetBehavior getBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }

    public void setBottomSheetBehavior(BottomSheetBehavior bottomSheetBehavior) {
        mBottomSheetBehavior = bottomSheetBehavior;
    }

    BaseBottomDialog(Context context) {
        mContext = context;
        initBottomDialog();
    }
    public void show(){
        mShareDialog.show();
    }
    /**
     * Package-visible so subclasses can show state or dismiss it directly.
     */
    BottomSheetDialog mShareDialog;
    private BottomSheetBehavior mBottomSheetBehavior;

    private void initBottomDialog() {
        mShareDialog = new BottomSheetDialog(mContext) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The translucent-status flag lets the dialog window draw behind the status bar.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        };
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        mShareDialog.setContentView(mView);
        // Binding here fills the subclass's @BindView fields before initView runs, so initView may
        // use them.
        ButterKnife.bind(this, mView);
        // BottomSheetDialog places the inflated view inside its sheet container, and the behavior
        // is read from that parent rather than from mView itself.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) mView.getParent());
        mBottomSheetBehavior.setPeekHeight(getPeekHeight());
        mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets to collapsed on each dismiss so the next show opens at the peek height
                // again.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        initView();
    }
    protected abstract int getLayoutId();
    protected abstract int getPeekHeight();

    public void dismiss() {
        if (mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }
    }

    /**
     * A Dialog holds a single dismiss listener, so this replaces the collapse reset installed in
     * initBottomDialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mShareDialog.setOnDismissListener(onDismissListener);
    }

    abstract void initView();
    View getContentView() {
        return mView;
    }


    private View mView;

    public interface OnPositiveClickListener {
        void onClick(String content);
    }


    /**
     * Used by subclasses for their confirm action. It stays null until setOnPositiveClickListener
     * is called.
     */
    OnPositiveClickListener mOnPositiveClickListener;

    private static int getScreenHeight(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no status_bar_height dimension, in which
        // case the method returns 0.
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }
}

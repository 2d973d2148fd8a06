// Stand-in for ImmersionBar (com.gyf.barlibrary): a small replacement written for this project,
// with only what the app calls. It colours (or makes transparent) the status bar of the activity's
// window; fitsSystemWindows keeps the content below the status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mColor = Color.TRANSPARENT;
    private boolean mFits;
    private boolean mKeyboard;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    /** Resizes the window for the soft keyboard so inputs at the bottom stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboard = enable;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        mColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mColor = Color.TRANSPARENT;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mColor);
        // Without fitsSystemWindows the content is laid out behind the status bar.
        window.getDecorView().setSystemUiVisibility(mFits ? 0
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (mKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Nothing is held beyond this object, so there is nothing to release. */
    public void destroy() {
    }
}

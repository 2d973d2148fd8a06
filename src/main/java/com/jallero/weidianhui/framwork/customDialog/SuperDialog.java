/*
 * Builder setters fill a Controller.Params. build() wraps it in a dialog, applies the cancel flags
 * and shows it, and onCreate has Controller turn the params into the view. The button providers
 * close the dialog through the Builder's mDialog, which only build() sets, so the buttons work
 * only on a built dialog.
 */
package com.jallero.weidianhui.framwork.customDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jallero.weidianhui.framwork.customDialog.callback.ProviderContentSingle;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderFooterNegative;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderFooterPositive;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderHeader;
import com.jallero.weidianhui.framwork.customDialog.res.values.DimenRes;
import com.jallero.weidianhui.framwork.customDialog.view.Controller;

/**
 * 提示对话框: 标题, 内容, 取消和确定按钮; 由 Builder 创建, build() 后显示
 */
public class SuperDialog extends Dialog {

    /**
     * The same Params object the Builder filled.
     */
    private final Controller.Params mParams;

    private SuperDialog(Controller.Params params) {
        super(params.mActivity);
        mParams = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new Controller(mParams).createView(getContext()));
        Window window = getWindow();
        // The window is transparent so only the rounded background drawn by Controller shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 80% of the screen, e.g. 1080px gives 864px. Height follows the content.
        window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public static class Builder {

        /**
         * Collects all settings. Each setter returns the Builder for chaining, and calling one
         * again replaces the earlier value.
         */
        private final Controller.Params P;
        /**
         * Set by build(). Both button providers read it in dismiss() at click time.
         */
        private SuperDialog mDialog;

        public Builder(FragmentActivity activity) {
            P = new Controller.Params(activity);
        }

        public Builder setTitle(final String title) {
            P.mProviderHeader = new ProviderHeader() {
                @Override
                public String getTitle() {
                    return title;
                }
            };
            return this;
        }

        public Builder setMessage(CharSequence message) {
            // Uses the default text size and default color, with no extra line spacing.
            return setMessage(message, 0, DimenRes.contentTextSize, 0);
        }

        /**
         * @param lineSpace 行间距(px)
         */
        public Builder setMessage(int lineSpace, CharSequence message) {
            return setMessage(message, 0, DimenRes.contentTextSize, lineSpace);
        }

        /**
         * @param colorRes 颜色资源id, 0 为默认颜色
         * @param textSize 文字大小(px)
         */
        public Builder setMessage(CharSequence message, int colorRes, int textSize) {
            return setMessage(message, colorRes, textSize, 0);
        }

        /**
         * All three public overloads end here. Each call replaces the whole content provider.
         */
        private Builder setMessage(final CharSequence message, final int colorRes, final int textSize, final int lineSpace) {
            P.mProviderContent = new ProviderContentSingle() {
                @Override
                public CharSequence getItems() {
                    return message;
                }

                @Override
                public int[] getPadding() {
                    return DimenRes.contentPadding;
                }

                @Override
                public int getTextSize() {
                    return textSize;
                }

                @Override
                public int getTextColor() {
                    // 0 keeps the provider's default color. Any other value is resolved as a color
                    // resource against the activity.
                    return colorRes == 0 ? super.getTextColor() : ContextCompat.getColor(P.mActivity, colorRes);
                }

                @Override
                public int getLineSpaceMult() {
                    // Controller passes this as the extra spacing in px, with multiplier 1.
                    return lineSpace;
                }
            };
            return this;
        }

        public Builder setBackgroundColor(int color) {
            P.mBackgroundColor = color;
            return this;
        }

        public Builder setRadius(int radius) {
            P.mRadius = radius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            P.mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setNegativeButton(final String text, final OnClickNegativeListener listener) {
            P.mFooterNegative = new ProviderFooterNegative() {
                @Override
                public String getTitle() {
                    return text;
                }

                @Override
                public int getTextColor() {
                    // The negative button text is always this fixed opaque grey.
                    return 0xFF8F8F8F;
                }

                @Override
                public OnClickNegativeListener getOnNegativeListener() {
                    return listener;
                }

                @Override
                public void dismiss() {
                    mDialog.dismiss();
                }
            };
            return this;
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            return positive(text, null, listener);
        }

        public Builder setPositiveButton(String text, int textColor, OnClickPositiveListener listener) {
            return positive(text, textColor, listener);
        }

        /**
         * textColor is an Integer so that null, meaning use the default, stays distinct from every
         * real color, including 0.
         */
        private Builder positive(final String text, final Integer textColor, final OnClickPositiveListener listener) {
            P.mFooterPositive = new ProviderFooterPositive() {
                @Override
                public String getTitle() {
                    return text;
                }

                @Override
                public int getTextColor() {
                    // Unboxing is reached only after the null check.
                    return textColor == null ? super.getTextColor() : textColor;
                }

                @Override
                public OnClickPositiveListener getOnPositiveListener() {
                    return listener;
                }

                @Override
                public void dismiss() {
                    mDialog.dismiss();
                }
            };
            return this;
        }

        /**
         * 创建并显示对话框
         */
        public SuperDialog build() {
            // Each build() makes a new dialog and points both dismiss callbacks at it.
            mDialog = new SuperDialog(P);
            // Touch-outside first: enabling it would make a non-cancelable dialog cancelable again.
            mDialog.setCanceledOnTouchOutside(P.mCanceledOnTouchOutside);
            mDialog.setCancelable(P.mCancelable);
            mDialog.show();
            return mDialog;
        }
    }
}

/*
 * Builds the dialog body as a vertical LinearLayout with a rounded background. It adds a bold
 * title, the message and a button footer in that order, each only when its provider is set.
 * Buttons share the row width equally with 1px dividers, and a click closes the dialog before
 * calling the listener, if any. Text sizes from providers are raw pixels.
 */
package com.jallero.weidianhui.framwork.customDialog.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.weidianhui.framwork.customDialog.callback.ProviderContentSingle;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderFooter;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderFooterNegative;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderFooterPositive;
import com.jallero.weidianhui.framwork.customDialog.callback.ProviderHeader;
import com.jallero.weidianhui.framwork.customDialog.res.drawable.BgHeader;
import com.jallero.weidianhui.framwork.customDialog.res.drawable.BgRoundRectShape;
import com.jallero.weidianhui.framwork.customDialog.res.values.DimenRes;

/**
 * 根据 Params 创建对话框的布局: 头部, 内容, 底部按钮
 */
public class Controller {

    private static final int LINE_COLOR = 0xFFE0E0E0;

    private final Params mParams;

    public Controller(Params params) {
        mParams = params;
    }

    public View createView(Context context) {
        Params p = mParams;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int r = p.mRadius;
        // Uses the same radius on all four corners, colored from Params.
        ShapeDrawable bg = new ShapeDrawable(new BgRoundRectShape(r, r, r, r).getRoundRectShape());
        bg.getPaint().setColor(p.mBackgroundColor);
        root.setBackground(bg);

        ProviderHeader header = p.mProviderHeader;
        if (header != null) {
            TextView title = text(context, header.getTitle(), header.getTextSize(), header.getTextColor());
            title.getPaint().setFakeBoldText(true);
            title.setBackground(new BgHeader(p));
            // The title height comes from the header provider rather than from wrapping the text.
            root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, header.getHeight());
        }

        ProviderContentSingle content = p.mProviderContent;
        if (content != null) {
            TextView message = text(context, content.getItems(), content.getTextSize(), content.getTextColor());
            int[] padding = content.getPadding();
            // Padding order is left, top, right, bottom. With a title present the top padding is
            // dropped so the message sits right under it.
            message.setPadding(padding[0], header == null ? padding[1] : 0, padding[2], padding[3]);
            // Extra spacing in px, with the multiplier kept at 1.
            message.setLineSpacing(content.getLineSpaceMult(), 1f);
            root.addView(message, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        final ProviderFooterNegative negative = p.mFooterNegative;
        final ProviderFooterPositive positive = p.mFooterPositive;
        if (negative != null || positive != null) {
            // A horizontal 1px divider goes above the footer, only when at least one button
            // exists.
            root.addView(line(context), LinearLayout.LayoutParams.MATCH_PARENT, 1);
            LinearLayout footer = new LinearLayout(context);
            if (negative != null) {
                footer.addView(button(context, negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes whether or not a listener is set.
                        negative.dismiss();
                        if (negative.getOnNegativeListener() != null) {
                            negative.getOnNegativeListener().onClick(v);
                        }
                    }
                }), new LinearLayout.LayoutParams(0, negative.getHeight(), 1));
            }
            if (negative != null && positive != null) {
                // A vertical divider is added only when both buttons are present.
                footer.addView(line(context), 1, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            if (positive != null) {
                footer.addView(button(context, positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positive.dismiss();
                        if (positive.getOnPositiveListener() != null) {
                            positive.getOnPositiveListener().onClick(v);
                        }
                    }
                }), new LinearLayout.LayoutParams(0, positive.getHeight(), 1));
            }
            root.addView(footer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return root;
    }

    private static TextView button(Context context, ProviderFooter footer, View.OnClickListener listener) {
        TextView button = text(context, footer.getTitle(), footer.getTextSize(), footer.getTextColor());
        button.setOnClickListener(listener);
        return button;
    }

    private static TextView text(Context context, CharSequence text, int size, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        // Size is applied as pixels, not scaled by the user's font setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv.setTextColor(color);
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        return line;
    }

    /**
     * Builder 收集的对话框参数
     */
    public static class Params {
        public final FragmentActivity mActivity;
        public int mBackgroundColor = Color.WHITE;
        public int mRadius = DimenRes.radius;
        public boolean mCancelable = true;
        public boolean mCanceledOnTouchOutside = true;
        public ProviderHeader mProviderHeader;
        public ProviderContentSingle mProviderContent;
        public ProviderFooterNegative mFooterNegative;
        public ProviderFooterPositive mFooterPositive;

        public Params(FragmentActivity activity) {
            mActivity = activity;
        }
    }
}

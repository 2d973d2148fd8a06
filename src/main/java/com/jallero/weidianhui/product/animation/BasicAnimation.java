/*
 * Builds ready-to-start view animations: a half-turn rotation for an arrow and a short grow-in
 * scale, each holding its final frame when it ends.
 */
package com.jallero.weidianhui.product.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class BasicAnimation {


    /**
     * 旋转动画
     *
     * @Param Z_Or_F 如果为真则将箭头向下移动,否则旋转到原来的初始位置
     */
    public static Animation GetRotateAnimation(boolean Z_Or_F) {
        RotateAnimation animation;
        // True turns the view from 0 to 180 degrees and false turns it from 180 back to 0, so
        // alternate calls flip the view and then restore it.
        if (Z_Or_F) {
            // Animation.RESTART has the same int value as RELATIVE_TO_SELF, so the 0.5f pivots sit
            // at the view's center.
            animation =
                    new RotateAnimation(0, 180f,
                            Animation.RESTART, 0.5f,
                            Animation.RESTART, 0.5f);

        } else {
            animation =
                    new RotateAnimation(180f, 0,
                            Animation.RESTART, 0.5f,
                            Animation.RESTART, 0.5f);
        }
        //运动时间
        animation.setDuration(500);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 缩放动画
     */
    public static Animation GetScaleAnimation() {
        // Grows the view from 80% to full size on both axes, around its center, over 300 ms.
        ScaleAnimation animation =
                new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RESTART, 0.5f,
                        Animation.RESTART, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }
}

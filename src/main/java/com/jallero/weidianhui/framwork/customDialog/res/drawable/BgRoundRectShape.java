/*
 * Builds a RoundRectShape from four per-corner radii.
 */
package com.jallero.weidianhui.framwork.customDialog.res.drawable;

import android.graphics.drawable.shapes.RoundRectShape;

/**
 * 圆角矩形, 四个角的半径依次为 左上, 右上, 右下, 左下
 */
public class BgRoundRectShape {

    private final float[] mRadii;

    public BgRoundRectShape(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // RoundRectShape takes eight values, an x and a y radius per corner. Each radius is
        // repeated to make circular corners.
        mRadii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
    }

    public RoundRectShape getRoundRectShape() {
        // Null inset and inner radii give a solid shape with no hole.
        return new RoundRectShape(mRadii, null, null);
    }
}

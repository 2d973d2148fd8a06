/*
 * Header background drawable. It fills with the params background colour and takes its shape from
 * BgRoundRectShape, with the params radius in two arguments and zero in the other two.
 */
package com.jallero.weidianhui.framwork.customDialog.res.drawable;

import android.graphics.drawable.ShapeDrawable;

import com.jallero.weidianhui.framwork.customDialog.view.Controller;

public class BgHeader extends ShapeDrawable {

    public BgHeader(Controller.Params params){
        getPaint().setColor(params.mBackgroundColor);
        int r = params.mRadius;
        setShape(new BgRoundRectShape(r, r, 0, 0).getRoundRectShape());
    }

}

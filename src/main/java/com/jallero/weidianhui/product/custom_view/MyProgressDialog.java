/*
 * Shows a modal loading dialog whose content is an AdhesionCircleLoader animation: onCreate builds
 * the view, show starts the animation, and hide or dismiss stop it, so the loader runs only while
 * the dialog is on screen.
 */
package com.jallero.weidianhui.product.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.framwork.bezierprogress.adhesion.progress.AdhesionCircleLoader;

public class MyProgressDialog extends Dialog {
    private Context context;
    private View myDialogView;
    private AdhesionCircleLoader mMAdhesionCircleLoader;
    private String message;
    public MyProgressDialog(Context context) {
        super(context, R.style.my_progress_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        //设置成自己的布局
        myDialogView = LayoutInflater.from(this.context).inflate(R.layout.progress_bar_layout,null);
        mMAdhesionCircleLoader = (AdhesionCircleLoader) myDialogView.findViewById(R.id.AdhesionCircleLoader);
        mMAdhesionCircleLoader.setColor(ContextCompat.getColor(this.context,R.color.colorAccent));
        setContentView(myDialogView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The loader field is still null if hide or dismiss runs before the first show, because
        // onCreate has not yet built the view.
        if (mMAdhesionCircleLoader!=null){
            mMAdhesionCircleLoader.stopAnimation();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (mMAdhesionCircleLoader!=null){
            mMAdhesionCircleLoader.stopAnimation();
        }
    }

    @Override
    public void show() {
        // Dialog.show creates the content on its first call, so after super.show the loader exists
        // and its animation can start.
        super.show();
        if (mMAdhesionCircleLoader!=null){
            mMAdhesionCircleLoader.startAnim();
        }
    }
}

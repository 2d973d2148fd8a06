/*
 * A bottom-aligned dialog for typing a code, which passes the trimmed text to a listener when the
 * ensure button is tapped. The constructor's type picks both the hint and the empty-input toast
 * from TIPS. onCreate sizes the window and binds the views, then keeps the ensure button enabled
 * only while the field has text. It also watches the root's layout so it can close the dialog when
 * the soft keyboard goes away. show clears the field, show(String) prefills it and raises the
 * keyboard, and dismiss lowers the keyboard before closing.
 */
package com.jallero.weidianhui.product.customutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.InputMethodUtil;
import com.jallero.weidianhui.proto_util.MyToast;

public class InputBarcodeDialog extends Dialog {

    /**
     * Indexed by the constructor's type, so only 0 and 1 are valid; any other type throws in
     * onCreate when the hint is set.
     */
    private static final String[] TIPS ={"请输入券码！","请输入提货券码！"};

    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;
    @BindView(R.id.ll_input_code)
    LinearLayout mLlInputCode;

    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    private int rootBottom;

    private TextWatcher mTextWatcher;
    private OnPositiveClickListener mOnPositiveClickListener;

    private int mType;
    private boolean isShow;

    public InputBarcodeDialog(@NonNull Context context,int type) {
        super(context, R.style.CustomDialog);
        mType=type;
    }
    /**
     * Display height in pixels, read in onCreate; a third of it is the threshold for detecting
     * that the keyboard was hidden.
     */
    private int screenHeight = 0;//屏幕高度
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The side padding is 30 dp converted to pixels; with the MATCH_PARENT width set below,
        // the content spans the screen minus that inset on each side.
        int dp20 = Dp_Px_Changer.dipTopx(getContext(), 30);
        window.getDecorView().setPadding(dp20, 0, dp20, 0);
        // Resizing for the soft keyboard makes the root's bottom move when the keyboard opens or
        // closes, and the layout listener below depends on that.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        setContentView(R.layout.layout_dailog_input_code);
        ButterKnife.bind(this);
        mEtCode.setHint(TIPS[mType]);
        // A watcher is attached only if setTextWatcher was called before the first show, because
        // onCreate runs once.
        if (mTextWatcher!=null){
            mEtCode.addTextChangedListener(mTextWatcher);
        }
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvEnsure.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

        mLlRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom of zero is treated as a first layout and skipped. On a 1920 px screen
                // the threshold is 640: if the bottom grows from 1000 to 1800, that is a change of
                // 800, so the dialog closes. A drop of the same size takes the empty branch.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > screenHeight / 3)) {
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > screenHeight / 3)) {
                    // the soft keyboard was hidden
                    dismiss();
                }
            }
        });
    }



    @OnClick({R.id.tv_ensure, R.id.ll_root})
    public void onClick(View view) {
        // A tap on ll_root matches no case and is ignored here.
        switch (view.getId()) {
            case R.id.tv_ensure:
                String trim = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    MyToast.show(TIPS[mType]);
                }else {
                    if(mOnPositiveClickListener != null){
                        mOnPositiveClickListener.onClick(trim);
                    }
                }

                break;
        }
    }


    /**
     * Clears earlier text on every plain show; show(String) calls the base show directly, so this
     * clearing does not wipe its prefill.
     */
    @Override
    public void show() {
        super.show();
        isShow = true;
        mEtCode.setText("");
    }
    public void show(String s) {
	// create() binds the views on the first show, so the prefill is not skipped. A null s throws
	// here.
	create();
	if (mEtCode != null) {
            mEtCode.setText( s);
            // Places the cursor after the prefilled text.
            mEtCode.setSelection(s.length());
	}

        super.show();
        // Raises the keyboard for the field once the window is showing.
        InputMethodUtil.show(mEtCode, getContext());
    }


    @Override
    public void dismiss() {
        // Hides the keyboard first, while the field is still attached, before the window goes
        // away.
        InputMethodUtil.hide(mEtCode, getContext());
        super.dismiss();
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener){
        mOnPositiveClickListener=onPositiveClickListener;
    }

    public void setTextWatcher(TextWatcher textWatcher){
        mTextWatcher=textWatcher;
    }

    public interface OnPositiveClickListener {
        void onClick(String code);
    }
}

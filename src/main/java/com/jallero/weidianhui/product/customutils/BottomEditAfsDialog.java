/*
 * Bottom sheet with a text field whose reply button hands the trimmed, non-empty text to the
 * positive-click listener inherited from BaseBottomDialog. The sheet peeks at 175 dp.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;

public class BottomEditAfsDialog extends BaseBottomDialog{

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.root_view)
    View mRootView;

    public BottomEditAfsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_edit;
    }

    @Override
    protected int getPeekHeight() {
        return Dp_Px_Changer.dipTopx(getContext(),175);

    }

    @Override
    void initView() {

    }


    /**
     * Whitespace-only input trims to empty and gets the prompt toast. The sheet is not dismissed
     * here in either case, so the listener decides whether to close it.
     */
    @OnClick(R.id.tv_reply)
    public void onClick() {
        String trim = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            MyToast.show("请输入内容");
        } else {
            if (mOnPositiveClickListener!=null){
                mOnPositiveClickListener.onClick(trim);
            }
        }
    }

}

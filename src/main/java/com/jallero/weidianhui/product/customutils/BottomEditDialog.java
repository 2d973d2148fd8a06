/*
 * Same reply bottom sheet as BottomEditAfsDialog, with the same 175 dp peek height and the same
 * empty-text check. It adds addLayoutListener, which scrolls a container up while the soft
 * keyboard covers part of the window, so that a chosen child stays visible.
 */
package com.jallero.weidianhui.product.customutils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.proto_util.Dp_Px_Changer;
import com.jallero.weidianhui.proto_util.MyToast;

public class BottomEditDialog extends BaseBottomDialog{

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.root_view)
    View mRootView;

    public BottomEditDialog(Context context) {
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
     * An empty trimmed text only shows a toast. Anything else goes to the listener, if one is set,
     * and the sheet stays open either way.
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

    /**
     * Each call registers another global-layout listener on main, and none is removed here. On
     * every layout pass it compares the root view's height with the bottom of the visible frame. A
     * gap above 100 px counts as an open keyboard.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                //动态获取键盘是否显示
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (mainInvisibleHeight > 100) {
                    int[] location = new int[2];
                    //获取scroll的窗体坐标，rect是main的窗体坐标，算出main需要滚动的高度
                    //去掉键盘高度，露出输入框
                    scroll.getLocationInWindow(location);
                    // Example: a root height of 1920 and a visible bottom of 1100 give a gap of
                    // 820. With the scroll view's top at 1000 and its height at 200, main scrolls
                    // by 1000 + 200 - 1100 = 100 px.
                    int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    //键盘隐藏
                    main.scrollTo(0, 0);
                }
            }
        });
    }

}

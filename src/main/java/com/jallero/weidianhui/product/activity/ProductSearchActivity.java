/*
 * Hosts a product search screen whose results are shown by a ProductManagerFragment placed in
 * fl_content. The fragment gets the mall id from the launching intent, and it gets the trimmed
 * keyword when the keyboard's search or enter action fires with non-blank text. The soft keyboard
 * is opened shortly after creation. The clear button empties the field, and back hides the
 * keyboard before finishing. A result with request code 100 and RESULT_OK makes the fragment
 * refresh.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.fragment.ProductManagerFragment;
import com.jallero.weidianhui.proto_util.MyToast;
import com.gyf.barlibrary.ImmersionBar;

public class ProductSearchActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.rl_clear)
    RelativeLayout mRlClear;
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    @BindView(R.id.activity_product_list)
    LinearLayout mActivityProductList;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Mall id read from the "id" extra, 0 when the extra is absent; both branches of initView hand
     * it to the fragment.
     */
    private int mId;
    private ProductManagerFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        ButterKnife.bind(this);

        mId = getIntent().getIntExtra("id",0);
        initView();

        // Deferred by 100 ms so the request runs after the view is attached and laid out;
        // showSoftInput issued before the field can take input may have no effect.
        mTvNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mTvNumber, 0);
            }
        }, 100);
    }

    private void initView() {

        // Reuses a fragment already in fl_content, as after the fragment manager restores one, so
        // a second copy is not added on top; either way it receives the current mall id.
        mFragment = (ProductManagerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (mFragment == null) {
            mFragment = new ProductManagerFragment();
            mFragment.setMallId(mId);
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // accepting that this transaction may not be restored.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,mFragment).commitAllowingStateLoss();
        } else {
            mFragment.setMallId(mId);
        }

        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // IME_NULL covers the Enter key when no explicit action is sent. Both cases return
                // true and consume the event even when the text is blank and only a toast is
                // shown; other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    String trim = mTvNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        MyToast.show("请输入搜索条件");
                    } else {
                        mFragment.setKeyWordAndRequest(trim);
                    }
                    flag = true;
                }
                return flag;
            }
        });

    }

    @Override
    protected void statusBarSetting() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.sgj_theme).init();
    }

    @OnClick({R.id.rl_back, R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // getCurrentFocus() returns null when nothing has focus; the catch keeps that case
                // from stopping finish() below.
                try {
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.rl_clear:
                mTvNumber.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a refresh; any other result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mFragment.refresh();
        }
    }
}

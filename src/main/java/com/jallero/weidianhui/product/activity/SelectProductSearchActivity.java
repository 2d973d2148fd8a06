/*
 * Searches products with a keyword, using the same list fragment set up with the mall id and show
 * type taken from the intent. The trimmed text from the search box goes to the fragment when the
 * keyboard's search or unspecified action fires. The soft keyboard is asked for shortly after
 * creation, and the back button hides it before the screen closes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.product.fragment.SelectProductFragment;
import com.jallero.weidianhui.proto_util.MyToast;
import com.gyf.barlibrary.ImmersionBar;

public class SelectProductSearchActivity extends BaseActivity {

    /**
     * 搜索框
     */
    @BindView(R.id.tv_number)
    EditText mTvNumber;
    private SelectProductFragment mFragment;
    private int showType = 0;
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        ButterKnife.bind(this);
        // Key "id" carries the mall id sent by SelectChangeProductActivity. It defaults to 0 when
        // absent.
        mId = getIntent().getIntExtra("id", 0);
        showType = getIntent().getIntExtra(SelectChangeProductActivity.SHOW_TYPE, 0);
        initView();
        // The keyboard request is posted with a 100 ms delay on the search field instead of being
        // called right away in onCreate.
        mTvNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mTvNumber, 0);
            }
        }, 100);

    }

    private void initView() {

        // After the activity is recreated, the fragment manager puts the fragment back in
        // fl_content. Reusing it avoids adding a second copy, and the setters run in both cases so
        // the current extras apply.
        mFragment = (SelectProductFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean restored = mFragment != null;
        if (!restored) {
            mFragment = new SelectProductFragment();
        }
        mFragment.setShowType(showType);
        mFragment.setMallId(mId);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commitAllowingStateLoss();
        }


        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key press
                // that arrives here with that action id also starts a search. Both action ids are
                // consumed even when the input is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String searchStr = mTvNumber.getText().toString().trim();
                    // Text that is empty after trimming shows a toast and sends no request.
                    if (TextUtils.isEmpty(searchStr)) {
                        MyToast.show("请输入搜索条件");
                    } else {
                        mFragment.setKeyWordAndRequest(searchStr);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void statusBarSetting() {
        // Colors the status bar with the theme color and keeps the content below it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.sgj_theme).init();

    }

    @OnClick({R.id.rl_back, R.id.rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null. The resulting exception is caught, so finish
                    // still runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();

                break;
            case R.id.rl_clear://清除
                // Only empties the field. The fragment keeps the last results until the next
                // search.
                mTvNumber.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 100 makes the fragment reload its list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mFragment.refresh();
        }
    }
}

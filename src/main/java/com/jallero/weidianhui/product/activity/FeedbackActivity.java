/*
 * Shows a feedback form: a tap on submit trims the text, rejects an empty or whitespace-only entry
 * with a toast, and otherwise sends it through DataManageWrapper.feedback. On success it thanks
 * the user and closes; on failure it shows the error text and stays open so the entry can be
 * retried.
 */
package com.jallero.weidianhui.product.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.MyToast;

/**
 * 意见反馈: a text field and a submit that sends the text.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        final EditText content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the trimmed text so spaces alone count as empty; no request is made then.
                if (TextUtils.isEmpty(content.getText().toString().trim())) {
                    MyToast.show("请输入反馈内容");
                    return;
                }
                // The wrapper gets this activity as context for reading stored ids, the
                // subscription joins the activity's composite, and the text is trimmed again so
                // the sent value matches the checked one.
                mCompositeSubscription.add(new DataManageWrapper(FeedbackActivity.this).feedback(content.getText().toString().trim())
                        .subscribe(new BaseSubscriber<Object>(FeedbackActivity.this) {
                            @Override
                            public void jalleroNext(String info) {
                                MyToast.show("感谢您的反馈");
                                finish();
                            }

                            @Override
                            public void jalleroError(String info) {
                                MyToast.show(info);
                            }
                        }));
            }
        });
    }
}

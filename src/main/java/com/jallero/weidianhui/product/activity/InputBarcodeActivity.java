/*
 * Lets the user type a barcode and, on a tap of the verify button, sends it through
 * DataManageWrapper.getScanTXMData. The JSON answer is parsed and handed to the next screen, and
 * an error string is shown as a toast. The subscription is added to mCompositeSubscription from
 * BaseActivity. The public static instance field points at the live activity from onCreate until
 * onDestroy.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.VerifyOkResponse;

import rx.Subscription;

/**
 * Barcode check screen. Success opens VerifyCompleteActivity with the coupon under "Response";
 * failure shows the server's message.
 */
public class InputBarcodeActivity extends BaseActivity {

    /**
     * Assigned in onCreate and set back to null in onDestroy, so it is null whenever no instance
     * has been created or the last one was destroyed.
     */
    public static InputBarcodeActivity instance = null;
    @BindView(R.id.verify)
    Button verify;
    @BindView(R.id.txm_edit)
    EditText txm_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_barcode);
        ButterKnife.bind(this);
        instance = this;
        setTitleContent(getString(R.string.input_txm_title));
    }

    @OnClick(R.id.verify)
    public void verify() {
        // The text is trimmed, so input made only of spaces counts as empty and gives the toast
        // without sending any request.
        String roll_ma = txm_edit.getText().toString().trim();
        if (TextUtils.isEmpty(roll_ma)) {
            MyToast.show("请输入条形码");
        } else {
            // The progress dialog comes from BaseActivity; both callbacks dismiss it, so it stays
            // up only while the request is in flight.
            progress.show();
            DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
            Subscription subscription = dataManageWrapper.getScanTXMData(roll_ma).subscribe(new BaseSubscriber<Object>(this) {
                @Override
                public void jalleroNext(String object) {
                    Debug.i("---------验证条码接口成功-------" + object);
                    // The progress dialog is dismissed before the next screen starts.
                    progress.dismiss();
                    // The raw JSON string is parsed into a VerifyOkResponse. putExtra only takes
                    // such an object if it is Parcelable or Serializable, which
                    // VerifyCompleteActivity can then read back under the key "Response".
                    VerifyOkResponse result = GsonUtil.convertJson2Object(object, VerifyOkResponse.class);
                    Intent intent = new Intent(InputBarcodeActivity.this, VerifyCompleteActivity.class);
                    Bundle bundle = new Bundle();
                    // The attached bundle is empty; the only payload is the "Response" extra added
                    // on the next line.
                    intent.putExtras(bundle);
                    intent.putExtra("Response", result);
                    startActivity(intent);
                }

                @Override
                public void jalleroError(String errorStr) {
                    Debug.i("---------验证条码接口失败-------" + errorStr);
                    progress.dismiss();
                    MyToast.show(errorStr);
                }
            });
            // Adding the subscription to mCompositeSubscription puts it with the other
            // subscriptions this activity keeps.
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            instance = null;
        }
    }
}

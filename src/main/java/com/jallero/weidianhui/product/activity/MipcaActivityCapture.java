/*
 * Decodes barcodes from camera preview frames with ZXing and acts on the first code found,
 * according to mOrderType. Frames are pulled one at a time: onResume asks FrameSource for a frame,
 * a failed decode asks for the next one, and a successful decode stops the loop until a request
 * error or the next onResume asks again. Type 2 hands the code straight back to the caller. Types
 * 0 and 1 send it to a server lookup and open a result screen.
 */
package com.jallero.weidianhui.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import camera.FrameSource;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.jallero.weidianhui.R;
import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.product.base_calss.BaseActivity;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.proto_util.MyToast;
import com.jallero.weidianhui.response.OrderCancelDetailResponse;
import com.jallero.weidianhui.response.VerifyOkResponse;

import rx.Observable;
import rx.Subscription;

/**
 * Scanner. "mOrderType": 0 checks a coupon (VerifyCompleteActivity), 1 looks an order up for
 * write-off (ScanOrderResultActivity), 2 returns the code as "oddNumber" (a tracking number).
 */
public class MipcaActivityCapture extends BaseActivity implements FrameSource.PreviewCallback {

    /**
     * One reader is reused for every frame and reset after each attempt, so no state carries from
     * one decode into the next.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private int mOrderType;
    /**
     * Frames and request errors can arrive after onPause; this flag makes both of them do nothing.
     */
    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mOrderType = getIntent().getIntExtra("mOrderType", 0);
        initToolBar((Toolbar) findViewById(R.id.Toolbar));
        String[] titles = {"券核销", "订单核销", "扫描快递单号"};
        ((TextView) findViewById(R.id.tv_title)).setText(titles[mOrderType]);
        View input = findViewById(R.id.tv_input);
        // Manual code entry is offered only for type 0.
        input.setVisibility(mOrderType == 0 ? View.VISIBLE : View.GONE);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MipcaActivityCapture.this, InputBarcodeActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Starts the frame loop; coming back from ScanOrderResultActivity also resumes scanning
        // here.
        FrameSource.requestFrame(this);
    }

    @Override
    protected void onPause() {
        mResumed = false;
        // Clears the frame request registered in onResume before the screen pauses.
        FrameSource.requestFrame(null);
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!mResumed) {
            return;
        }
        String code;
        try {
            // The whole frame is the scan area: left and top are 0, width and height are the full
            // frame, and the image is not flipped horizontally.
            code = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
        } catch (ReaderException e) {
            FrameSource.requestFrame(this);
            return;
        } finally {
            // Runs on both paths, so the reader is also cleared after a failed attempt.
            mReader.reset();
        }
        handleCode(code);
    }

    private void handleCode(String code) {
        if (mOrderType == 2) {
            // Type 2 needs no server call; the raw code goes back as oddNumber.
            setResult(RESULT_OK, new Intent().putExtra("oddNumber", code));
            finish();
            return;
        }
        DataManageWrapper dataManageWrapper = new DataManageWrapper(this);
        // Type 1 uses the order lookup; type 0 uses getScanTXMData.
        Observable<Object> request = mOrderType == 1 ? dataManageWrapper.getScanOrderDetail(code) : dataManageWrapper.getScanTXMData(code);
        progress.show();
        Subscription subscription = request.subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void jalleroNext(String response) {
                progress.dismiss();
                if (mOrderType == 1) {
                    // Stays open: "继续核销" on the result screen comes back here.
                    Intent intent = new Intent(MipcaActivityCapture.this, ScanOrderResultActivity.class);
                    intent.putExtra("data", GsonUtil.convertJson2Object(response, OrderCancelDetailResponse.class));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MipcaActivityCapture.this, VerifyCompleteActivity.class);
                    intent.putExtra("Response", GsonUtil.convertJson2Object(response, VerifyOkResponse.class));
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void jalleroError(String info) {
                progress.dismiss();
                MyToast.show(info);
                // Restarts scanning after a failed lookup only while the screen is visible;
                // otherwise onResume restarts it.
                if (mResumed) {
                    FrameSource.requestFrame(MipcaActivityCapture.this);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }
}

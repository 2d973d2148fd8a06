/*
 * Sends the file at path for an order through DataManageWrapper.handleReportUpload and subscribes
 * with a BaseSubscriber. A success string is parsed into UpLoadResponse and only its url goes to
 * onSuccess, while an error string goes to onFailed.
 */
package com.jallero.weidianhui.utils;

import android.content.Context;

import com.jallero.weidianhui.module.http.DataManageWrapper;
import com.jallero.weidianhui.module.http.model.BaseSubscriber;
import com.jallero.weidianhui.proto_util.GsonUtil;
import com.jallero.weidianhui.response.UpLoadResponse;

import java.io.File;

/**
 * Uploads one exception-report image of an order and hands back its URL.
 */
public class FileUploadHelperReturn {

    public interface UploadResponseCallback {
        void onSuccess(String imageUrl);

        void onFailed(String errorText);
    }

    /**
     * path must not be null, as new File(path) throws on null; the subscription is not returned,
     * so a caller cannot cancel the upload.
     */
    public static void uploadFile(String orderId, String path, Context context, final UploadResponseCallback callback) {
        new DataManageWrapper(context).handleReportUpload(orderId, new File(path))
                .subscribe(new BaseSubscriber<Object>(context) {
                    @Override
                    public void jalleroNext(String response) {
                        // onSuccess gets only the url; the rest of the response is dropped.
                        callback.onSuccess(GsonUtil.convertJson2Object(response, UpLoadResponse.class).getUrl());
                    }

                    @Override
                    public void jalleroError(String errorStr) {
                        callback.onFailed(errorStr);
                    }
                });
    }
}

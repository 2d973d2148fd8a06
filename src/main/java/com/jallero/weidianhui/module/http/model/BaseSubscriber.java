/*
 * RxJava subscriber base that turns request outcomes into two string callbacks. Each emitted item
 * is passed through toString to jalleroNext. Each error is matched by exception type to a short
 * Chinese message for jalleroError, logged through Debug, and has its stack trace printed.
 * Subclasses implement only the two callbacks.
 */
package com.jallero.weidianhui.module.http.model;

import android.content.Context;

import com.jallero.weidianhui.product.application.MyApplication;
import com.jallero.weidianhui.proto_util.APIException;
import com.jallero.weidianhui.proto_util.Debug;
import com.jallero.weidianhui.proto_util.NetWorkUtil;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * @Description: 网络回调基类（针对接口设计）
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    public BaseSubscriber() {
        super();
    }

    /**
     * Runs before the request starts; the connectivity check reads the application-wide context,
     * not a passed one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!NetWorkUtil.isNetworkConnected(MyApplication.mContext)) {

        }
    }

    /**
     * The context argument is not stored, and the implicit super() call runs as in the no-argument
     * form.
     */
    public BaseSubscriber(Context context) {
    }

    /**
     * RxJava's Subscriber(Subscriber) constructor shares the given subscriber's subscription list,
     * so unsubscribing one affects both.
     */
    protected BaseSubscriber(Subscriber<?> subscriber) {
        super(subscriber);
    }

    /**
     * Completion does nothing; results arrive only through jalleroNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Checked first, so messages the API itself reports reach jalleroError unchanged; for
        // example, an APIException with message "x" passes "x".
        if (e instanceof APIException) { // 接口返回的错误
            jalleroError(e.getMessage()); // 读取接口返回的异常信息
            Debug.i( "----------接口返回正常的报错信息---------" + e.getMessage());
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) { // 请求超时
            jalleroError("请求超时");
            Debug.i("----------SocketTimeoutException---------" + e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) { // 网络异常
            jalleroError("网络异常");
            Debug.i("----------ConnectException---------" + e.getMessage());
        } else if (e instanceof HttpException || e instanceof JsonParseException
                || e instanceof MalformedJsonException) {// 服务器、或解析异常
            // HTTP status errors and JSON parse failures all share this one message.
            jalleroError("服务器异常");
            Debug.i("----------ConnectException---------" + e.getMessage());
        } else {// 其它请求异常、或界面显示异常
            // Falls back to an empty string, so jalleroError must handle empty text.
            jalleroError("");
            Debug.e(e.getMessage());
            Debug.i("----------网络请求其它异常  或  界面显示异常信息---------" + e.getMessage());
        }
        // Runs after whichever branch matched, so every error's stack trace is printed.
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        // Calls toString on the item, so a null item throws a NullPointerException here instead of
        // reaching jalleroNext.
        jalleroNext(t.toString());
    }

    public abstract void jalleroError(String info);

    public abstract void jalleroNext(String info);
}

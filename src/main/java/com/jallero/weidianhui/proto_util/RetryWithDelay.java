/*
 * Turns the stream of errors that retryWhen supplies into a stream of delays. Each timer emission
 * resubscribes the source, and an error emission ends the chain with that error.
 */
package com.jallero.weidianhui.proto_util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用于 retryWhen：出错后每隔 retryDelayMillis 毫秒重试，最多 maxRetries 次，之后把最后的错误传下去
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            // Created anew on each call of call, so the retries of one subscription are counted
            // together. The same RetryWithDelay can therefore serve several chains.
            private int retryCount;

            @Override
            public Observable<?> call(Throwable throwable) {
                // Pre-increment: with maxRetries 3, errors 1 to 3 each get a delay and the fourth
                // is passed on.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                // Once the count exceeds maxRetries, retryWhen receives this error and forwards it
                // downstream.
                return Observable.error(throwable);
            }
        });
    }
}

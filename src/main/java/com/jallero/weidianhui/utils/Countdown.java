package com.jallero.weidianhui.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 倒计时：emits the seconds left (time, time-1 … 0) one second apart on the main thread, then
 * completes. A negative time emits 0 and completes at once.
 */
public class Countdown {

    public static Observable<Integer> countdown(int time) {
        return countdown((long) time).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long left) {
                return left.intValue();
            }
        });
    }

    public static Observable<Long> countdown(long time) {
        final long count = Math.max(time, 0);
        // Each tick is its own delayed emission, so the main looper's clock drives the count.
        return Observable.range(0, (int) count + 1).concatMap(new Func1<Integer, Observable<Long>>() {
            @Override
            public Observable<Long> call(Integer i) {
                Observable<Long> left = Observable.just(count - i);
                return i == 0 ? left : left.delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
            }
        });
    }
}

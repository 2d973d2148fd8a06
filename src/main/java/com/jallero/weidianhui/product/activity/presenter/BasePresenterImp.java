/*
 * Keeps every RxJava subscription a presenter starts in one CompositeSubscription. Subclasses
 * register each request through add, and onDestroy unsubscribes all of them at once.
 */
package com.jallero.weidianhui.product.activity.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：   Presenter层的实现基类
 */
public class BasePresenterImp {

    // 管理Rxjava订阅，在onDestroy中断开。
    private CompositeSubscription mCompositeSubscription;

    public BasePresenterImp() {

        mCompositeSubscription = new CompositeSubscription();
    }

    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
    }

    protected void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

}

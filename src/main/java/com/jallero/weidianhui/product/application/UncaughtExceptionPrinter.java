package com.jallero.weidianhui.product.application;

/**
 * Handles uncaught exceptions only by printing the throwable's stack trace to standard error.
 */
class UncaughtExceptionPrinter implements Thread.UncaughtExceptionHandler {
    final MyApplication application;

    UncaughtExceptionPrinter(MyApplication app) {
        application = app;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
    }
}

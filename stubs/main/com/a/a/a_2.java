package com.a.a;

import android.content.Context;
import android.util.Log;

import a.a.a.a.k;

/**
 * Stand-in for the crash-report kit (Crashlytics, shipped obfuscated as class com.a.a.a; no
 * served package). Started, it records uncaught exceptions to the log and hands them on to the
 * handler that was installed before it.
 */
public class a_2 extends k {
    @Override
    protected void start(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e("Crashlytics", "uncaught exception in " + thread.getName(), error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}

package com.velvirio.core.app;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts runnables to a looper's thread. Unlike a Handler subclass declared inside another class,
 * it holds no reference to any outer object, so a long-lived instance leaks nothing.
 */
public class WeakHandler {

    private final Handler handler;

    public WeakHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}

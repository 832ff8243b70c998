package com.daltador.alive.hp_interfaces;

import android.os.Handler;
import android.os.Looper;

/**
 * TaskScheduler of the main thread.
 */
public class MainThreadHandler implements TaskScheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    @Override
    public void postTask(ResultTask task) {
        handler.post(task);
    }

    @Override
    public void deliver(ReferenceTask task) {
        handler.post(task);
    }
}

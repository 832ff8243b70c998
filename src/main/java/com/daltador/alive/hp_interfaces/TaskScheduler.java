package com.daltador.alive.hp_interfaces;

import android.os.Handler;

/**
 * Posts work to one thread; MainThreadHandler posts to the main thread.
 */
public interface TaskScheduler extends EventHub {

    Handler getHandler();

    void post(Runnable task);

    void postDelayed(Runnable task, long delayMillis);

    void removeCallbacks(Runnable task);

    /**
     * Runs the task, with the value set on it, on this scheduler's thread.
     */
    void deliver(ReferenceTask task);
}

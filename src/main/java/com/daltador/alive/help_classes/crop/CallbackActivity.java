/*
 * Relays this activity's create, start, stop and destroy events to listener objects registered at
 * runtime. Listeners are kept in registration order with no duplicates. Each lifecycle override
 * first runs the framework's own handling and then notifies every listener, passing this activity.
 */
package com.daltador.alive.help_classes.crop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

abstract class CallbackActivity
        extends Activity {
    /**
     * Raw list, so entries are cast to LifecycleCallback when read. A listener must not add or
     * remove listeners while being notified, since the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    private final ArrayList callbacks = new ArrayList();

    public void addCallback(LifecycleCallback callback) {
        // contains uses equals, so registering the same listener twice keeps one entry, and one
        // removeCallback fully unregisters it.
        if (this.callbacks.contains(callback)) {
            return;
        }
        this.callbacks.add(callback);
    }

    public void removeCallback(LifecycleCallback callback) {
        // Removing a listener that was never added leaves the list unchanged.
        this.callbacks.remove(callback);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, so listeners run only after the framework's onCreate
        // has completed.
        super.onCreate(savedInstanceState);
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onActivityCreated(this);
        }
    }

    protected void onDestroy() {
        // Listeners are told of destruction after super.onDestroy, not before it.
        super.onDestroy();
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onActivityDestroyed(this);
        }
    }

    protected void onStart() {
        super.onStart();
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onActivityStarted(this);
        }
    }

    protected void onStop() {
        super.onStop();
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            ((LifecycleCallback) iterator.next()).onActivityStopped(this);
        }
    }

    /**
     * Supplies only an empty onActivityCreated. Subclasses still implement onActivityDestroyed,
     * onActivityStarted and onActivityStopped.
     */
    public static abstract class LifecycleCallbackAdapter
            implements CallbackActivity.LifecycleCallback {
        @Override
        public void onActivityCreated(CallbackActivity activity) {
        }
    }

    public static abstract interface LifecycleCallback {
        public abstract void onActivityCreated(CallbackActivity activity);

        public abstract void onActivityDestroyed(CallbackActivity activity);

        public abstract void onActivityStarted(CallbackActivity activity);

        public abstract void onActivityStopped(CallbackActivity activity);
    }
}

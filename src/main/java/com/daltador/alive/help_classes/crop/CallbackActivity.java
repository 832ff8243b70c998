package com.daltador.alive.help_classes.crop;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

abstract class CallbackActivity
        extends Activity {
    /**
     * Entries are kept unique by addCallback, so each callback fires once per lifecycle event.
     */
    private final ArrayList callbacks = new ArrayList();

    public void addCallback(LifecycleCallback paramLifecycleCallback) {
        if (this.callbacks.contains(paramLifecycleCallback)) {
            return;
        }
        this.callbacks.add(paramLifecycleCallback);
    }

    public void removeCallback(LifecycleCallback paramLifecycleCallback) {
        this.callbacks.remove(paramLifecycleCallback);
    }

    /**
     * Only create, start, stop and destroy are forwarded. Each runs after the superclass handler,
     * in registration order.
     */
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Adding or removing a callback from inside a callback makes this iterator throw
        // ConcurrentModificationException.
        Iterator localIterator = this.callbacks.iterator();
        while (localIterator.hasNext()) {
            ((LifecycleCallback) localIterator.next()).onCreate2(this);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        Iterator localIterator = this.callbacks.iterator();
        while (localIterator.hasNext()) {
            ((LifecycleCallback) localIterator.next()).onDestroy2(this);
        }
    }

    protected void onStart() {
        super.onStart();
        Iterator localIterator = this.callbacks.iterator();
        while (localIterator.hasNext()) {
            ((LifecycleCallback) localIterator.next()).onStart2(this);
        }
    }

    protected void onStop() {
        super.onStop();
        Iterator localIterator = this.callbacks.iterator();
        while (localIterator.hasNext()) {
            ((LifecycleCallback) localIterator.next()).onStop2(this);
        }
    }

    /**
     * Supplies only an empty onCreate2. Subclasses still implement onDestroy2, onStart2 and
     * onStop2.
     */
    public static abstract class LifecycleCallbackAdapter
            implements CallbackActivity.LifecycleCallback {
        @Override
        public void onCreate2(CallbackActivity activity) {
        }
    }

    public static abstract interface LifecycleCallback {
        public abstract void onCreate2(CallbackActivity paramCallbackActivity);

        public abstract void onDestroy2(CallbackActivity paramCallbackActivity);

        public abstract void onStart2(CallbackActivity paramCallbackActivity);

        public abstract void onStop2(CallbackActivity paramCallbackActivity);
    }
}

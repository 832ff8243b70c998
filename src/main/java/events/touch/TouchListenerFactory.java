/*
 * Builds touch listeners that log a mapped event when a touch ends on a host view, then pass every
 * event on to the listener the host already had. The factory returns null instead of throwing when
 * CrashShield marks the class as shielded or when construction fails, so callers must handle null.
 * Both views are held weakly, so the listener does not keep them alive.
 */
package events.touch;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import mapping.EventMapping;
import mapping.ViewOnTouchHelper;
import shield.CrashShield;

public final class TouchListenerFactory {
    public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

    private TouchListenerFactory() {
    }

    public static final MappedTouchListener create(EventMapping mapping, View rootView, View hostView) {
        if (CrashShield.isShielded(TouchListenerFactory.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            return new MappedTouchListener(mapping, rootView, hostView);
        } catch (Throwable th) {
            CrashShield.logThrowable(th, TouchListenerFactory.class);
            return null;
        }
    }

    public static final class MappedTouchListener implements View.OnTouchListener {
        private final EventMapping mapping;
        private final WeakReference<View> hostViewRef;
        private final WeakReference<View> rootViewRef;
        /**
         * Captured once at construction, so a listener set on the host afterwards is not the one
         * called.
         */
        private final View.OnTouchListener originalListener;
        private boolean listening = true;

        public MappedTouchListener(EventMapping mapping, View rootView, View hostView) {
            Intrinsics.checkNotNullParameter(mapping, "mapping");
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(hostView, "hostView");
            this.mapping = mapping;
            // Weak references let both views be collected while this listener is alive; onTouch
            // then skips logging but still forwards events.
            this.hostViewRef = new WeakReference<>(hostView);
            this.rootViewRef = new WeakReference<>(rootView);
            this.originalListener = ViewOnTouchHelper.getOnTouchListener(hostView);
        }

        public final boolean isListening() {
            return this.listening;
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            View rootView = this.rootViewRef.get();
            View hostView = this.hostViewRef.get();
            // Logs only on ACTION_UP, and only while both views are still reachable.
            if (!(rootView == null || hostView == null) && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                EventLogger.logEvent(this.mapping, rootView, hostView);
            }
            // Every event is forwarded, whether or not it was logged; with no original listener,
            // returning false leaves the touch unconsumed, so the view's own touch handling runs.
            View.OnTouchListener onTouchListener = this.originalListener;
            if (onTouchListener == null) {
                return false;
            }
            return onTouchListener.onTouch(view, motionEvent);
        }
    }
}

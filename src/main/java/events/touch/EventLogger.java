package events.touch;

import android.util.Log;
import android.view.View;

import mapping.EventMapping;

/**
 * Logs a mapped tap with the event name and the tapped view.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static void logEvent(EventMapping mapping, View rootView, View hostView) {
        Log.i("EventLogger", mapping.getEventName() + " on " + hostView.getClass().getSimpleName()
                + " in " + rootView.getClass().getSimpleName());
    }
}

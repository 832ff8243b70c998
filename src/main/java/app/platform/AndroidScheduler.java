package app.platform;

import android.os.Looper;

import events.EventBus;
import events.HandlerPoster;
import events.MainThreadSupport;
import events.ScheduledPoster;

/**
 * Android implementation for {@link MainThreadSupport} interface
 */
public class AndroidScheduler implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        // This is true only on the main looper's thread. A thread without a looper gives false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public ScheduledPoster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}

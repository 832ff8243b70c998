/*
 * Main-thread support for EventBus on Android. The main thread is the one whose looper is the main
 * looper, and main-thread events are posted through a HandlerPoster on that looper.
 */
package app.platform;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Android implementation for {@link MainThreadSupport} interface
 */
public class AndroidScheduler implements MainThreadSupport {

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}

/*
 * Holds one process-wide Scheduler, built once when the class loads. SchedulerLoader is asked to
 * create it only when a main looper can be found; otherwise it stays null. isAvailable reports
 * whether getInstance will return non-null.
 */
package app.platform;

import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * Represents a scheduler for posting events
 */
public abstract class Scheduler {

    private final static Scheduler instance;
    public final Poster poster;
    public final MainThreadSupport settings;

    public Scheduler(Poster poster, MainThreadSupport settings) {
        this.poster = poster;
        this.settings = settings;
    }

    static {
        instance = SchedulerLoader.hasMainLooper()
                ? SchedulerLoader.createInstance()
                : null;
    }

    /**
     * Whether a {@link #getInstance()} is available
     */
    public static boolean isAvailable() {
        return instance != null;
    }

    public static Scheduler getInstance() {
        return instance;
    }
}

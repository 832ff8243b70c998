package app.platform;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Loads {@link Scheduler}
 */
public abstract class SchedulerLoader {

    /**
     * Checks whether the Android {@link Scheduler} implementation is present
     */
    public static boolean isAndroidAvailable() {
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException exception) {
            return false;
        }
    }

    /**
     * Creates a new instance of {@link Scheduler}
     */
    public static Scheduler createInstance() {
        try {
            // The implementation is looked up by name, so this class links without it. Any
            // failure, including a failed cast, gives null rather than an exception.
            Constructor<?> constructor = Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl")
                .getConstructor();

            return (Scheduler) constructor.newInstance();
        } catch (Throwable exception) {
            return null;
        }
    }

    /**
     * Checks whether a main looper is available
     */
    public static boolean hasMainLooper() {
        try {
            // Reflection keeps this usable off Android. A missing Looper class or a failed lookup
            // or call reports false.
            Class<?> looperClass = Class.forName("android.os.Looper");

            /* Looper.getMainLooper() != null */
            return looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            return false;
        }
    }
}

package flags;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the remote feature-flag service: every flag is off unless turned on with
 * setEnabled. A listener is told the flag's state at once when it is added.
 */
public final class FeatureFlags {

    public enum Flag {
        CrashReport,
        CrashShield,
        ThreadCheck,
        ErrorReport,
        AnrReport
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }

    private static final Set<Flag> enabledFlags = EnumSet.noneOf(Flag.class);

    private FeatureFlags() {
    }

    public static synchronized boolean isEnabled(Flag flag) {
        return enabledFlags.contains(flag);
    }

    public static synchronized void setEnabled(Flag flag, boolean enabled) {
        if (enabled) {
            enabledFlags.add(flag);
        } else {
            enabledFlags.remove(flag);
        }
    }

    public static void addListener(Flag flag, Callback callback) {
        callback.onCompleted(isEnabled(flag));
    }
}

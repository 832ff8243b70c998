package referral;

import java.util.HashSet;
import java.util.Set;

/**
 * Walks and extends cause chains of the errors that the rx classes pass on.
 */
public final class ReferralBaseHandler {

    private ReferralBaseHandler() {
    }

    /**
     * Returns the last throwable of e's cause chain, e itself when it has no cause.
     */
    public static Throwable getFinalCause(Throwable e) {
        Set<Throwable> seen = new HashSet<>();
        Throwable current = e;
        while (current.getCause() != null && seen.add(current)) {
            current = current.getCause();
        }
        return current;
    }

    /**
     * Appends cause at the end of e's cause chain.
     */
    public static void addCause(Throwable e, Throwable cause) {
        Set<Throwable> seen = new HashSet<>();
        Throwable last = e;
        while (last.getCause() != null && seen.add(last)) {
            if (last.getCause() == cause) {
                return;
            }
            last = last.getCause();
        }
        try {
            last.initCause(cause);
        } catch (IllegalStateException | IllegalArgumentException ignored) {
            // the cause was fixed at construction (null cause given); it cannot be changed
        }
    }
}

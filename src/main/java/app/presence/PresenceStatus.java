/*
 * Immutable presence value: user id, status type and last-seen epoch milliseconds. format
 * delegates to PresenceFormatter. The constructor is package-private, so only this package creates
 * instances.
 */
package app.presence;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class PresenceStatus {
    private final long lastSeen;
    private final int type;
    private final String name;

    PresenceStatus(String userId, int statusType, long timestamp) {
        this.lastSeen = timestamp;
        this.type = statusType;
        this.name = userId;
    }

    static PresenceStatus createOnline(String userId) {
        // Anonymous subclass stamped with the current time. Its format returns the localized
        // online string instead of going through PresenceFormatter.
        return new PresenceStatus(userId, 1, System.currentTimeMillis()) {
            @Override
            public String format() {
                return ContextHelper.getString(R.string.online);
            }
        };
    }

    public String format() {
        return PresenceFormatter.formatStatus(this);
    }

    public long getLastSeen() {
        return this.lastSeen;
    }

    public int getType() {
        return this.type;
    }
}

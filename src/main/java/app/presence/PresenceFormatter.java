/*
 * Turns presence data into last-seen text for display. Each method decides whether a user counts
 * as online or recently seen, comparing the last-seen time against a window taken from the profile
 * data, read as minutes. It then passes that flag and the time to LastSeenFormatter.
 */
package app.presence;

import com.daltador.alive.common.help_classes.StringHelper;

import app.core.AppContainer;
import app.listing.UserStatus;
import app.status.LastSeenFormatter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public abstract class PresenceFormatter {
    public static String formatStatus(PresenceStatus presenceStatus) {
        // A null status gives an empty string.
        if (presenceStatus == null) {
            return "";
        }
        long lastSeen = presenceStatus.getLastSeen();
        // Type 1 is always formatted as online. Other types count as online only when isRecent
        // holds.
        return presenceStatus.getType() == 1 ? LastSeenFormatter.create().format(true, new Date(lastSeen)) : LastSeenFormatter.create().format(isRecent(lastSeen), new Date(lastSeen));
    }

    public static String formatLastSeen(UserStatus userStatus) {
        String string = userStatus.toString();
        if (StringHelper.isEmpty(string)) {
            return "";
        }
        // An unparsable last-seen value becomes -1, which isRecent treats as not recent.
        long lastSeen = StringHelper.parseLong(userStatus.getLastSeen(), -1L);
        return LastSeenFormatter.create().format(isOnlineOrRecent(userStatus.isOnline(), lastSeen), new Date(lastSeen));
    }

    public static String formatLastSeenIfStale(UserStatus status) {
        String last = status.toString();
        if (StringHelper.isEmpty(last)) {
            return null;
        }

        long lastSeenRaw = StringHelper.parseLong(status.getLastSeen(), -1L);
        // Formats only when the age is at least the window. Inside the window it returns null.
        // Example: with a 5-minute window, a time seen 2 minutes ago returns null, and one seen 10
        // minutes ago is formatted.
        if (getOnlineWindowMillis() <= System.currentTimeMillis() - lastSeenRaw) {
            long ts = lastSeenRaw;
            boolean online = status.isOnline();
            return LastSeenFormatter.create().format(isOnlineOrRecent(online, ts), new Date(ts));
        }
        return null;
    }

    public static long getOnlineWindowMillis() {
        // Example: a value of 5 gives 300,000 ms.
        return TimeUnit.MINUTES.toMillis((long) AppContainer.getProfileData().getPlanCode());
    }

    public static boolean isRecent(long time) {
        // Times of zero or below are never recent. Example: with a 300,000 ms window, a time
        // 120,000 ms in the past is recent.
        return time > 0 && getOnlineWindowMillis() > System.currentTimeMillis() - time;
    }

    public static boolean isRecent(String time) {
        return isRecent(StringHelper.parseLong(time, -1L));
    }

    public static boolean isOnlineOrRecent(boolean online, long time) {
        return online || isRecent(time);
    }
}

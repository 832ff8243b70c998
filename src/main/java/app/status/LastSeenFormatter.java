package app.status;

import java.util.Date;

import app.core2.AppConfig;

/**
 * Formats the online state or last-seen date; create() picks the variant from a config flag.
 * */
public abstract class LastSeenFormatter {

    /**
     * Returns a new formatter on each call; getLastVer true selects the status variant.
     */
    public static LastSeenFormatter create() {
        return AppConfig.getInstance().getLocalStore().getLastVer()
                ? new StatusLastSeenFormatter()
                : new BasicLastSeenFormatter();
    }

    public abstract String format(final boolean online, final Date lastSeen);
}

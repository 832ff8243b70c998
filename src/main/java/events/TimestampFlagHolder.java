/*
 * Holds either a long timestamp or a boolean flag: each constructor sets one and leaves the other
 * at 0 or false.
 */
package events;

public class TimestampFlagHolder {
    private long timestamp;
    private boolean enabled;

    public TimestampFlagHolder(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimestampFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getEnabled() {
        return enabled;
    }
}

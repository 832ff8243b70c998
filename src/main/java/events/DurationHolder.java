/*
 * Wraps an int duration, set once and returned by getDuration.
 */
package events;

public class DurationHolder {
    private int duration;

    public DurationHolder(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}

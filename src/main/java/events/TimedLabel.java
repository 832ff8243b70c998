/*
 * Pairs a label with a long timestamp, both supplied by the caller. Neither value changes after
 * construction.
 */
package events;

public class TimedLabel {
    private String label;
    private long timestamp;

    public TimedLabel(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Pairs a text with a long timestamp. Both are set once in the constructor and read through
 * getters.
 */
package events;

public class TimedText {
    private String text;
    private long timestamp;

    public TimedText(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }
}

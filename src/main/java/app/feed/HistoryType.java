/*
 * History categories, each with a numeric code from getValue and a history_ prefixed text form.
 */
package app.feed;

public enum HistoryType {
    ALL(0),
    REPLIES(6),
    COMMENTS(5),
    MENTION(4),
    LIKES(2),
    FOLLOWS(1);

    final int value;

    HistoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "history_" + super.toString();
    }
}

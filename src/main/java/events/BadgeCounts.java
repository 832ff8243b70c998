package events;

/**
 * The number of new results of a room search, shown as a badge.
 */
public class BadgeCounts {
    private final int counts;

    public BadgeCounts(int counts) {
        this.counts = counts;
    }

    public int getCounts() {
        return counts;
    }
}

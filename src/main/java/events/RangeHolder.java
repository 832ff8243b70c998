/*
 * Holds a start and an end int; when built with start alone, getEnd returns 0, Java's default.
 */
package events;

public class RangeHolder {
    private int start;
    private int end;

    public RangeHolder(int start) {
        this.start = start;
    }

    public RangeHolder(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}

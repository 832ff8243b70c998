/*
 * Wraps one int offset fixed at construction and returned by getOffset.
 */
package events;

public class OffsetHolder {
    private int offset;

    public OffsetHolder(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}

/*
 * Keeps a single int, given at construction and returned by getValue.
 */
package events;

public class IntSlot {
    private int value;

    public IntSlot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

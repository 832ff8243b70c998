/*
 * Wraps a single int, fixed at construction and returned by getValue.
 */
package events;

public class IntContainer {
    private int value;

    public IntContainer(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

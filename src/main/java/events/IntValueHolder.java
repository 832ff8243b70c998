/*
 * Wraps one int value fixed at construction and read through getValue.
 */
package events;

public class IntValueHolder {
    private int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

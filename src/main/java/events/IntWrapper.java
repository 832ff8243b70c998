/*
 * Wraps one int, passed to the constructor and read back through getValue.
 */
package events;

public class IntWrapper {
    private int value;
    public IntWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

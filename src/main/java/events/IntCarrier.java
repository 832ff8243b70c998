/*
 * Wraps one int in a public field, which callers may change after construction.
 */
package events;

public class IntCarrier {
    public int value;

    public IntCarrier(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}

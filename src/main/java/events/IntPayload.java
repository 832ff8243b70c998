/*
 * Carries one int value, set by the constructor and read through getValue.
 */
package events;

public class IntPayload {
    private int value;

    public IntPayload(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * An immutable boxed int; ZERO is a shared instance holding 0.
 */
package chat.message;

public class IntValue {
    private final int value;

    public static final IntValue ZERO = new IntValue(0);

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

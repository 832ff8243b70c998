/*
 * Wraps one int in a package-private field, so classes in this package can also read it directly.
 */
package events;

public class IntBox {
    int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Wraps one String value, set once and returned by getValue.
 */
package events;

public class StringValueHolder {
    private String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Records one int, set in the constructor and exposed through getValue.
 */
package events;

public class IntRecord {
    private int value;
    public IntRecord(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

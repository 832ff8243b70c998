/*
 * Wraps one int size, fixed at construction and returned by getSize.
 */
package events;

public class SizeHolder {
    private int size;

    public SizeHolder(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}

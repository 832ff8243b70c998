/*
 * Wraps one int index fixed at construction and returned by getIndex.
 */
package events;

public class IndexHolder {
    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

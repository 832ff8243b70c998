/*
 * Wraps one int tab index, set once and returned by getIndex.
 */
package events;

public class TabIndexHolder {
    private int index;

    public TabIndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

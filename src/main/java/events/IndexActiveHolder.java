/*
 * Pairs an int index with a boolean active flag; the one-argument constructor leaves active false,
 * so getActive reports false.
 */
package events;

public class IndexActiveHolder {
    private int index;
    private boolean active;

    public IndexActiveHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean getActive() {
        return active;
    }

    public IndexActiveHolder(int index, boolean active) {
        this.index = index;
        this.active = active;
    }
}

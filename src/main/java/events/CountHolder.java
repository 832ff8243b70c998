/*
 * Wraps one int count, fixed by the constructor and read via getCount.
 */
package events;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Stores one int delay passed to its single constructor.
 */
package events;

public class DelayHolder {
    private int delay;

    public DelayHolder(int delay) {
        this.delay = delay;
    }
}

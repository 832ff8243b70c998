/*
 * Wraps one int priority fixed at construction and returned by getPriority.
 */
package events;

public class PriorityHolder {
    private int priority;

    public PriorityHolder(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}

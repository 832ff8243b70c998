/*
 * Has no fields and only a no-argument constructor.
 */
package events;

public class GiftEmptyState {
    public GiftEmptyState() {
    }
}

/*
 * Stateless class with only an empty no-argument constructor declared.
 */
package events;

public class RoomEmptyState {

    public RoomEmptyState() {
    }
}

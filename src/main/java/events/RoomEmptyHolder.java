/*
 * Has no fields; its explicit constructor takes no arguments and does nothing.
 */
package events;

public class RoomEmptyHolder {
    public RoomEmptyHolder() {
    }
}

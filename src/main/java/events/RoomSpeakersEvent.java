/*
 * Wraps a raw List of items; getItems returns that same reference.
 */
package events;

import java.util.List;

public class RoomSpeakersEvent {
    private List items;

    public RoomSpeakersEvent(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}

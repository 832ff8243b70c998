/*
 * Wraps one query name String, returned unchanged by getName.
 */
package events;

public class RoomFindQueryEvent {
    private String name;

    public RoomFindQueryEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

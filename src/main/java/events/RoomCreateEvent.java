/*
 * Wraps one RoomInfo, fixed at construction, and hands it back unchanged from getRoomInfo.
 */
package events;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomCreateEvent {
    private RoomInfo roomInfo;

    public RoomCreateEvent(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}

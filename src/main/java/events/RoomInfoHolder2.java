package events;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

/**
 * Carries one RoomInfo; the field is assigned only in the constructor.
 */
public class RoomInfoHolder2 {
    private RoomInfo roomInfo;

    public RoomInfoHolder2(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}

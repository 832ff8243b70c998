package events;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

/**
 * A room was created; carries its info.
 */
public class RoomCreatedEvent {
    private final RoomInfo info;

    public RoomCreatedEvent(RoomInfo info) {
        this.info = info;
    }

    public RoomInfo getInfo() {
        return info;
    }
}

package events;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * The chat room's data changed; carries the new data.
 */
public class RoomDataNotice {
    private final ChatRoomData data;

    public RoomDataNotice(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }
}

package events;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * Carries one ChatRoomData; the reference is set once and never replaced.
 */
public class RoomDataHolder2 {
    private ChatRoomData roomData;

    public RoomDataHolder2(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

/*
 * Wraps one ChatRoomData set only in the constructor; getRoomData returns that same instance.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomBroadcastEvent {
    private ChatRoomData roomData;

    public RoomBroadcastEvent(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

/*
 * Keeps a single ChatRoomData given at construction and returns the same reference from
 * getRoomData.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomDataHolder {
    private ChatRoomData roomData;

    public RoomDataHolder(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

/*
 * Wraps one ChatRoomData in a private field, set by the constructor and returned by getRoomData.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomDataCarrier {
    private ChatRoomData roomData;

    public RoomDataCarrier(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

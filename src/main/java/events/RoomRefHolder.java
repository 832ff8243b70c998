/*
 * Holds one ChatRoomData reference, set by the constructor and returned unchanged by getRoomData.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomRefHolder {
    private ChatRoomData roomData;

    public RoomRefHolder(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

/*
 * Holds room data in a public field, so it can be read through getRoomData or replaced directly.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomDataBox {
    public ChatRoomData roomData;

    public RoomDataBox(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return this.roomData;
    }
}

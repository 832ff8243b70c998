/*
 * Pairs an index with room data. Both fields are public, so callers can read or change them
 * without using the getters.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomIndexBox {
    public int index;
    public ChatRoomData roomData;

    public RoomIndexBox(int index, ChatRoomData roomData) {
        this.index = index;
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return this.roomData;
    }

    public int getIndex() {
        return index;
    }
}

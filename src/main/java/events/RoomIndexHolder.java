/*
 * Pairs an int index with a ChatRoomData; both come from the one constructor and are returned by
 * plain getters.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomIndexHolder {
    private int index;
    private ChatRoomData roomData;

    public RoomIndexHolder(int index, ChatRoomData roomData) {
        this.index = index;
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public int getIndex() {
        return index;
    }
}

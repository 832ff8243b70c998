/*
 * Pairs an int index with a ChatRoomData. Both are fixed in the constructor, index first, and read
 * through getters.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomPositionPair {
    private int index;
    private ChatRoomData roomData;
    public RoomPositionPair(int index, ChatRoomData roomData) {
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

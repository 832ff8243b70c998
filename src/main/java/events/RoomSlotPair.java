/*
 * Pairs an int index with a ChatRoomData. Both are fixed at construction, index first, and exposed
 * through getters.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomSlotPair {
    private int index;
    private ChatRoomData roomData;

    public RoomSlotPair(int index, ChatRoomData roomData) {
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

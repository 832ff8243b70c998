/*
 * Pairs a chat room's data with an int count. Both are set once in the constructor and read back
 * through getters.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomCountHolder {
    private ChatRoomData roomData;
    private int count;

    public RoomCountHolder(ChatRoomData roomData, int count) {
        this.roomData = roomData;
        this.count = count;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public int getCount() {
        return count;
    }
}

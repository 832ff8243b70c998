/*
 * Pairs a ChatRoomData with an int count; the constructor takes the room data first, then the
 * count.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class MultiPKRoomEvent {
    private int count;
    private ChatRoomData roomData;

    public MultiPKRoomEvent(ChatRoomData roomData, int count) {
        this.count = count;
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Holds room data in a public field and two booleans set in the constructor. Only the room data
 * has a getter.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomFlagsHolder {
    public ChatRoomData roomData;
    private boolean flagOne;
    private boolean flagTwo;

    public RoomFlagsHolder(ChatRoomData roomData, boolean flagOne, boolean flagTwo) {
        this.roomData = roomData;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public ChatRoomData getRoomData() {
        return this.roomData;
    }
}

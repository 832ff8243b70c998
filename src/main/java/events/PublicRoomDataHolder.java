/*
 * Holds a ChatRoomData in a public mutable field; getRoomData returns whatever it currently
 * references.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class PublicRoomDataHolder {

    public ChatRoomData roomData;

    public PublicRoomDataHolder(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

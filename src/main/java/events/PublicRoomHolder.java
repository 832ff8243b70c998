/*
 * Exposes its ChatRoomData both as a public field and through getRoomData, so reassigning the
 * field changes what the getter returns.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class PublicRoomHolder {

    public ChatRoomData roomData;

    public PublicRoomHolder(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

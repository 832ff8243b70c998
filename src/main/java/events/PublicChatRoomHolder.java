/*
 * Wraps a ChatRoomData in a public field, so callers may read or reassign it directly.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class PublicChatRoomHolder {

    public ChatRoomData roomData;

    public PublicChatRoomHolder(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomPositionHolder {
    private ChatRoomData roomData;
    private int position;

    /**
     * Takes room data first, then position; position is not range-checked.
     */
    public RoomPositionHolder(ChatRoomData roomData, int position) {
        this.roomData = roomData;
        this.position = position;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public int getPosition() {
        return position;
    }
}

/*
 * Holds room data plus two booleans, which are chosen through three overloaded constructors.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomDataFlags {
    public ChatRoomData roomData;
    /**
     * These are the defaults the shorter constructors leave in place: flagOne true and flagTwo
     * false.
     */
    private boolean flagOne = true;
    private boolean flagTwo = false;

    public RoomDataFlags(ChatRoomData roomData) {
        this.roomData = roomData;
    }

    public RoomDataFlags(ChatRoomData roomData, boolean flagOne) {
        this.roomData = roomData;
        this.flagOne = flagOne;
    }

    /**
     * Sets every field. The flags are positional, with flagOne before flagTwo.
     */
    public RoomDataFlags(ChatRoomData roomData, boolean flagOne, boolean flagTwo) {
        this.roomData = roomData;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    public ChatRoomData getRoomData() {
        return this.roomData;
    }

    public boolean isFlagOne() {
        return this.flagOne;
    }
}

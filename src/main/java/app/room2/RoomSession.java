/*
 * Mutable holder for the current room's module, numeric room id and profile source; values are
 * stored as given, and the room and id are read back through getters.
 */
package app.room2;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.ProfileSource;

public class RoomSession {

    private ProfileSource profile;
    private RoomModule room;
    private long roomId;

    public RoomModule getRoom() {
        return room;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setProfile(ProfileSource profile) {
        this.profile = profile;
    }

    public void setRoom(RoomModule room) {
        this.room = room;
    }

    public void setRoomId(long value) {
        this.roomId = value;
    }
}

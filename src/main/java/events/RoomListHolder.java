/*
 * Wraps a RoomListInfo passed in at construction and hands the same reference back from
 * getRoomList.
 */
package events;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;

public class RoomListHolder {
    private RoomListInfo roomList;
    public RoomListHolder(RoomListInfo roomList) {
        this.roomList = roomList;
    }

    public RoomListInfo getRoomList() {
        return roomList;
    }
}

/*
 * Keeps one RoomInfo, set at construction, in a private field.
 */
package events;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomInfoHolder {
    private RoomInfo roomInfo;

    public RoomInfoHolder(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}

/*
 * Carries an int count plus at most one extra payload, chosen by the constructor: a ChatRoomData,
 * a RichPointModule, or a raw List of items. Payloads that are not passed stay null, so their
 * getters return null.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.RichPointModule;

import java.util.List;

public class RoomRewardHolder {
    private int count;
    private ChatRoomData roomData;
    private RichPointModule richPoint;
    private List items;

    public RoomRewardHolder(int count) {
        this.count = count;
    }

    public RoomRewardHolder(int count, ChatRoomData roomData) {
        this.count = count;
        this.roomData = roomData;
    }

    public RoomRewardHolder(int count, RichPointModule richPoint) {
        this.count = count;
        this.richPoint = richPoint;
    }

    /**
     * A bare null second argument matches three of these overloads and will not compile, so cast
     * it to the intended type.
     */
    public RoomRewardHolder(int count, List items) {
        this.count = count;
        this.items = items;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public List getItems() {
        return items;
    }

    public RichPointModule getRichPoint() {
        return richPoint;
    }

    public int getCount() {
        return count;
    }
}

/*
 * Message object naming a chat-room UI action and carrying the data it needs. Each constructor
 * fills either roomData or rewardData, and the other field stays null. The fields are public and
 * mutable, so any holder can change them.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;

public class RoomEvent {

    public enum EventType {
        SHOW_PRECIOUS, HIDE_PRECIOUS, SHOW_REWARD_ANIM_TEXT, HIDE_REWARD_ANIM_TEXT, SHOW_LIANG_ANIM_TEXT, HIDE_LIANG_ANIM_TEXT
    }

    public EventType eventType;
    public ChatRoomData roomData;
    public ChatRoomData.GiftBean.RewardListBean rewardData;

    public RoomEvent(EventType eventType, ChatRoomData roomData) {
        this.eventType = eventType;
        this.roomData = roomData;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public ChatRoomData.GiftBean.RewardListBean getRewardData() {
        return rewardData;
    }

    public EventType getEventType() {
        return eventType;
    }

    public RoomEvent(EventType eventType, ChatRoomData.GiftBean.RewardListBean rewardData) {
        this.eventType = eventType;
        this.rewardData = rewardData;
    }
}

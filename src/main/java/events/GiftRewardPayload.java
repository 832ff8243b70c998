/*
 * Bundles a chat room's data with one gift reward bean so both reach a receiver together.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

public class GiftRewardPayload {
    private LiveSendGiftModule.UserGiftRewardBean rewardBean;
    private ChatRoomData roomData;

    /**
     * Takes the room first and the reward second, the reverse of the field order. Both are stored
     * as given, nulls included.
     */
    public GiftRewardPayload(ChatRoomData roomData, LiveSendGiftModule.UserGiftRewardBean rewardBean) {
        this.roomData = roomData;
        this.rewardBean = rewardBean;
    }

    public LiveSendGiftModule.UserGiftRewardBean getRewardBean() {
        return rewardBean;
    }

    public ChatRoomData getRoomData() {
        return roomData;
    }
}

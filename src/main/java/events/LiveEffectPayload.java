/*
 * Carries a LiveEffectType together with either full room data or a single reward bean, depending
 * on which constructor built it.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_live.LiveEffectType;

public class LiveEffectPayload {
    private LiveEffectType effectType;
    private ChatRoomData roomData;
    private ChatRoomData.GiftBean.RewardListBean rewardBean;

    /**
     * Leaves rewardBean null, so getRewardBean returns null for payloads built this way.
     */
    public LiveEffectPayload(LiveEffectType effectType, ChatRoomData roomData) {
        this.effectType = effectType;
        this.roomData = roomData;
    }

    /**
     * Leaves roomData null, so getRoomData returns null for payloads built this way.
     */
    public LiveEffectPayload(LiveEffectType effectType, ChatRoomData.GiftBean.RewardListBean rewardBean) {
        this.effectType = effectType;
        this.rewardBean = rewardBean;
    }

    public ChatRoomData getRoomData() {
        return this.roomData;
    }

    public ChatRoomData.GiftBean.RewardListBean getRewardBean() {
        return this.rewardBean;
    }

    public LiveEffectType getEffectType() {
        return this.effectType;
    }
}

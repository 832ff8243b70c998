package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

/**
 * A party room's game-win broadcast (message type 30): the live screen's game broadcast, fed from
 * the room message's sender and game.
 */
public class RoomGameBroadcastItemView extends LiveGameBroadcastItemView {

    public RoomGameBroadcastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomGameBroadcastItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns false while a broadcast is showing or when the message has no game.
     */
    public boolean showBroadcast(ChatRoomData chatRoomData) {
        ChatRoomData.GameBean game = chatRoomData.getGame();
        if (game == null)
            return false;
        LiveGameRewardModule.ListBean model = new LiveGameRewardModule.ListBean();
        if (chatRoomData.getSend() != null) {
            model.setAvatar(chatRoomData.getSend().getAvatar());
            model.setNickName(chatRoomData.getSend().getNickname());
        }
        model.setGameIconUrl(game.getIco());
        model.setGameType(game.getType());
        model.setWinScore((long) game.getGold());
        return showBroadcast(model);
    }
}

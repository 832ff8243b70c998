package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.entities.ChatRoomData;

import app.contract.HeatsCallback;
import app.contract.HeatsUpdateCallback;

/**
 * Holds the live room's heat ranking as it came with the room message, for the ranking page.
 */
public class LiveActiveValuePresenter implements HeatsCallback {
    private final ChatRoomData.LiveHeatsBean heats;

    public LiveActiveValuePresenter(HeatsUpdateCallback view, ChatRoomData.LiveHeatsBean heats) {
        this.heats = heats;
        view.setPresenter(this);
    }

    @Override
    public ChatRoomData.LiveHeatsBean getHeats() {
        return heats;
    }
}

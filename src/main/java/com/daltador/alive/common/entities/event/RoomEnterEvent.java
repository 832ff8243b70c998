package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

/**
 * Event posted on the EventBus.
 */
public class RoomEnterEvent {
    private LiveListData data;

    public RoomEnterEvent(LiveListData data) {
        this.data = data;
    }

    public LiveListData getData() {
        return data;
    }
}

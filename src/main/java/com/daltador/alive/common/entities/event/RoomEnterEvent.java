package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RoomEnterEvent {
    private LiveListData data;
    private LiveListDataBean value;

    public RoomEnterEvent(LiveListData data) {
        this.data = data;
    }

    public RoomEnterEvent(LiveListDataBean value) {
        this.value = value;
    }

    public LiveListData getData() {
        return data;
    }

    public static class LiveListData {
    }

    public static class LiveListDataBean {
    }
}

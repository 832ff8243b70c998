/*
 * Wraps chat room data for a special gift and caches the live's uid as text when the event is
 * built.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveSpecialGiftEvent {
    private ChatRoomData data;
    private String liveID;

    public LiveSpecialGiftEvent(ChatRoomData data) {
        this.data = data;
        // Read once here, so data and its live must be non-null at construction; a uid of 42 is
        // stored as "42" and never refreshed.
        liveID = String.valueOf(data.getLive().getUid());
    }

    public ChatRoomData getData() {
        return data;
    }

    public String getLiveID() {
        return liveID;
    }
}

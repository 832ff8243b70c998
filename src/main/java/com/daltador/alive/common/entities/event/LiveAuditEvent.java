/*
 * Mutable holder of an integer type and the chat room data it refers to; either field can be
 * replaced after construction through its setter.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveAuditEvent {
    private int type;
    private ChatRoomData chatRoomData;

    /**
     * Takes only the room data; the integer type has no constructor parameter and is assigned
     * through setType.
     */
    public LiveAuditEvent(ChatRoomData chatRoomData) {
        this.type = type;
        this.chatRoomData = chatRoomData;
    }

    public ChatRoomData getChatRoomData() {
        return chatRoomData;
    }

    public int getType() {
        return type;
    }

    public void setChatRoomData(ChatRoomData chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public void setType(int type) {
        this.type = type;
    }
}

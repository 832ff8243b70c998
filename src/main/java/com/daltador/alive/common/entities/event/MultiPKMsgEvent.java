/*
 * Mutable pair of an integer message type and the chat room data it carries, built with both
 * values and changeable later through setters.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class MultiPKMsgEvent {
    private int type;
    private ChatRoomData chatRoomData;

    /**
     * Both arguments are stored as given, without checks, so a null chatRoomData reaches
     * getChatRoomData unchanged.
     */
    public MultiPKMsgEvent(int type, ChatRoomData chatRoomData) {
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

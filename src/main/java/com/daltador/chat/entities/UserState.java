package com.daltador.chat.entities;

import chat.message.ChatMember;

/**
 * One member's content flags in one chat, as the member link row stores them.
 */
public class UserState implements IUserState {
    private final int chatId;
    private final int userId;
    private final int contentFlags;

    public UserState(int chatId, ChatMember member) {
        this.chatId = chatId;
        this.userId = member.UserId;
        this.contentFlags = member.ContentFlags;
    }

    @Override
    public int getChatId() {
        return chatId;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public int getContentFlags() {
        return contentFlags;
    }
}

package com.daltador.chat.entities;

/**
 * A member's state in one chat: which chat, which user, and the content flags kept for them.
 */
public interface IUserState {
    int getChatId();

    int getUserId();

    int getContentFlags();
}

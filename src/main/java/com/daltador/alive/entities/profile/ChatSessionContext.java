package com.daltador.alive.entities.profile;

/**
 * A session as the chat services see it: its stores and the id of its user.
 */
public interface ChatSessionContext extends ProfileAccess {

    String getUserId();
}

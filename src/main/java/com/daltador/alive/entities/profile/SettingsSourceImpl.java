package com.daltador.alive.entities.profile;

import app.chat4.ChatSyncController;
import app.chat4.SessionChatSyncController;

/**
 * The type Settings source.
 */
public class SettingsSourceImpl implements SettingsSource {

    /**
     * Held as SessionChatSyncController but handed out through the ChatSyncController return type of
     * getStore.
     */
    private final SessionChatSyncController store;

    private final ChatSessionContext context;

    /**
     * Instantiates a new Settings source.
     *
     * @param context the context
     */
    public SettingsSourceImpl(ChatSessionContext context) {
        // One manager is created per source at construction. Every getStore call returns that same
        // instance.
        store = new SessionChatSyncController(context);
        this.context = context;
    }

    @Override
    public ChatSyncController getStore() {
        return store;
    }

    /**
     * Kept in the user's own preferences; off until the user turns it on.
     */
    @Override
    public boolean isPhotosEnabled() {
        return SessionHelper.createSessionKey(context.getUserId()).get("photosEnabled", false);
    }

    @Override
    public void setPhotosEnabled(boolean enabled) {
        SessionHelper.createSessionKey(context.getUserId()).put("photosEnabled", enabled);
    }

}

package com.daltador.alive.entities.profile;

import app.chat4.ChatSyncController;

/**
 * The interface Settings source.
 */
public interface SettingsSource {

    /**
     * Gets store.
     *
     * @return the store
     */
    ChatSyncController getStore();

    /**
     * Whether the user has turned photos on; PhotosDisabledDialog offers to turn them on.
     */
    boolean isPhotosEnabled();

    void setPhotosEnabled(boolean enabled);

}

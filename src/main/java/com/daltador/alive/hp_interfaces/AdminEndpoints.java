package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2: where the users of an admin channel are listed.
 */
public interface AdminEndpoints {

    String getUsersUrl();

    /** The second address of the same list, chosen by AdminChannelUsersRequest's flag. */
    String getAlternateUsersUrl();
}

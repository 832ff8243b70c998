package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface AuthStrings {

    String getGroupName();

    String getJoinCode();

    String getFeedUrl();

    String getEndpoint();

    /** getEndpoint over https. */
    String getSecureEndpoint();

    String getFilename();
}

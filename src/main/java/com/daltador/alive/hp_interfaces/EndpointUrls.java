package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface EndpointUrls {

    String getPath();

    String getNameText();

    String getExtra();

    String getInfo();
}

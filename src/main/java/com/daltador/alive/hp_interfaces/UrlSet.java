package com.daltador.alive.hp_interfaces;

/**
 * Implemented by the URL holders of app.core2.
 */
public interface UrlSet {

    String getServerUrl();

    String getBaseUrl();

    String getMediaUrl();

    String getUrls();

    String getFallbackUrl();
}

package com.daltador.alive.hp_interfaces;

/**
 * Holds the session-wide settings that the providers of a session read, such as the app language.
 */
public interface ProviderHolder {

    void setLanguage(String language);
}

package com.daltador.alive.common.installation;

/**
 * What is being done with a product (content package).
 */
public enum EProductAction {
    NONE,
    WAIT,
    INSTALLATION,
    PAUSE,
    INSTALLED,
    UNINSTALLING
}

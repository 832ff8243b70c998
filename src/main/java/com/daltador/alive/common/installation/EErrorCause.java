package com.daltador.alive.common.installation;

/**
 * Why an installation stopped.
 */
public enum EErrorCause {
    CANCELLED,
    PAUSE,
    BAD_DATABASE,
    BAD_FILE_FORMAT,
    FILE_NOT_FOUND,
    NOT_ENOUGH_SPACE,
    NETWORK_ERROR
}

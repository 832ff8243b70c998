package com.daltador.alive.common.exceptions;

/**
 * The database cannot be used as configured (say, no user to open it for).
 */
public class DBaseConfigException extends DBaseException {

    public DBaseConfigException(String message) {
        super(message);
    }

    public DBaseConfigException(Throwable cause) {
        super(cause);
    }
}

package com.daltador.alive.common.exceptions;

/**
 * The database cannot be used as configured (say, no user to open it for). Unchecked: it is
 * thrown from overrides and mappers that declare no exceptions.
 */
public class DBaseConfigException extends RuntimeException {

    public DBaseConfigException(String message) {
        super(message);
    }

    public DBaseConfigException(Throwable cause) {
        super(cause);
    }
}

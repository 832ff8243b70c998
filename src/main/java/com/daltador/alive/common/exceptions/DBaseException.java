package com.daltador.alive.common.exceptions;

/**
 * A failure of the local database layer (open, read or write), wrapping its cause.
 */
public class DBaseException extends Exception {

    public DBaseException(String message) {
        super(message);
    }

    public DBaseException(Throwable cause) {
        super(cause);
    }
}

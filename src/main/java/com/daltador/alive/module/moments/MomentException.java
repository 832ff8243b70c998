/*
 * Checked exception that carries no message or cause.
 */
package com.daltador.alive.module.moments;

public class MomentException extends Exception {

    public MomentException() {
        super();
    }
}

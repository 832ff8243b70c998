/*
 * Sink for debug and error messages, with or without a throwable.
 */
package com.daltador.alive.common.log;

public interface ILogWriter {

    public void debug(String message);

    public void error(String message);

    public void logWithThrowable(String message, Throwable e);
}

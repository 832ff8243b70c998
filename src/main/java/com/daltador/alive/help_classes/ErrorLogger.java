/*
 * Process-wide log4j logger, reached through the INSTANCE singleton and static shortcuts. init
 * must run first: it sets up a file log at the given path, sets the root level to DEBUG while
 * holding org.apache back to ERROR, and registers INSTANCE with LogWriter. Until then logger is
 * null and every logging call throws. Calls that go through logWithThrowable also forward the
 * event to ServiceCallbacks.logError, while fatal(String) and fatal2 write only to the file.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.log.ILogWriter;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.services.ServiceCallbacks;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import listeners.LogListener;

public class ErrorLogger implements ILogWriter, LogListener {

    public static final ErrorLogger INSTANCE = new ErrorLogger();
    private Logger logger;

    public static void init(String logFile) {
        INSTANCE.configureLogger(logFile);
    }

    private void configureLogger(final String filePath) {

        LogConfigurator logConfigurator = new LogConfigurator();
        logConfigurator.setFileName(filePath);
        logConfigurator.setRootLevel(Level.DEBUG);
        logConfigurator.setLevel("org.apache", Level.ERROR);
        logConfigurator.configure();
        logger = Logger.getLogger("HPSocial");

        LogWriter.setWriter(this);
    }

    public static void debug2(String event) {
        // Routes to error(String), which writes at debug level.
        INSTANCE.error(event);
    }

    public static void error2(String event)
    {
        INSTANCE.logWithThrowable(event, null);
    }

    public static void error(String event, Throwable ex)
    {
        INSTANCE.logWithThrowable(event, ex);
    }

    public static void error(Throwable ex)
    {
        // Goes through fatal(Throwable), so the exception is logged with an empty message and is
        // also reported to ServiceCallbacks.
        INSTANCE.fatal(ex);
    }

    public static void fatal(String msg)
    {
        INSTANCE.logFatal(msg, null);
    }

    public static void fatal2(Throwable ex)
    {
        INSTANCE.logFatal("", ex);
    }

    private void logFatal(String msg, Throwable ex)
    {
        logger.fatal(msg, ex);
    }

    @Override
    public void logWithThrowable(String event, Throwable ex) {
        logger.fatal(event, ex);

        ServiceCallbacks.logError(event, ex);
    }

    @Override
    public void fatal(Throwable ex) {
        this.logWithThrowable("", ex);
    }

    @Override
    public void fatalThrowable(Throwable exception) {
        fatal2(exception);
    }

    @Override
    public void debug(String msg) {
        logger.debug(msg);
    }

    @Override
    public void error(String event) {
        logger.debug(event);
    }
}

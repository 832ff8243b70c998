package listeners;

/**
 * Receives fatal errors; ErrorLogger is the listener that writes them to the log file.
 */
public interface LogListener {

    public void fatal(Throwable ex);

    public void fatalThrowable(Throwable exception);
}

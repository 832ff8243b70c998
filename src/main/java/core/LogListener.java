package core;

/**
 * Where AppLog writes: debug lines, errors with or without a throwable, caught exceptions and
 * fatal errors.
 */
public interface LogListener {

    void debug(String message);

    void error(String message, Throwable throwable);

    void exception(Throwable throwable);

    void fatal(Throwable throwable);
}

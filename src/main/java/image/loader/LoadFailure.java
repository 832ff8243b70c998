/*
 * Pairs an error category with its throwable; both are final and set only in the constructor.
 */
package image.loader;

public class LoadFailure {
    public enum ErrorType {

        IO_ERROR,

        DECODING_ERROR,

        NETWORK_DENIED,

        OUT_OF_MEMORY,

        UNKNOWN
    }

    private final ErrorType type;

    private final Throwable cause;

    public LoadFailure( ErrorType type , Throwable cause ) {
        this.type = type;
        this.cause = cause;
    }
}

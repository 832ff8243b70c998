package app.gifts;

/**
 * Base interface for request results
 */
public interface SendResult {
    /**
     * PayResponse values, including error responses, reach the listeners through this type.
     */
    boolean isSuccess();
}

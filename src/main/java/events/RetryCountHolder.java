/*
 * Wraps one int retry count, set once and returned by getRetryCount.
 */
package events;

public class RetryCountHolder {
    private int retryCount;

    public RetryCountHolder(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }
}

/*
 * Callback set for retrying, cancelling and reporting an error text.
 */
package app.messages;

public interface MomentCallbacks extends FollowerBindable {
    void onRetry();
    void onCancel();
    void onError(String text);
}

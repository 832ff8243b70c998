/*
 * Read-only view of a payment's provider, account state and gift flag.
 */
package app.feed2;

public interface PaymentInfo {

    int getProvider();
    int getFinAccState();
    boolean isGift();
}

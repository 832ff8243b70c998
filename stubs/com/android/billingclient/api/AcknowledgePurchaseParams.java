// Stand-in for Google Play Billing (com.android.billingclient.api) at the version the code was
// written for, which the registry does not serve: a plain stand-in with no store behind it. It
// answers unpaid: no product is offered, no purchase is owned and a purchase flow ends as cancelled.
// Only a test may hand it purchases, through BillingClient.setTestPurchases.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}

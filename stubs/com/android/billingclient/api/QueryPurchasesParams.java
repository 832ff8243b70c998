// Stand-in for Google Play Billing (com.android.billingclient.api) at the version the code was
// written for, which the registry does not serve: a plain stand-in with no store behind it. It
// answers unpaid: no product is offered, no purchase is owned and a purchase flow ends as cancelled.
// Only a test may hand it purchases, through BillingClient.setTestPurchases.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getProductType() {
        return productType;
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}

// Stand-in for Google Play Billing (com.android.billingclient.api) at the version the code was
// written for, which the registry does not serve: a plain stand-in with no store behind it. It
// answers unpaid: no product is offered, no purchase is owned and a purchase flow ends as cancelled.
// Only a test may hand it purchases, through BillingClient.setTestPurchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String originalJson;
    private final String signature;
    private final String purchaseToken;
    private final List<String> products;
    private final int purchaseState;
    boolean acknowledged;
    boolean consumed;

    public Purchase(String originalJson, String signature, String purchaseToken, List<String> products, int purchaseState) {
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.products = new ArrayList<>(products);
        this.purchaseState = purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}

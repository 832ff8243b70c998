// Stand-in for Google Play Billing (com.android.billingclient.api) at the version the code was
// written for, which the registry does not serve: a plain stand-in with no store behind it. It
// answers unpaid: no product is offered, no purchase is owned and a purchase flow ends as cancelled.
// Only a test may hand it purchases, through BillingClient.setTestPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Purchases owned in this process; empty unless a test sets them. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    /** For tests only: the purchases that the stand-in reports as owned. */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        OWNED.clear();
        if (purchases != null) {
            OWNED.addAll(purchases);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    private BillingResult notReady() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** No store: no product has details. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult result = ready ? BillingResult.of(BillingResponseCode.OK, "") : notReady();
        handler.post(() -> responseListener.onProductDetailsResponse(result, new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            BillingResult result = notReady();
            handler.post(() -> responseListener.onQueryPurchasesResponse(result, Collections.emptyList()));
            return;
        }
        List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(OWNED);
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned));
    }

    /** There is no store to pay in, so every flow ends as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        BillingResult cancelled = BillingResult.of(BillingResponseCode.USER_CANCELED, "No store is available");
        handler.post(() -> listener.onPurchasesUpdated(cancelled, null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.getPurchaseToken());
        BillingResult result;
        if (purchase == null) {
            result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        } else {
            synchronized (BillingClient.class) {
                OWNED.remove(purchase);
            }
            purchase.consumed = true;
            result = BillingResult.of(BillingResponseCode.OK, "");
        }
        handler.post(() -> responseListener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.getPurchaseToken());
        BillingResult result;
        if (purchase == null) {
            result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        } else {
            purchase.acknowledged = true;
            result = BillingResult.of(BillingResponseCode.OK, "");
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static synchronized Purchase owned(String token) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }
}

// Stand-in for Google Play Billing (com.android.billingclient.api) at the version the code was
// written for, which the registry does not serve: a plain stand-in with no store behind it. It
// answers unpaid: no product is offered, no purchase is owned and a purchase flow ends as cancelled.
// Only a test may hand it purchases, through BillingClient.setTestPurchases.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}

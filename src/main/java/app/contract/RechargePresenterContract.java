/*
 * LifecycleView contract for purchases and product queries by product id, user-self and
 * recharge-list requests by uid, and activity results.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface RechargePresenterContract extends LifecycleView {

    void purchase(String productId);

    void queryProduct(String productId);

    /**
     * Returns a boolean, unlike the void onActivityResult methods in other contracts.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void requestUserSelf(String uid);

    void requestRechargeList(String uid);
}

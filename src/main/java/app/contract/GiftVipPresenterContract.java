/*
 * Lifecycle-bound contract that names a receiver, takes a chosen product id and reports whether it
 * handled an activity result.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface GiftVipPresenterContract extends LifecycleView {
    String getReceiverName();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void selectProduct(String selectedProductId);

}

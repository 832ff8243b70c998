/*
 * Lifecycle-bound contract that takes a product id string and a subscribed flag, and reports
 * whether it handled an activity result.
 */
package app.contract;

import android.content.Intent;

import app.presenter.LifecycleView;

public interface ResultView extends LifecycleView {

    void setSubscribed(boolean selectedSubscribed);

    boolean handleActivityResult(int requestCode, int resultCode, Intent intent);

    void setProductId(String payload);

}

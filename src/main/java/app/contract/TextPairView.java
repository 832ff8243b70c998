/*
 * Lifecycle-bound view that buys a noble entry by id, description and uid.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TextPairView extends LifecycleView {

    void purchaseNoble(int nobleId, String desc, int uid);
}

/*
 * The same three calls as GuardianPresenterContract, declared in a different order.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface GuardianToPresenterContract extends LifecycleView {

    void loadGuardianList();

    void subscribe();

    void unsubscribe();
}

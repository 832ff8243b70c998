/*
 * LifecycleView contract to subscribe, unsubscribe and load the guardian list.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface GuardianPresenterContract extends LifecycleView {

    void subscribe();

    void unsubscribe();

    void loadGuardianList();
}

/*
 * Like the history contract, but loadData takes no LoadType; subscribe and unsubscribe come as a
 * pair.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface GuardianToMePresenterContract extends LifecycleView {

    void loadData();

    void subscribe();

    void unsubscribe();
}

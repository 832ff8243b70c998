/*
 * Lifecycle-bound contract with a single start call and no other members.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PrivacyMainPresenterContract extends LifecycleView {

    void start();
}

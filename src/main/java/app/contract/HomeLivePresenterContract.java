/*
 * Lifecycle-bound contract with three no-argument loads: family check, live one and home tags.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface HomeLivePresenterContract extends LifecycleView {

    void checkFamily();

    void loadLiveOne();

    void loadHomeTags();
}

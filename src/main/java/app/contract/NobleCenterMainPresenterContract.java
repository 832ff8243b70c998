/*
 * Lifecycle-bound contract with one no-argument noble list load.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NobleCenterMainPresenterContract extends LifecycleView {

    void loadNobleList();
}

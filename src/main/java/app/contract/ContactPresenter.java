/*
 * Lifecycle-bound contract with no-argument start and refresh entry points.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ContactPresenter extends LifecycleView {
    void refresh();

    void start();
}

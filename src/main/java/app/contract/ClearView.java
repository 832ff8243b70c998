/*
 * Lifecycle-bound view with a single argument-free loadData request.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ClearView extends LifecycleView {

    void loadData();
}

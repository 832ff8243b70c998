/*
 * Lifecycle-bound contract with a single no-argument date list request.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveDateChoosePresenterContract extends LifecycleView {

    void requestDateList();
}

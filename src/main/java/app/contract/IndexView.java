/*
 * LifecycleView contract with one call that cancels a mic application for the given live uid.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface IndexView extends LifecycleView {

    void cancelMicApply(int liveUid);
}

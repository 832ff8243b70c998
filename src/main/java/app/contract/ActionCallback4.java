package app.contract;

import app.presenter.PresenterHolder;

/**
 * Unlike GuardianPresenterContract, 3 and 5, this extends PresenterHolder, not LifecycleView.
 */
public interface ActionCallback4 extends PresenterHolder {
    void onReset();
}

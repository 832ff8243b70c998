package app.contract;

import app.presenter.PresenterHolder;

/**
 * Unlike GuardianPresenterContract, 3 and 5, this extends PresenterHolder, not LifecycleView.
 */
public interface MicroSurgeryView extends PresenterHolder {
    void onReset();
}

package app.contract;

import app.presenter.PresenterHolder;

/**
 * Unlike GuardianPresenterContract, GuardianToPresenterContract and ChatAudioRecordPresenterContract, this extends PresenterHolder, not LifecycleView.
 */
public interface MicroSurgeryView extends PresenterHolder {
    void onReset();
}

package app.contract;

import app.presenter.LifecycleView;

/**
 * Same onAction as GuardianPresenterContract and GuardianToPresenterContract; one method satisfies all.
 */
public interface ChatAudioRecordPresenterContract extends LifecycleView {
    void onAction();

    void startRecording();
}

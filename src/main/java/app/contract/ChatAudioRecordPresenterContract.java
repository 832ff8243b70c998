/*
 * LifecycleView contract with an action callback and a call that starts recording.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ChatAudioRecordPresenterContract extends LifecycleView {
    void onAction();

    void startRecording();
}

package contract;

import app.presenter.LifecycleView;

/**
 * Drives the chat audio recorder.
 */
public interface RecordPhraseCallback extends LifecycleView {
    void resumeRecording();
}

package app.contract;

import app.presenter.LifecycleView;

/**
 * Same onAction as ActionCallback2 and ActionCallback3; one method satisfies all.
 */
public interface ActionCallback5 extends LifecycleView {
    void onAction();

    void startRecording();
}

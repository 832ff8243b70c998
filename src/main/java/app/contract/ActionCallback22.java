package app.contract;

import app.presenter.LifecycleView;

/**
 * onAction matches GuardianPresenterContract; onCancel matches ControlCallback.onCancel.
 */
public interface ActionCallback22 extends LifecycleView {

    void b();

    void c();
}

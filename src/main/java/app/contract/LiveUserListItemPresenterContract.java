package app.contract;

import app.presenter.LifecycleView;

/**
 * onAction matches GuardianPresenterContract; onCancel matches ControlCallback.onCancel.
 */
public interface LiveUserListItemPresenterContract extends LifecycleView {

    void loadUserList();

    void loadUserSelfAndUserList();
}

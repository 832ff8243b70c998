package app.contract;

import app.presenter.LifecycleView;

/**
 * onCancel shares its signature with LiveUserListItemPresenterContract and ActivityResultCallback4.
 */
public interface ControlCallback extends LifecycleView {

    void rejectInvite();

    void acceptInvite();
}

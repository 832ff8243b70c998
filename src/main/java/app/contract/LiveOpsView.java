package app.contract;

import app.presenter.LifecycleView;

/**
 * Paired open and close calls that take no arguments.
 */
public interface LiveOpsView extends LifecycleView {
    void closeOps();

    void openOps();

    void loadUserList();

    void loadUserListWithSelf();
}

package app.contract;

import app.presenter.LifecycleView;

public interface ActionCallback3 extends LifecycleView {
    /**
     * Same onAction as ActionCallback2 and ActionCallback5; one method satisfies all.
     */
    void onAction();

    void loadGuardianList();
}

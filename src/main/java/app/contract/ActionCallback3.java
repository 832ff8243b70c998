package app.contract;

import app.presenter.LifecycleView;

public interface ActionCallback3 extends LifecycleView {

    void loadGuardianList();

    void subscribe();

    void unsubscribe();
}

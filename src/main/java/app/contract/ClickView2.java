package app.contract;

import app.presenter.LifecycleView;

public interface ClickView2 extends LifecycleView {

    void loadData();

    void subscribe();

    void unsubscribe();
}

package app.contract;

import app.presenter.LifecycleView;

public interface SimpleCallback extends LifecycleView {

    /**
     * Takes nothing and returns nothing, so nothing flows back to the caller.
     */
    void call();

    void loadData();
}

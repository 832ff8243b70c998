package app.contract;

import app.presenter.LifecycleView;

public interface ClickView2 extends LifecycleView {

    /**
     * A single no-argument action; it returns nothing to the caller.
     */
    void click();

    void loadData();
}

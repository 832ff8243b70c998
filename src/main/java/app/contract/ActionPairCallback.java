package app.contract;

import app.presenter.LifecycleView;

public interface ActionPairCallback extends LifecycleView {

    /**
     * The two methods are separate, so neither implies the other was not called.
     */
    void onPositive();

    void onNegative();

    void refresh();

    void init();
}

package app.contract;

import app.presenter.LifecycleView;

public interface NotifyCallback extends LifecycleView {
    /**
     * Adds a single argument-free notification to LifecycleView.
     */
    void onNotify();

    void start();
}

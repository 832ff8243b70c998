package app.contract;

import app.presenter.LifecycleView;

public interface ClickCallback extends LifecycleView {

    /**
     * No argument and no result, so the call carries no data either way.
     */
    void onClick();

    void start();
}

package app.contract;

import app.presenter.LifecycleView;

public interface VoidCallback extends LifecycleView {

    /**
     * No argument and no result, so the call carries no data either way.
     */
    void onAction();

    void loadMedals();
}

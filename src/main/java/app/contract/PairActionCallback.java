package app.contract;

import app.presenter.LifecycleView;

public interface PairActionCallback extends LifecycleView {

    /**
     * Its names differ from ActionPairCallback, so implementing both needs four methods.
     */
    void onPositiveAction();

    void onNegativeAction();

    void exitMultiPK();

    void startMultiPK();
}

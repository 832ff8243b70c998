package contract;

import app.presenter.LifecycleView;

/**
 * Loads the settlement list of a club.
 */
public interface ClubSettlePresenter extends LifecycleView {
    void loadSettleList();
}

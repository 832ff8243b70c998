package contract;

import app.presenter.LifecycleView;

/**
 * Loads the personal contribution ranking for its view.
 */
public interface ContributeRankPresenter extends LifecycleView {
    void loadCreditRanking();
}
